/*
 * Binds one vehicle row to a VehicleModel. setModel and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, reads the
 * model once, and pushes texts, visibility, enabled state, a text color and a background into the
 * row's views. Bit 0x1 means a new model and bit 0x2 means a full refresh; either one refreshes
 * every model-driven view, but only 0x2 attaches the four click listeners. Clicks on the row,
 * edit, delete and default views all come back through _internalCallbackOnClick, which forwards
 * the clicked view and the model's adapter position to the model's OnItemClick.
 */
package com.torronix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torronix.BR;
import com.torronix.R;

@SuppressWarnings("unchecked")
public class ItemVehicleBindingImpl extends ItemVehicleBinding implements com.torronix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 12 to 15 of the 16-entry
        // bindings array; slots 0 to 11 hold the views that carry binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvVehicleType, 12);
        sViewsWithIds.put(R.id.tvVehicleBrand, 13);
        sViewsWithIds.put(R.id.tvVehicleModel, 14);
        sViewsWithIds.put(R.id.tvDocs, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each of these listeners carries a source id that _internalCallbackOnClick switches on; the
     * number in a field's name is not its source id (mCallback9 is id 1, mCallback12 is id 4).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    /**
     * -1L sets every bit, so the binding counts as pending until the constructor's invalidateAll
     * replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemVehicleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 16-slot array; the private constructor then casts
        // each slot to the view type the base class expects, so the slot numbers here and in
        // sViewsWithIds must agree with those casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemVehicleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes no ObservableField, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Tags on the mapped views are cleared once they have been located, and the root instead
        // gets this binding stored through setRootTag.
        this.clVehicle.setTag(null);
        this.emailVerified.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDefault.setTag(null);
        this.tvDelete.setTag(null);
        this.tvDocsIs.setTag(null);
        this.tvEdit.setTag(null);
        this.tvVehicleBrandIs.setTag(null);
        this.tvVehicleModelIs.setTag(null);
        this.tvVehicleTypeIs.setTag(null);
        this.tvYear.setTag(null);
        this.tvYearIs.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.torronix.generated.callback.OnClickListener(this, 3);
        mCallback12 = new com.torronix.generated.callback.OnClickListener(this, 4);
        mCallback9 = new com.torronix.generated.callback.OnClickListener(this, 1);
        mCallback10 = new com.torronix.generated.callback.OnClickListener(this, 2);
        // Schedules the first bind with bit 0x2, so the listeners are attached and every view is
        // filled even if setModel is never called; with no model the views get the null-model
        // defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is dropped; nothing is lost,
                // because 0x2 alone passes the 0x3 mask and refreshes everything 0x1 would.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is pending, that is, from a setModel or invalidateAll until
            // the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted, and any other id returns false; a value of the wrong type
        // fails the cast with a ClassCastException.
        if (BR.model == variableId) {
            setModel((com.torronix.models.VehicleModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.torronix.models.VehicleModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Only the flag update is under the lock, and the views change later when
            // executeBindings runs, not within this call.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step, so a setModel that arrives while
        // views are being updated sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mModel is read once into a local, so every view in this pass is filled from the same
        // model even if setModel runs meanwhile.
        com.torronix.models.VehicleModel model = mModel;
        java.lang.String modelPassengerCapacity = null;
        int androidxDatabindingViewDataBindingSafeUnboxModelShowCapacityTvYearAndroidViewVisibilityViewGONEViewVISIBLE = 0;
        java.lang.String modelModel = null;
        boolean modelShowCapacity = false;
        java.lang.String tvDefaultResourcesGetStringModelIsCurrentDefaultsMarkDefault = null;
        java.lang.String modelDocument = null;
        int androidxDatabindingViewDataBindingSafeUnboxModelIsCurrentTvDeleteAndroidViewVisibilityViewVISIBLEViewGONE = 0;
        java.lang.String modelMake = null;
        com.torronix.models.VehicleCategory modelVehicleId = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelIsCurrent = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelIsCurrentPrimitive = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelIsVerify = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelIsExpired = false;
        boolean modelCheckEditVehicle = false;
        int androidxDatabindingViewDataBindingSafeUnboxModelIsVerifyBackgroundTintColorViewGETCOLOREmailVerifiedAndroidRColor59a417BackgroundTintColorViewGETCOLOREmailVerifiedAndroidRColorAe0721 = 0;
        java.lang.String modelVehicleIdName = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxModelVerificationIsVisibleModelVerification = null;
        android.graphics.drawable.Drawable clVehicleContextGetDrawableModelIsExpiredRBgFieldRedRBgField = null;
        int modelCheckEditVehicleTvEditAndroidViewVisibilityViewVISIBLEViewGONE = 0;

        // With a null model every local keeps its default: texts are null, tvYear, tvYearIs and
        // tvEdit are GONE, tvDelete is VISIBLE and enabled, tvDefault shows mark_default,
        // emailVerified gets color _ae0721 and the row gets bg_field.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.showCapacity()
                    modelShowCapacity = model.showCapacity();
                    // read model.passengerCapacity
                    modelPassengerCapacity = model.getPassengerCapacity();
                    // read model.model
                    modelModel = model.getModel();
                    // read model.showVerification()
                    androidxDatabindingViewDataBindingSafeUnboxModelVerificationIsVisibleModelVerification = model.showVerification();
                    // read model.make
                    modelMake = model.getMake();
                    // read model.isCurrent
                    androidxDatabindingViewDataBindingSafeUnboxModelIsCurrent = model.isCurrent();
                    // read model.isVerify
                    androidxDatabindingViewDataBindingSafeUnboxModelIsVerify = model.isVerify();
                    // read model.isExpired()
                    androidxDatabindingViewDataBindingSafeUnboxModelIsExpired = model.isExpired();
                    // read model.checkEditVehicle()
                    modelCheckEditVehicle = model.checkEditVehicle();
                    // read model.document()
                    modelDocument = model.document();
                    // read model.vehicleId
                    modelVehicleId = model.getVehicleId();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelShowCapacity) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                // read model.showCapacity() ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxModelShowCapacityTvYearAndroidViewVisibilityViewGONEViewVISIBLE = ((modelShowCapacity) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // Example: isCurrent true makes tvDelete GONE and disabled and gives tvDefault the
            // defaults string; false makes tvDelete VISIBLE and enabled and gives tvDefault the
            // mark_default string.
            if ((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxModelIsCurrent) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }
                // read model.isCurrent ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxModelIsCurrentTvDeleteAndroidViewVisibilityViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxModelIsCurrent) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read model.isCurrent ? @string/defaults : @string/mark_default
                tvDefaultResourcesGetStringModelIsCurrentDefaultsMarkDefault = ((androidxDatabindingViewDataBindingSafeUnboxModelIsCurrent) ? (tvDefault.getResources().getString(R.string.defaults)) : (tvDefault.getResources().getString(R.string.mark_default)));
                // read !model.isCurrent
                androidxDatabindingViewDataBindingSafeUnboxModelIsCurrentPrimitive = !androidxDatabindingViewDataBindingSafeUnboxModelIsCurrent;
            // isVerify picks the emailVerified text color, R.color._59a417 when true and
            // R.color._ae0721 when false, resolved with getColorFromResource against
            // emailVerified.
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxModelIsVerify) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // isExpired chooses the row background, bg_field_red when true and bg_field otherwise,
            // loaded through AppCompatResources with clVehicle's context.
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxModelIsExpired) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // checkEditVehicle alone decides whether tvEdit is shown; false uses GONE, so the view
            // takes no space in the row.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelCheckEditVehicle) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read model.isVerify ? @color/_59a417 : @color/_ae0721
                androidxDatabindingViewDataBindingSafeUnboxModelIsVerifyBackgroundTintColorViewGETCOLOREmailVerifiedAndroidRColor59a417BackgroundTintColorViewGETCOLOREmailVerifiedAndroidRColorAe0721 = ((androidxDatabindingViewDataBindingSafeUnboxModelIsVerify) ? (getColorFromResource(emailVerified, R.color._59a417)) : (getColorFromResource(emailVerified, R.color._ae0721)));
                // read model.isExpired() ? @drawable/bg_field_red : @drawable/bg_field
                clVehicleContextGetDrawableModelIsExpiredRBgFieldRedRBgField = androidx.appcompat.content.res.AppCompatResources.getDrawable(clVehicle.getContext(), (androidxDatabindingViewDataBindingSafeUnboxModelIsExpired) ? (R.drawable.bg_field_red) : (R.drawable.bg_field));
                // read model.checkEditVehicle() ? View.VISIBLE : View.GONE
                modelCheckEditVehicleTvEditAndroidViewVisibilityViewVISIBLEViewGONE = ((modelCheckEditVehicle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // vehicleId can be null even when the model is not; tvVehicleTypeIs then receives null
            // text.
            if (modelVehicleId != null) {
                // read model.vehicleId.name
                modelVehicleIdName = modelVehicleId.getName();
            }
        }
        // Listeners are attached only when bit 0x2 is set, that is, after invalidateAll; setModel
        // does not reattach them, and it need not, because each listener reads mModel at click
        // time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.clVehicle.setOnClickListener(mCallback9);
            this.tvDefault.setOnClickListener(mCallback12);
            this.tvDelete.setOnClickListener(mCallback11);
            this.tvEdit.setOnClickListener(mCallback10);
        }
        // All model-driven views are written together, because nothing here tracks which property
        // of the model changed.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.clVehicle, clVehicleContextGetDrawableModelIsExpiredRBgFieldRedRBgField);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailVerified, androidxDatabindingViewDataBindingSafeUnboxModelVerificationIsVisibleModelVerification);
            this.emailVerified.setTextColor(androidxDatabindingViewDataBindingSafeUnboxModelIsVerifyBackgroundTintColorViewGETCOLOREmailVerifiedAndroidRColor59a417BackgroundTintColorViewGETCOLOREmailVerifiedAndroidRColorAe0721);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDefault, tvDefaultResourcesGetStringModelIsCurrentDefaultsMarkDefault);
            // Enabled is the inverse of isCurrent, so for the current vehicle the delete view is
            // both hidden and disabled.
            this.tvDelete.setEnabled(androidxDatabindingViewDataBindingSafeUnboxModelIsCurrentPrimitive);
            this.tvDelete.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelIsCurrentTvDeleteAndroidViewVisibilityViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDocsIs, modelDocument);
            this.tvEdit.setVisibility(modelCheckEditVehicleTvEditAndroidViewVisibilityViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVehicleBrandIs, modelMake);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVehicleModelIs, modelModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVehicleTypeIs, modelVehicleIdName);
            // tvYear and tvYearIs share one visibility taken from showCapacity, while the text of
            // tvYearIs is passengerCapacity.
            this.tvYear.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelShowCapacityTvYearAndroidViewVisibilityViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvYearIs, modelPassengerCapacity);
            this.tvYearIs.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelShowCapacityTvYearAndroidViewVisibilityViewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // All four cases run the same steps: read mModel now, skip silently if it or its
        // OnItemClick is null, and otherwise call onClick with the clicked view, the adapter
        // position and an empty string. The receiver can tell the actions apart only by the view
        // it is passed.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model
                com.torronix.models.VehicleModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model.onItemClick
                com.torronix.recycleradapter.RecyclerAdapter.OnItemClick modelOnItemClick = null;
                // model.onItemClick != null
                boolean modelOnItemClickJavaLangObjectNull = false;
                // model.adapterPosition
                int modelAdapterPosition = 0;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    modelOnItemClick = model.getOnItemClick();


                    modelOnItemClickJavaLangObjectNull = (modelOnItemClick) != (null);
                    if (modelOnItemClickJavaLangObjectNull) {

                        // The adapter position is read at click time, so it is whatever the model
                        // holds then, not what it held when the row was bound.
                        modelAdapterPosition = model.getAdapterPosition();


                        modelOnItemClick.onClick(callbackArg_0, modelAdapterPosition, "");
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model
                com.torronix.models.VehicleModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model.onItemClick
                com.torronix.recycleradapter.RecyclerAdapter.OnItemClick modelOnItemClick = null;
                // model.onItemClick != null
                boolean modelOnItemClickJavaLangObjectNull = false;
                // model.adapterPosition
                int modelAdapterPosition = 0;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    modelOnItemClick = model.getOnItemClick();


                    modelOnItemClickJavaLangObjectNull = (modelOnItemClick) != (null);
                    if (modelOnItemClickJavaLangObjectNull) {

                        modelAdapterPosition = model.getAdapterPosition();


                        modelOnItemClick.onClick(callbackArg_0, modelAdapterPosition, "");
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // model.onItemClick
                com.torronix.recycleradapter.RecyclerAdapter.OnItemClick modelOnItemClick = null;
                // model.onItemClick != null
                boolean modelOnItemClickJavaLangObjectNull = false;
                // model.adapterPosition
                int modelAdapterPosition = 0;
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.torronix.models.VehicleModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    modelOnItemClick = model.getOnItemClick();


                    modelOnItemClickJavaLangObjectNull = (modelOnItemClick) != (null);
                    if (modelOnItemClickJavaLangObjectNull) {

                        modelAdapterPosition = model.getAdapterPosition();


                        modelOnItemClick.onClick(callbackArg_0, modelAdapterPosition, "");
                    }
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // model.adapterPosition
                int modelAdapterPosition = 0;
                // model
                com.torronix.models.VehicleModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model.onItemClick
                com.torronix.recycleradapter.RecyclerAdapter.OnItemClick modelOnItemClick = null;
                // model.onItemClick != null
                boolean modelOnItemClickJavaLangObjectNull = false;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    modelOnItemClick = model.getOnItemClick();


                    modelOnItemClickJavaLangObjectNull = (modelOnItemClick) != (null);
                    if (modelOnItemClickJavaLangObjectNull) {

                        modelAdapterPosition = model.getAdapterPosition();


                        modelOnItemClick.onClick(callbackArg_0, modelAdapterPosition, "");
                    }
                }
                break;
            }
        }
    }
}
