/*
 * Drives the subscription row: setModel stores the model, marks it dirty and requests a rebind,
 * and executeBindings later copies the model's name, formatted price and purchased state into the
 * three text views. Dirty state lives in one long guarded by the object's monitor: bit 0x1 means a
 * new model and bit 0x2 a full refresh, and only a full refresh attaches the row's click listener.
 * Clicks pass through mCallback1 into _internalCallbackOnClick, which reads the current model at
 * click time and forwards the click to its item-click handler.
 */
package com.torronix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torronix.BR;

/**
 * Shows one SubscriptionModel plan row; a click on the row goes to the model's item-click handler.
 */
public class ItemSubscriptionBindingImpl extends ItemSubscriptionBinding implements com.torronix.generated.callback.OnClickListener.Listener {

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
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemSubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: index 0 is the root LinearLayout and indexes 1 to 3 are the name,
        // price and purchased text views, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears each view's layout tag now that the view is held in a field; setRootTag then ties
        // this binding to the root view.
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvPrice.setTag(null);
        this.tvPurchased.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.torronix.generated.callback.OnClickListener(this, 1);
        // Marks the binding dirty so the first executeBindings attaches the click listener and
        // fills the texts even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so a pending 0x1 bit is replaced; nothing is lost because
                // bit 0x2 alone already makes executeBindings reread the model.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while either dirty bit is set, that is, between a setModel or invalidateAll and
            // the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable is accepted; any other id returns false and changes nothing. A
        // value that is not a SubscriptionModel fails the cast with ClassCastException.
        if (BR.model == variableId) {
            setModel((com.torronix.views.subscription.SubscriptionModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.torronix.views.subscription.SubscriptionModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Informs callbacks registered for the model property, then schedules executeBindings
        // instead of touching the views here.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is tracked and this never asks for a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setModel arriving while the views
            // update sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelName = null;
        java.lang.String modelPriceGetCurrency = null;
        boolean modelIsPurchased = false;
        com.torronix.views.subscription.SubscriptionModel model = mModel;

        // The 0x3 mask covers both a new model and a full refresh. With a null model, the name and
        // price stay null and purchased stays false. For example, setModel(null) empties both
        // texts and hides tvPurchased.
        if ((dirtyFlags & 0x3L) != 0) {


                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                    // read model.price.getCurrency()
                    modelPriceGetCurrency = com.torronix.utils.StringUtilitiesKt.getCurrency(model.getPrice());
                    // read model.isPurchased
                    modelIsPurchased = model.isPurchased();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // This runs only on a full refresh (0x2). A plain setModel sets only 0x1 and relies on
            // the listener attached earlier.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, modelPriceGetCurrency);
            // GONE rather than INVISIBLE, so an unpurchased plan's row takes no space for this
            // label.
            this.tvPurchased.setVisibility(((modelIsPurchased) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.torronix.views.subscription.SubscriptionModel model = mModel;

        // Reading mModel once into a local keeps the null checks and the call on the same model
        // even if setModel runs meanwhile. If the model or its handler is null, the click is
        // dropped.
        if ((model) != (null)) {
            com.torronix.recycleradapter.RecyclerAdapter.OnItemClick modelOnItemClick = model.getOnItemClick();
            if ((modelOnItemClick) != (null)) {
                // Passes the clicked view, the position stored on the model itself and an empty
                // string as the third argument.
                modelOnItemClick.onClick(callbackArg_0, model.getAdapterPosition(), "");
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
