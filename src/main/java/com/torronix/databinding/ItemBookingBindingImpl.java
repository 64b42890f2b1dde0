/*
 * Connects one booking row to its BookingModel: the two texts come from orderTitle and
 * pickAddressToShow, and the visibility of four actions comes from gotoLocation. setModel sets
 * dirty bit 0x1 and requests a rebind. The full invalidate (0x2) from the constructor also
 * installs one shared click listener on the row and its actions. Clicks read mModel at click time,
 * so replacing the model needs no new listeners.
 */
package com.torronix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torronix.BR;

/**
 * Shows one BookingModel: accept and reject while gotoLocation is false, route plan and go to
 * location while it is true. The row and the four actions all go to the model's item-click handler.
 */
public class ItemBookingBindingImpl extends ItemBookingBinding implements com.torronix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, all seven slots of the bindings array are found through the layout's
        // binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemBookingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: 0 is llFull, 1 and 2 are the two text views, and 3 to 6 are tvReject, tvAccept,
        // tvRoutePlan and tvGotoLocation, as cast in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemBookingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.llFull.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvAccept.setTag(null);
        this.tvGotoLocation.setTag(null);
        this.tvReject.setTag(null);
        this.tvRoutePlan.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.torronix.generated.callback.OnClickListener(this, 1);
        // mCallback1 is created just above, so it is not null when the first full pass installs it
        // on the five views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces any pending bits. It passes both the 0x2 listener check and the 0x3
                // model check, so a full pass rebinds everything.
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
        // A variable other than model returns false and changes nothing.
        if (BR.model == variableId) {
            setModel((com.torronix.models.bookingmodel.BookingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.torronix.models.bookingmodel.BookingModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the model is read as a plain object. Changes inside an existing
        // BookingModel reach the views only when setModel is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torronix.models.bookingmodel.BookingModel model = mModel;
        java.lang.String modelOrderTitle = null;
        java.lang.String modelPickAddressToShow = null;
        boolean modelGotoLocation = false;
        int modelGotoLocationViewVisibleViewGone = 0;
        int modelGotoLocationViewGoneViewVisible = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the strings stay null and gotoLocation stays false. Both texts
                // are then cleared, accept and reject show, and route plan and go to location are
                // hidden.
                if (model != null) {
                    // read model.orderTitle
                    modelOrderTitle = model.getOrderTitle();
                    // read model.pickAddressToShow
                    modelPickAddressToShow = model.getPickAddressToShow();
                    // read model.gotoLocation
                    modelGotoLocation = model.getGotoLocation();
                }
                // For example, gotoLocation true gives VISIBLE for tvGotoLocation and tvRoutePlan
                // and GONE for tvAccept and tvReject, and false gives the reverse, so the row
                // never shows both pairs.
                modelGotoLocationViewVisibleViewGone = ((modelGotoLocation) ? (View.VISIBLE) : (View.GONE));
                modelGotoLocationViewGoneViewVisible = ((modelGotoLocation) ? (View.GONE) : (View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // The listeners are set only on a full invalidate.
            this.llFull.setOnClickListener(mCallback1);
            this.tvAccept.setOnClickListener(mCallback1);
            this.tvGotoLocation.setOnClickListener(mCallback1);
            this.tvReject.setOnClickListener(mCallback1);
            this.tvRoutePlan.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text is unchanged, so
            // rebinding the same model leaves the text views as they are.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelOrderTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelPickAddressToShow);
            this.tvAccept.setVisibility(modelGotoLocationViewGoneViewVisible);
            this.tvGotoLocation.setVisibility(modelGotoLocationViewVisibleViewGone);
            this.tvReject.setVisibility(modelGotoLocationViewGoneViewVisible);
            this.tvRoutePlan.setVisibility(modelGotoLocationViewVisibleViewGone);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All five views share one callback: the handler gets the view, the adapter position and
        // an empty string. Nothing happens while the model or its handler is null.
        com.torronix.models.bookingmodel.BookingModel model = mModel;
        // sourceId is not checked because mCallback1, with id 1, is the only callback. The clicked
        // view is passed on so the handler can tell the five views apart.
        if (model != null && model.getOnItemClick() != null) {
            model.getOnItemClick().onClick(callbackArg_0, model.getAdapterPosition(), "");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
