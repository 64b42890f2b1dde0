/*
 * Connects an UploadDocumentsVM to the upload_documents views: its pager adapter goes into
 * viewPager2, and one shared listener sends back and next clicks to the model's onClick.
 * setViewModel sets dirty bit 0 and invalidateAll sets bit 1. executeBindings takes and clears
 * both bits under the object's lock, then rewrites all three views whenever either bit is set.
 * Nothing is registered as observable, so later changes inside the model reach the views only
 * after a new setViewModel or invalidateAll.
 */
package com.torronix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torronix.BR;

/**
 * Binds UploadDocumentsVM to upload_documents: back and next clicks, and one item_document_upload page per document.
 */
public class UploadDocumentsBindingImpl extends UploadDocumentsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    public UploadDocumentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, ivBack at 1, viewPager2 at 2 and btnNext at 3. The super call
        // below takes them in the base class's argument order, which differs from slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UploadDocumentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.btnNext.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewPager2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask tested in executeBindings, so this bit alone
                // forces a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than BR.viewModel returns false; a value of the wrong type throws
        // ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.torronix.views.uploaddocuments.UploadDocumentsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.torronix.views.uploaddocuments.UploadDocumentsVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 is also inside 0x3, so a new or null model rewrites the pager adapter and both
            // listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot-and-clear under the lock means a model set during a pass triggers another
            // rebind and is not dropped.
            mDirtyFlags = 0;
        }
        com.torronix.recycleradapter.RecyclerAdapter<com.torronix.views.uploaddocuments.DocumentsData> viewModelPagerAdapter = null;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;
        com.torronix.views.uploaddocuments.UploadDocumentsVM viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

            if ((dirtyFlags & 0x3L) != 0) {

                    // The pager adapter is read once per pass and nothing observes it. Because
                    // ViewPager2.setAdapter takes a RecyclerView.Adapter, RecyclerAdapter has to
                    // be one.
                    if (viewModel != null) {
                        // read viewModel.pagerAdapter
                        viewModelPagerAdapter = viewModel.getPagerAdapter();
                        // read viewModel::onClick
                        viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivBack.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            // Back and next share one listener, so the model's onClick receives the clicked view
            // and is the only place that can tell the two apart.
            this.btnNext.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            // With a null model this passes null, leaving the pager with no adapter.
            this.viewPager2.setAdapter(viewModelPagerAdapter);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to; it is replaced on each rebind.
         */
        private com.torronix.views.uploaddocuments.UploadDocumentsVM value;
        /**
         * Returns itself for direct assignment to the views, or null when the model is null so the
         * views get no listener.
         */
        public OnClickListenerImpl setValue(com.torronix.views.uploaddocuments.UploadDocumentsVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
