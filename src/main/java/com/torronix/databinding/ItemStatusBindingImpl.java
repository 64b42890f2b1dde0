/*
 * Binds one DummyModel to the item_status row: the text from getDisc goes into a TextView, and the
 * ImageView shows ic_checked when isPast is true and ic_unchecked otherwise. setModel and
 * invalidateAll set bits in mDirtyFlags and ask for a rebind; executeBindings takes and clears
 * them under a lock and updates both views. No click listener is set and no field of the model is
 * observed, so a change inside a bound DummyModel shows only after setModel or invalidateAll runs
 * again.
 */
package com.torronix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torronix.BR;
import com.torronix.R;

/**
 * Shows one status step of a DummyModel: its text, checked once the step is past.
 */
public class ItemStatusBindingImpl extends ItemStatusBinding {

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
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views: the root LinearLayout at 0, the ImageView at 1 and the TextView at
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 test in executeBindings, so the first pass sets the icon and
                // text before any model is given.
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
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.torronix.recycleradapter.DummyModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.torronix.recycleradapter.DummyModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Either bit leads to the same work here, since both views are written under the
            // single 0x3 test.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the binding observes no local field, as its field count is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing inside the lock lets a setModel that arrives during the writes below set
            // its bit again for a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torronix.recycleradapter.DummyModel model = mModel;
        java.lang.String modelDisc = null;
        boolean modelIsPast = false;
        android.graphics.drawable.Drawable modelIsPastIcCheckedIcUnchecked = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model isPast stays false, so the row shows ic_unchecked and no text.
                if (model != null) {
                    // read model.disc
                    modelDisc = model.getDisc();
                    // read model.isPast()
                    modelIsPast = model.isPast();
                }
                // read model.isPast() ? @drawable/ic_checked : @drawable/ic_unchecked
                modelIsPastIcCheckedIcUnchecked = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), modelIsPast ? R.drawable.ic_checked : R.drawable.ic_unchecked);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, modelIsPastIcCheckedIcUnchecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelDisc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
