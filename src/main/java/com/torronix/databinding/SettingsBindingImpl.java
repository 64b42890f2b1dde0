/*
 * Keeps the settings views in step with a SettingsVM through dirty bits. setViewModel,
 * invalidateAll and the three observable callbacks each set a bit and request a rebind.
 * executeBindings later takes and clears all bits under the object's lock. For each set bit it
 * reads only the matching view-model values, re-registers on the observables it read, and writes
 * text, visibility and click listeners. One shared click listener instance forwards every menu
 * click to the view model's onClick.
 */
package com.torronix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torronix.BR;

/**
 * Binds SettingsVM to settings: the menu clicks, the chosen language and the refer-a-friend line.
 */
public class SettingsBindingImpl extends SettingsBinding {

    /**
     * Stays null, so mapBindings has no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have an id but no binding expression, and mapBindings puts each at the slot
        // given here: tvChangeLanguage at index 9, vLang at 10 and tvVersion at 11 of the bindings
        // array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torronix.R.id.tvChangeLanguage, 9);
        sViewsWithIds.put(com.torronix.R.id.vLang, 10);
        sViewsWithIds.put(com.torronix.R.id.tvVersion, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Unnamed TextView at slot 6 that shows the selected language text.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    public SettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover indices 0 through 11, the highest being tvVersion at 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observable fields this binding can watch, matching local field ids
        // 0 to 2 used by updateRegistration and onFieldChange. The casts must follow the slot
        // order set in sViewsWithIds and the layout.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.view.View) bindings[10]
            );
        // Clears the view tags now that mapBindings has placed each view in its slot; from here on
        // the views are reached through fields.
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvChangePassword.setTag(null);
        this.tvContactUs.setTag(null);
        this.tvDeleteAccount.setTag(null);
        this.tvDocuments.setTag(null);
        this.tvNotifications.setTag(null);
        this.tvRefer.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 (0x10) is inside every mask executeBindings tests (0x1f, 0x19, 0x1a, 0x1c,
                // 0x18), so setting only this bit forces a full rebind. It also replaces the
                // all-ones starting value of the field.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings has not yet run for it, whether the bit came from a
        // new model, an observable change or invalidateAll.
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
            setViewModel((com.torronix.views.settings.SettingsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.torronix.views.settings.SettingsVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 3 (0x8) is in every per-value mask, so a new model, or null, rereads all three
            // observables and the click listener.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that its viewModel property changed; the views
        // themselves update only when requestRebind runs.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLanguageSelected((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsReferEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelReferFriend((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0 only when the whole observable reports a change (BR._all, the id an
     * ObservableField sends on set), and returns true to ask for a rebind. Other property ids are
     * ignored.
     */
    private boolean onChangeViewModelLanguageSelected(androidx.databinding.ObservableField<java.lang.String> ViewModelLanguageSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as above for the refer toggle, setting bit 1 (0x2).
     */
    private boolean onChangeViewModelIsReferEnable(androidx.databinding.ObservableBoolean ViewModelIsReferEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the refer text, setting bit 2 (0x4).
     */
    private boolean onChangeViewModelReferFriend(androidx.databinding.ObservableField<java.lang.String> ViewModelReferFriend, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a change that lands while
            // views are being written sets fresh bits and schedules another pass, so it is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelLanguageSelected = null;
        java.lang.String viewModelLanguageSelectedGet = null;
        androidx.databinding.ObservableBoolean viewModelIsReferEnable = null;
        boolean viewModelIsReferEnableGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelReferFriend = null;
        java.lang.String viewModelReferFriendGet = null;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;
        // The model is read once so every block in this pass uses the same instance.
        com.torronix.views.settings.SettingsVM viewModel = mViewModel;

        // Mask 0x1f covers all five bits; with none set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is bits 0, 3 and 4: the language changed, the model was replaced, or everything
            // was invalidated. For example, flags of 0x08 give 0x08 & 0x19 = 0x08, so this block
            // runs.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.languageSelected
                        viewModelLanguageSelected = viewModel.getLanguageSelected();
                    }
                    // Registers slot 0 on the observable just read, which is null when there is no
                    // model, so later set calls on it reach onChangeViewModelLanguageSelected.
                    updateRegistration(0, viewModelLanguageSelected);


                    // With no model or no observable, the text stays null and the language
                    // TextView is cleared.
                    if (viewModelLanguageSelected != null) {
                        // read viewModel.languageSelected.get()
                        viewModelLanguageSelectedGet = viewModelLanguageSelected.get();
                    }
            }
            // 0x1a is bits 1, 3 and 4; with no model or observable, the flag stays false and the
            // refer row is hidden.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isReferEnable
                        viewModelIsReferEnable = viewModel.isReferEnable();
                    }
                    updateRegistration(1, viewModelIsReferEnable);


                    if (viewModelIsReferEnable != null) {
                        // read viewModel.isReferEnable.get()
                        viewModelIsReferEnableGet = viewModelIsReferEnable.get();
                    }
            }
            // 0x1c is bits 2, 3 and 4; a missing model or observable leaves the refer text null.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.referFriend
                        viewModelReferFriend = viewModel.getReferFriend();
                    }
                    updateRegistration(2, viewModelReferFriend);


                    if (viewModelReferFriend != null) {
                        // read viewModel.referFriend.get()
                        viewModelReferFriendGet = viewModelReferFriend.get();
                    }
            }
            // 0x18 is bits 3 and 4 only, because the listener depends on the model itself and not
            // on any observable value.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::onClick
                        viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

            // All seven clickable views share one listener, so SettingsVM.onClick receives the
            // clicked view and is the only place that can tell them apart.
            this.ivBack.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.tvChangePassword.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.tvNotifications.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.tvContactUs.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.tvDocuments.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.tvRefer.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.tvDeleteAccount.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelLanguageSelectedGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // true shows the refer row; false uses GONE, which removes the row from layout instead
            // of leaving a blank gap.
            this.tvRefer.setVisibility(((viewModelIsReferEnableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The refer text is bound apart from its visibility, so a change to bit 2 alone leaves
            // visibility untouched, and a change to bit 1 alone leaves the text untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRefer, viewModelReferFriendGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the model that clicks are forwarded to; it is replaced on every rebind that has
         * bit 3 or 4 set.
         */
        private com.torronix.views.settings.SettingsVM value;
        /**
         * Returns itself so the caller can hand the result straight to a view, or null when the
         * model is null.
         */
        public OnClickListenerImpl setValue(com.torronix.views.settings.SettingsVM value) {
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
        flag 0 (0x1L): viewModel.languageSelected
        flag 1 (0x2L): viewModel.isReferEnable
        flag 2 (0x4L): viewModel.referFriend
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
