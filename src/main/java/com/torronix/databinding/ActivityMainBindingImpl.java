/*
 * Keeps the side menu in step with MainVM through a five-bit dirty mask. A change reported by
 * driverId, userImage or userName sets bit 0, 1 or 2, setViewModel sets bit 3 and invalidateAll
 * sets bit 4, and each of these requests a rebind. executeBindings then takes and clears the mask
 * under the lock and rereads only the values whose masks match. It moves the field observers onto
 * the current observables and writes the profile image, the two texts, every row's click listener
 * and the list adapter.
 */
package com.torronix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torronix.BR;
import com.torronix.MainVM;
import com.torronix.R;
import com.torronix.models.CMS;
import com.torronix.recycleradapter.RecyclerAdapter;
import com.torronix.utils.BindingAdapters;

/**
 * Binds the side menu to MainVM: the header shows userImage, userName and driverId and follows
 * their changes, the CMS list shows recyclerAdapter, and every menu row clicks into onClick.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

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
    private final androidx.recyclerview.widget.RecyclerView mboundView16;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 19-entry array from the views' binding tags; the indices cast below,
        // 0 to 18, must match those tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots: driverId, userImage and userName.
        super(bindingComponent, root, 3
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Each view is now held in a field, so its binding tag is cleared.
        this.drawerLayout.setTag(null);
        this.faq.setTag(null);
        this.llHeader.setTag(null);
        this.mboundView16 = (androidx.recyclerview.widget.RecyclerView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvBankDetails.setTag(null);
        this.tvBookings.setTag(null);
        this.tvEarning.setTag(null);
        this.tvHome.setTag(null);
        this.tvLogout.setTag(null);
        this.tvNotifications.setTag(null);
        this.tvPayout.setTag(null);
        this.tvRating.setTag(null);
        this.tvSettings.setTag(null);
        this.tvSubscription.setTag(null);
        this.tvVehicles.setTag(null);
        this.tvWallet.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so that the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: bit 4 by itself selects every branch in
                // executeBindings, since each mask there (0x19, 0x1a, 0x1c, 0x18) contains 0x10.
                mDirtyFlags = 0x10L;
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
            // A model of another type throws ClassCastException; any other variable id returns
            // false, which tells the caller this layout has no such variable.
            setViewModel((MainVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MainVM ViewModel) {
        // Stored before bit 3 is set, so a pass that sees the bit also reads this model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // The views are written later by executeBindings, not inside this call.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-value change (BR._all), which ObservableField.set reports, marks the slot.
        if (fieldId == BR._all && localFieldId >= 0 && localFieldId <= 2) {
            synchronized(this) {
                    // The slot number is the bit number: 0 is driverId (0x1), 1 is userImage (0x2)
                    // and 2 is userName (0x4), as registered by updateRegistration in
                    // executeBindings.
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while the views are
            // being written sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so that every branch below works with the same model.
        MainVM viewModel = mViewModel;
        ObservableField<String> viewModelDriverId = null;
        ObservableField<String> viewModelUserImage = null;
        ObservableField<String> viewModelUserName = null;
        String viewModelDriverIdGet = null;
        String viewModelUserImageGet = null;
        String viewModelUserNameGet = null;
        RecyclerAdapter<CMS> viewModelRecyclerAdapter = null;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;

        // 0x1f is any of the five bits; with none set, nothing is read and no view is touched.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is driverId, viewModel or invalidate-all. A driverId change alone gives 0x1:
            // 0x1 & 0x19 rereads driverId, while 0x1 & 0x1a is 0, so the image is left alone.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.driverId
                        viewModelDriverId = viewModel.getDriverId();
                    }
                    // Moves slot 0's observer from the old observable to this one, or drops it
                    // when the model gives none, so that later set() calls on driverId raise bit
                    // 0.
                    updateRegistration(0, viewModelDriverId);
                    if (viewModelDriverId != null) {
                        viewModelDriverIdGet = viewModelDriverId.get();
                    }
            }
            // 0x1a is userImage, viewModel or invalidate-all.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.userImage
                        viewModelUserImage = viewModel.getUserImage();
                    }
                    updateRegistration(1, viewModelUserImage);
                    if (viewModelUserImage != null) {
                        viewModelUserImageGet = viewModelUserImage.get();
                    }
            }
            // 0x1c is userName, viewModel or invalidate-all.
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.userName
                        viewModelUserName = viewModel.getUserName();
                    }
                    updateRegistration(2, viewModelUserName);
                    if (viewModelUserName != null) {
                        viewModelUserNameGet = viewModelUserName.get();
                    }
            }
            // 0x18 is only viewModel or invalidate-all. The click handler and the adapter come
            // from the model itself, so a change to one of its observable fields never rebinds
            // them.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                    // read viewModel::onClick
                    viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.recyclerAdapter
                    viewModelRecyclerAdapter = viewModel.getRecyclerAdapter();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {
                // When viewModel is null the listener here is null, so the rows lose their click
                // handling.
                this.faq.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
                // Every row shares one listener, so MainVM.onClick receives the clicked view as
                // its only way to tell the rows apart.
                this.llHeader.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
                this.tvBankDetails.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
                this.tvBookings.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
                this.tvEarning.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
                this.tvHome.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
                this.tvLogout.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
                this.tvNotifications.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
                this.tvPayout.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
                this.tvRating.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
                this.tvSettings.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
                this.tvSubscription.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
                this.tvVehicles.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
                this.tvWallet.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
                BindingAdapters.setRecyclerAdapter(this.mboundView16, viewModelRecyclerAdapter);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                // The placeholder drawable is fetched again on each pass that updates the image;
                // the URL is null when the model or userImage is null.
                BindingAdapters.setImageUrl(this.mboundView2, viewModelUserImageGet, AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.placeholder_image_profile));
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                // mboundView3 takes userName and mboundView4 takes driverId; each gets null when
                // the model or its field is null.
                TextViewBindingAdapter.setText(this.mboundView3, viewModelUserNameGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                TextViewBindingAdapter.setText(this.mboundView4, viewModelDriverIdGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private MainVM value;
        /**
         * One listener instance is kept and repointed at each model; returning null for a null
         * model is what clears the rows' listeners.
         */
        public OnClickListenerImpl setValue(MainVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the model given by the latest setValue.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.driverId
        flag 1 (0x2L): viewModel.userImage
        flag 2 (0x4L): viewModel.userName
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
