/*
 * Keeps the confirm_order views in step with the nine observable fields of ConfirmOrderVM.data: a
 * route-plan visibility flag, the user image URL and seven text values. A field change or a new
 * view model only sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes the
 * bits, re-reads viewModel.data, and for each set bit re-registers that observable and pushes its
 * value to one view. Bits 0x200 (new view model) and 0x400 (full refresh) are in every mask, so
 * either one refreshes all nine views.
 */
package com.torronix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torronix.BR;

/**
 * Binds the booking summary held in ConfirmOrderVM.data to confirm_order.
 */
public class ConfirmOrderBindingImpl extends ConfirmOrderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every bound view carries a binding tag, so no id table is needed and mapBindings fills
        // slots 0 to 9 from tags alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // listeners

    public ConfirmOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the NestedScrollView root at index 0 and the nine bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ConfirmOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 observable local fields, ids 0 to 8, matching onFieldChange; indices pick each view,
        // e.g. bindings[8] is the cost text and bindings[9] the route plan text.
        super(bindingComponent, root, 9
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags mapBindings used to locate the views.
        this.ivUser.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCost.setTag(null);
        this.tvDistance.setTag(null);
        this.tvDropCount.setTag(null);
        this.tvDropOff.setTag(null);
        this.tvOrderNumber.setTag(null);
        this.tvPickUp.setTag(null);
        this.tvRoutePlan.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x400 is set, and every mask below includes it, so the next pass
                // rebinds all views.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set during a pass, means work is still queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewModel is a variable of this layout; other ids report false.
        if (BR.viewModel == variableId) {
            setViewModel((com.torronix.views.confirmorder.ConfirmOrderVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.torronix.views.confirmorder.ConfirmOrderVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 is in every mask, so a new view model re-reads data and all nine fields,
            // re-registering each against the new objects.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each local field id registered in executeBindings to the handler that marks its
        // bit; id n sets bit 1<<n, e.g. id 8 (totalCost) sets 0x100.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDataIsRoutePlanVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelDataUserImage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDataUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelDataOrderNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelDataPickUpLocation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelDataDropOffLocation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelDataDropCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelDataTotalDistance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelDataTotalCost((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDataIsRoutePlanVisible(androidx.databinding.ObservableBoolean ViewModelDataIsRoutePlanVisible, int fieldId) {
        // Only a BR._all notification, which an observable sends when its whole value changes,
        // marks the field dirty; returning true asks the base class to rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDataUserImage(androidx.databinding.ObservableField<java.lang.String> ViewModelDataUserImage, int fieldId) {
        // The user image URL maps to bit 0x2, which feeds only the ivUser image binding.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDataUserName(androidx.databinding.ObservableField<java.lang.String> ViewModelDataUserName, int fieldId) {
        // The user name maps to bit 0x4, read in the 0x604 block.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDataOrderNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelDataOrderNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDataPickUpLocation(androidx.databinding.ObservableField<java.lang.String> ViewModelDataPickUpLocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDataDropOffLocation(androidx.databinding.ObservableField<java.lang.String> ViewModelDataDropOffLocation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDataDropCount(androidx.databinding.ObservableField<java.lang.String> ViewModelDataDropCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDataTotalDistance(androidx.databinding.ObservableField<java.lang.String> ViewModelDataTotalDistance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDataTotalCost(androidx.databinding.ObservableField<java.lang.String> ViewModelDataTotalCost, int fieldId) {
        // totalCost is the highest field bit, 0x100, just below the view model bit 0x200.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set by changes arriving mid-pass schedule a
        // fresh pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelDataIsRoutePlanVisible = null;
        boolean viewModelDataIsRoutePlanVisibleGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelDataUserImage = null;
        java.lang.String viewModelDataUserImageGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDataUserName = null;
        java.lang.String viewModelDataUserNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDataOrderNumber = null;
        java.lang.String viewModelDataOrderNumberGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDataPickUpLocation = null;
        java.lang.String viewModelDataPickUpLocationGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDataDropOffLocation = null;
        java.lang.String viewModelDataDropOffLocationGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDataDropCount = null;
        java.lang.String viewModelDataDropCountGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDataTotalDistance = null;
        java.lang.String viewModelDataTotalDistanceGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDataTotalCost = null;
        java.lang.String viewModelDataTotalCostGet = null;
        com.torronix.views.confirmorder.ConfirmOrderData viewModelData = null;
        com.torronix.views.confirmorder.ConfirmOrderVM viewModel = mViewModel;

        // 0x7ff covers all eleven bits, so data is fetched whenever anything is dirty; data itself
        // is never registered, so replacing it inside the view model is seen only after
        // setViewModel or invalidateAll.
        if ((dirtyFlags & 0x7ffL) != 0) {

                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.getData();
                }

            // Each block checks its own bit plus 0x600. Example: a totalCost change alone gives
            // 0x100, so only the 0x700 block runs and only tvCost is rewritten.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModelData != null) {
                        // read viewModel.data.isRoutePlanVisible
                        viewModelDataIsRoutePlanVisible = viewModelData.isRoutePlanVisible();
                    }
                    // Registers the current observable as local field 0, replacing any earlier
                    // one; if data or the field is null the registration is cleared and the value
                    // keeps its default.
                    updateRegistration(0, viewModelDataIsRoutePlanVisible);


                    // A missing field leaves the flag false, which hides the route plan below.
                    if (viewModelDataIsRoutePlanVisible != null) {
                        // read viewModel.data.isRoutePlanVisible.get()
                        viewModelDataIsRoutePlanVisibleGet = viewModelDataIsRoutePlanVisible.get();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModelData != null) {
                        // read viewModel.data.userImage
                        viewModelDataUserImage = viewModelData.getUserImage();
                    }
                    // Slot 1 tracks userImage; each later block takes the next slot, up to 8 for
                    // totalCost.
                    updateRegistration(1, viewModelDataUserImage);


                    if (viewModelDataUserImage != null) {
                        // read viewModel.data.userImage.get()
                        viewModelDataUserImageGet = viewModelDataUserImage.get();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModelData != null) {
                        // read viewModel.data.userName
                        viewModelDataUserName = viewModelData.getUserName();
                    }
                    updateRegistration(2, viewModelDataUserName);


                    if (viewModelDataUserName != null) {
                        // read viewModel.data.userName.get()
                        viewModelDataUserNameGet = viewModelDataUserName.get();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModelData != null) {
                        // read viewModel.data.orderNumber
                        viewModelDataOrderNumber = viewModelData.getOrderNumber();
                    }
                    updateRegistration(3, viewModelDataOrderNumber);


                    if (viewModelDataOrderNumber != null) {
                        // read viewModel.data.orderNumber.get()
                        viewModelDataOrderNumberGet = viewModelDataOrderNumber.get();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModelData != null) {
                        // read viewModel.data.pickUpLocation
                        viewModelDataPickUpLocation = viewModelData.getPickUpLocation();
                    }
                    updateRegistration(4, viewModelDataPickUpLocation);


                    if (viewModelDataPickUpLocation != null) {
                        // read viewModel.data.pickUpLocation.get()
                        viewModelDataPickUpLocationGet = viewModelDataPickUpLocation.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModelData != null) {
                        // read viewModel.data.dropOffLocation
                        viewModelDataDropOffLocation = viewModelData.getDropOffLocation();
                    }
                    updateRegistration(5, viewModelDataDropOffLocation);


                    if (viewModelDataDropOffLocation != null) {
                        // read viewModel.data.dropOffLocation.get()
                        viewModelDataDropOffLocationGet = viewModelDataDropOffLocation.get();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModelData != null) {
                        // read viewModel.data.dropCount
                        viewModelDataDropCount = viewModelData.getDropCount();
                    }
                    updateRegistration(6, viewModelDataDropCount);


                    if (viewModelDataDropCount != null) {
                        // read viewModel.data.dropCount.get()
                        viewModelDataDropCountGet = viewModelDataDropCount.get();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModelData != null) {
                        // read viewModel.data.totalDistance
                        viewModelDataTotalDistance = viewModelData.getTotalDistance();
                    }
                    updateRegistration(7, viewModelDataTotalDistance);


                    if (viewModelDataTotalDistance != null) {
                        // read viewModel.data.totalDistance.get()
                        viewModelDataTotalDistanceGet = viewModelDataTotalDistance.get();
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModelData != null) {
                        // read viewModel.data.totalCost
                        viewModelDataTotalCost = viewModelData.getTotalCost();
                    }
                    updateRegistration(8, viewModelDataTotalCost);


                    if (viewModelDataTotalCost != null) {
                        // read viewModel.data.totalCost.get()
                        viewModelDataTotalCostGet = viewModelDataTotalCost.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x601L) != 0) {

            // true shows tvRoutePlan; false removes it from layout with GONE rather than leaving a
            // blank gap.
            this.tvRoutePlan.setVisibility(((viewModelDataIsRoutePlanVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // Passes the image URL, possibly null, with no placeholder drawable.
            com.torronix.utils.BindingAdapters.setImageUrl(this.ivUser, viewModelDataUserImageGet, (android.graphics.drawable.Drawable) null);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // Null text from a missing field or data object is passed straight to the adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, viewModelDataUserNameGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderNumber, viewModelDataOrderNumberGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPickUp, viewModelDataPickUpLocationGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDropOff, viewModelDataDropOffLocationGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDropCount, viewModelDataDropCountGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistance, viewModelDataTotalDistanceGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCost, viewModelDataTotalCostGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.data.isRoutePlanVisible
        flag 1 (0x2L): viewModel.data.userImage
        flag 2 (0x4L): viewModel.data.userName
        flag 3 (0x8L): viewModel.data.orderNumber
        flag 4 (0x10L): viewModel.data.pickUpLocation
        flag 5 (0x20L): viewModel.data.dropOffLocation
        flag 6 (0x40L): viewModel.data.dropCount
        flag 7 (0x80L): viewModel.data.totalDistance
        flag 8 (0x100L): viewModel.data.totalCost
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
