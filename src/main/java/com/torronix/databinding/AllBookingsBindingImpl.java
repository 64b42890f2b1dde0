/*
 * Keeps the bookings screen in step with AllBookingsVM through a three-bit dirty mask. A noData
 * change sets bit 0, setViewModel sets bit 1 and invalidateAll sets bit 2, and each is followed by
 * a rebind request. executeBindings takes and clears the mask, rereads what the set bits call for,
 * and writes the back-click listener, the list adapter and the visibility of the no-data text.
 */
package com.torronix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torronix.BR;

/**
 * Binds AllBookingsVM to all_bookings: back click, the bookings list and the no-data text.
 */
public class AllBookingsBindingImpl extends AllBookingsBinding {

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
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    public AllBookingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four tagged views, indices 0 to 3, fill the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AllBookingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for viewModel.noData.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rvData.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone is enough to refresh everything, since the 0x7 and 0x6 masks below
                // both contain it.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // A model of the wrong type throws ClassCastException; any other variable id returns
            // false.
            setViewModel((com.torronix.views.allbookings.AllBookingsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.torronix.views.allbookings.AllBookingsVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; anything else reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoData((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNoData(androidx.databinding.ObservableBoolean ViewModelNoData, int fieldId) {
        // Only a whole-value change marks bit 0, and ObservableBoolean.set reports its changes
        // that way.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock means a change made during the pass sets
            // a new bit and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelNoData = null;
        boolean viewModelNoDataGet = false;
        com.torronix.recycleradapter.RecyclerAdapter<com.torronix.models.bookingmodel.BookingModel> viewModelAdapter = null;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;
        com.torronix.views.allbookings.AllBookingsVM viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x7L) != 0) {

                    // noData is reread on any bit. For example, a noData change gives 0x1, which
                    // matches 0x7 here but not 0x6, so the adapter and the listener are left as
                    // they were.
                    if (viewModel != null) {
                        // read viewModel.noData
                        viewModelNoData = viewModel.getNoData();
                    }
                    // Moves slot 0's observer to the current noData, or drops it when there is
                    // none, so that later set() calls raise bit 0.
                    updateRegistration(0, viewModelNoData);


                    if (viewModelNoData != null) {
                        // read viewModel.noData.get()
                        viewModelNoDataGet = viewModelNoData.get();
                    }
            }
            // The adapter and the click handler depend only on the model itself, so they are
            // reread only for setViewModel or invalidateAll.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.getAdapter();
                        // read viewModel::onClick
                        viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null model, the listener and the adapter passed here are null.
            this.ivBack.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            com.torronix.utils.BindingAdapters.setRecyclerAdapter(this.rvData, viewModelAdapter);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // noData defaults to false, so the text is GONE whenever the model or its noData field
            // is null.
            this.mboundView3.setVisibility(((viewModelNoDataGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.torronix.views.allbookings.AllBookingsVM value;
        /**
         * One cached listener is repointed at each model; returning null for a null model lets
         * executeBindings clear the back button's listener.
         */
        public OnClickListenerImpl setValue(com.torronix.views.allbookings.AllBookingsVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the model given in the latest setValue.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.noData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
