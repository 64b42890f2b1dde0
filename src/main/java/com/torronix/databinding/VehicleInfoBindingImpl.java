/*
 * Keeps the VehicleInfoVM's observable form fields and the vehicle_info views in step, in both
 * directions. Model-to-view changes are recorded as bits in mDirtyFlags: setViewModel sets 0x40,
 * onFieldChange sets one bit per observed ObservableField, and invalidateAll sets 0x80, the
 * full-pass bit. Each of these then requests a rebind. executeBindings takes and clears the bits,
 * reads only the values whose bits are set, re-registers observers and writes the views. In the
 * other direction, five InverseBindingListeners copy typed text back into the matching fields.
 */
package com.torronix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torronix.BR;

/**
 * Binds VehicleInfoVM to vehicle_info: the vehicle form (two-way), its category spinner, documents list and image.
 */
public class VehicleInfoBindingImpl extends VehicleInfoBinding {

    /**
     * Both tables stay null, so mapBindings has no included layouts and no id-only views to
     * resolve.
     */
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
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etBrandandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs from the text watcher on etBrand after each edit and stores the current text into
        // viewModel.vehicleBrand. With no model, or a null vehicleBrand field, the typed text is
        // simply dropped. Storing the text notifies the field, so bit 0x1 is set and the next pass
        // calls setText on etBrand. TextViewBindingAdapter.setText leaves the view untouched when
        // the text is unchanged, which keeps this round trip from looping.
        @Override
        public void onChange() {
            // Inverse of viewModel.vehicleBrand.get()
            //         is viewModel.vehicleBrand.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etBrand);
            // Copies mViewModel into a local once, so the null check and the write use the same
            // object even if setViewModel runs in between.
            com.torronix.views.vehicleinfo.VehicleInfoVM viewModel = mViewModel;
            androidx.databinding.ObservableField<java.lang.String> viewModelVehicleBrand = null;

            if ((viewModel) != (null)) {
                viewModelVehicleBrand = viewModel.getVehicleBrand();
                if ((viewModelVehicleBrand) != (null)) {
                    viewModelVehicleBrand.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etModelandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same path as the brand listener, from etModel into viewModel.vehicleModel. Nothing is
        // stored while no model is set.
        @Override
        public void onChange() {
            // Inverse of viewModel.vehicleModel.get()
            //         is viewModel.vehicleModel.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etModel);
            com.torronix.views.vehicleinfo.VehicleInfoVM viewModel = mViewModel;
            androidx.databinding.ObservableField<java.lang.String> viewModelVehicleModel = null;

            if ((viewModel) != (null)) {
                viewModelVehicleModel = viewModel.getVehicleModel();
                if ((viewModelVehicleModel) != (null)) {
                    viewModelVehicleModel.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etColorandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies etColor's text into viewModel.color, skipping the write when the model or its
        // field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.color.get()
            //         is viewModel.color.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etColor);
            com.torronix.views.vehicleinfo.VehicleInfoVM viewModel = mViewModel;
            androidx.databinding.ObservableField<java.lang.String> viewModelColor = null;

            if ((viewModel) != (null)) {
                viewModelColor = viewModel.getColor();
                if ((viewModelColor) != (null)) {
                    viewModelColor.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etCapacityandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // passengerCapacity is a String field, so the typed text, including an empty string, is
        // stored as-is with no number conversion here.
        @Override
        public void onChange() {
            // Inverse of viewModel.passengerCapacity.get()
            //         is viewModel.passengerCapacity.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCapacity);
            com.torronix.views.vehicleinfo.VehicleInfoVM viewModel = mViewModel;
            androidx.databinding.ObservableField<java.lang.String> viewModelPassengerCapacity = null;

            if ((viewModel) != (null)) {
                viewModelPassengerCapacity = viewModel.getPassengerCapacity();
                if ((viewModelPassengerCapacity) != (null)) {
                    viewModelPassengerCapacity.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etRegNoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies etRegNo's text into viewModel.vehicleRegistrationNo under the same null checks as
        // the other listeners.
        @Override
        public void onChange() {
            // Inverse of viewModel.vehicleRegistrationNo.get()
            //         is viewModel.vehicleRegistrationNo.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etRegNo);
            com.torronix.views.vehicleinfo.VehicleInfoVM viewModel = mViewModel;
            androidx.databinding.ObservableField<java.lang.String> viewModelVehicleRegistrationNo = null;

            if ((viewModel) != (null)) {
                viewModelVehicleRegistrationNo = viewModel.getVehicleRegistrationNo();
                if ((viewModelVehicleRegistrationNo) != (null)) {
                    viewModelVehicleRegistrationNo.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the root view and returns an array of 11 slots, indexed by the binding
     * tags in vehicle_info. Slot 0 is the root LinearLayout, and slots 1 to 10 are the other
     * views.
     */
    public VehicleInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The 6 passed up is the number of observed fields, local ids 0 to 5 in onFieldChange. Array
     * positions are fixed by the layout: for example, bindings[4] is etBrand, bindings[7] is
     * etCapacity and bindings[10] is btNext. Changing a cast index would pair a field with the
     * wrong view or fail the cast.
     */
    private VehicleInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[3]
            );
        // Clears the tags that were used to locate each view, which leaves View.getTag free for
        // other use.
        this.btNext.setTag(null);
        this.etBrand.setTag(null);
        this.etCapacity.setTag(null);
        this.etColor.setTag(null);
        this.etModel.setTag(null);
        this.etRegNo.setTag(null);
        this.ivBack.setTag(null);
        this.ivVehicle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvDocs.setTag(null);
        this.spVehicleType.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view returns this
        // instance instead of creating a new one.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Assigns 0x80 rather than ORing it in. Nothing pending is lost by this, because every check
     * in executeBindings includes 0x80, so the next pass reads every value and rewrites every
     * view. Only this bit also attaches the five text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True between a change being recorded and executeBindings clearing the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any id other than BR.viewModel returns false, which tells a generic caller this layout does
     * not declare that variable. An object of the wrong type for viewModel throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.torronix.views.vehicleinfo.VehicleInfoVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before bit 0x40 is set, so an already scheduled rebind reads the new
     * model. Bit 0x40 is part of every field mask, so the next pass re-reads all six fields, moves
     * all observers to the new model and reassigns the adapters and listeners. Passing null clears
     * the text fields and sets the adapters and click listeners to null.
     */
    public void setViewModel(@Nullable com.torronix.views.vehicleinfo.VehicleInfoVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called when an observed ObservableField notifies. localFieldId is the slot
     * updateRegistration used: 0 for vehicleBrand up to 5 for vehicleImage. Returning true means a
     * dirty bit was set and a rebind should follow; unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVehicleBrand((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelVehicleModel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelColor((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelPassengerCapacity((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelVehicleRegistrationNo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelVehicleImage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all), which is what ObservableField.set sends, sets bit 0x1.
     * Any other property id is ignored and returns false.
     */
    private boolean onChangeViewModelVehicleBrand(androidx.databinding.ObservableField<java.lang.String> ViewModelVehicleBrand, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2 for vehicleModel on a whole-object change and ignores other ids.
     */
    private boolean onChangeViewModelVehicleModel(androidx.databinding.ObservableField<java.lang.String> ViewModelVehicleModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelColor(androidx.databinding.ObservableField<java.lang.String> ViewModelColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8, which the next pass uses to rewrite etCapacity alone.
     */
    private boolean onChangeViewModelPassengerCapacity(androidx.databinding.ObservableField<java.lang.String> ViewModelPassengerCapacity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVehicleRegistrationNo(androidx.databinding.ObservableField<java.lang.String> ViewModelVehicleRegistrationNo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * vehicleImage has no inverse listener. It flows only from the model to ivVehicle, through bit
     * 0x20.
     */
    private boolean onChangeViewModelVehicleImage(androidx.databinding.ObservableField<java.lang.String> ViewModelVehicleImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and zeroed under the lock, and the rest of the pass works from the
     * copy. A change that arrives during the pass therefore sets fresh bits and triggers another
     * pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelVehicleBrand = null;
        java.lang.String viewModelVehicleBrandGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVehicleModel = null;
        java.lang.String viewModelVehicleModelGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelColor = null;
        java.lang.String viewModelColorGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPassengerCapacity = null;
        java.lang.String viewModelPassengerCapacityGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVehicleRegistrationNo = null;
        java.lang.String viewModelVehicleRegistrationNoGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVehicleImage = null;
        java.lang.String viewModelVehicleImageGet = null;
        com.torronix.recycleradapter.SpinnerGenericAdapter<com.torronix.models.VehicleCategory> viewModelVehicleTypeAdapter = null;
        android.widget.AdapterView.OnItemSelectedListener viewModelVehicleTypeClick = null;
        com.torronix.recycleradapter.RecyclerAdapter<com.torronix.views.uploaddocuments.DocumentsData> viewModelVehicleDocs = null;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;
        com.torronix.views.vehicleinfo.VehicleInfoVM viewModel = mViewModel;

        if ((dirtyFlags & 0xffL) != 0) {

            // Mask 0xc1 is the brand bit 0x1 plus 0x40 (new model) and 0x80 (full pass). For
            // example, a brand edit leaves the flags at 0x1. Then 0x1 & 0xc1 = 0x1, so only brand
            // is re-read and etBrand rewritten, while the other field masks give 0 and their views
            // are left alone.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vehicleBrand
                        viewModelVehicleBrand = viewModel.getVehicleBrand();
                    }
                    // Runs even when the field is null, so slot 0 stops observing the previous
                    // model's field. A non-null field is observed from here on, which is what
                    // routes its later set calls into onFieldChange.
                    updateRegistration(0, viewModelVehicleBrand);


                    if (viewModelVehicleBrand != null) {
                        // read viewModel.vehicleBrand.get()
                        viewModelVehicleBrandGet = viewModelVehicleBrand.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vehicleModel
                        viewModelVehicleModel = viewModel.getVehicleModel();
                    }
                    // Re-registers slot 1 on the current vehicleModel field, or releases it when
                    // that field is null.
                    updateRegistration(1, viewModelVehicleModel);


                    if (viewModelVehicleModel != null) {
                        // read viewModel.vehicleModel.get()
                        viewModelVehicleModelGet = viewModelVehicleModel.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.color
                        viewModelColor = viewModel.getColor();
                    }
                    updateRegistration(2, viewModelColor);


                    if (viewModelColor != null) {
                        // read viewModel.color.get()
                        viewModelColorGet = viewModelColor.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.passengerCapacity
                        viewModelPassengerCapacity = viewModel.getPassengerCapacity();
                    }
                    updateRegistration(3, viewModelPassengerCapacity);


                    if (viewModelPassengerCapacity != null) {
                        // read viewModel.passengerCapacity.get()
                        viewModelPassengerCapacityGet = viewModelPassengerCapacity.get();
                    }
            }
            // Mask 0xd0 is the registration-number bit 0x10 plus the model and full-pass bits.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vehicleRegistrationNo
                        viewModelVehicleRegistrationNo = viewModel.getVehicleRegistrationNo();
                    }
                    updateRegistration(4, viewModelVehicleRegistrationNo);


                    if (viewModelVehicleRegistrationNo != null) {
                        // read viewModel.vehicleRegistrationNo.get()
                        viewModelVehicleRegistrationNoGet = viewModelVehicleRegistrationNo.get();
                    }
            }
            // Mask 0xe0 is the image bit 0x20 plus 0x40 and 0x80. The value read here feeds only
            // ivVehicle.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vehicleImage
                        viewModelVehicleImage = viewModel.getVehicleImage();
                    }
                    updateRegistration(5, viewModelVehicleImage);


                    if (viewModelVehicleImage != null) {
                        // read viewModel.vehicleImage.get()
                        viewModelVehicleImageGet = viewModelVehicleImage.get();
                    }
            }
            // Mask 0xc0 is only a new model or a full pass. The spinner adapter, item listener,
            // documents adapter and click handler are plain getter values with no observer, so
            // changing them inside the model shows up only after setViewModel or invalidateAll.
            if ((dirtyFlags & 0xc0L) != 0) {

                    // With a null model, all five values stay null and the views below receive
                    // null adapters and listeners. Otherwise the click listener object is created
                    // once and then retargeted by setValue on later passes.
                    if (viewModel != null) {
                        // read viewModel.vehicleTypeAdapter
                        viewModelVehicleTypeAdapter = viewModel.getVehicleTypeAdapter();
                        // read viewModel.vehicleTypeClick
                        viewModelVehicleTypeClick = viewModel.getVehicleTypeClick();
                        // read viewModel.vehicleDocs
                        viewModelVehicleDocs = viewModel.getVehicleDocs();
                        // read viewModel::onClick
                        viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc0L) != 0) {

            // ivBack and btNext share one listener that forwards to viewModel.onClick, which
            // receives the clicked view to tell them apart.
            this.ivBack.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.btNext.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.spVehicleType.setAdapter(viewModelVehicleTypeAdapter);
            this.spVehicleType.setOnItemSelectedListener(viewModelVehicleTypeClick);
            com.torronix.utils.BindingAdapters.setRecyclerAdapter(this.rvDocs, viewModelVehicleDocs);
        }
        // Only the full-pass bit attaches the text watchers, so they are set once and not on each
        // field change. A new model does not need new watchers, because each inverse listener
        // reads mViewModel at the moment it runs.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etBrand, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etBrandandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etModel, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etModelandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etColor, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etColorandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCapacity, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCapacityandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRegNo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etRegNoandroidTextAttrChanged);
        }
        // A null model or a null brand value gives null here, which empties etBrand.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etBrand, viewModelVehicleBrandGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etModel, viewModelVehicleModelGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etColor, viewModelColorGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCapacity, viewModelPassengerCapacityGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRegNo, viewModelVehicleRegistrationNoGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            com.torronix.utils.BindingAdapters.setImageUrl(this.ivVehicle, viewModelVehicleImageGet, (android.graphics.drawable.Drawable) null);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks go to; a single instance of this class is reused across passes.
         */
        private com.torronix.views.vehicleinfo.VehicleInfoVM value;
        /**
         * Returns null for a null model, so the views get no click listener. Otherwise it returns
         * itself, which lets executeBindings retarget and assign it in one expression.
         */
        public OnClickListenerImpl setValue(com.torronix.views.vehicleinfo.VehicleInfoVM value) {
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
        flag 0 (0x1L): viewModel.vehicleBrand
        flag 1 (0x2L): viewModel.vehicleModel
        flag 2 (0x4L): viewModel.color
        flag 3 (0x8L): viewModel.passengerCapacity
        flag 4 (0x10L): viewModel.vehicleRegistrationNo
        flag 5 (0x20L): viewModel.vehicleImage
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
