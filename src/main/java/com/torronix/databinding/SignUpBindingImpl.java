/*
 * Binds the sign-up screen's views to a SignUpVM: text fields for email, phone, password and
 * confirm password, a country picker, an OTP-terms check image, a list and several click targets.
 * Setters and observable-field callbacks record what changed as bits in mDirtyFlags under a lock
 * and then request a rebind. executeBindings takes and clears those bits and touches only the
 * views whose masks match, reading model values first and writing views second. Text typed into
 * the four fields travels back through inverse listeners into the matching ObservableField of
 * viewModel.signUpData. Clicks go either to a cached OnClickListenerImpl that holds the bound
 * model or through numbered callbacks that read mViewModel at click time.
 */
package com.torronix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.torronix.BR;
import com.torronix.R;
import com.torronix.generated.callback.OnClickListener;
import com.torronix.views.signup.SignUpVM;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

/**
 * Extends SignUpBinding, whose constructor receives the views, and implements the click-callback
 * Listener so that the two numbered OnClickListener instances can call back into
 * _internalCallbackOnClick.
 */
public class SignUpBindingImpl extends SignUpBinding implements com.torronix.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are declared, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots in the bindings array for views that have an id but no binding
     * expression.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-only views take the fixed slots 12 to 20. Slots 0 to 11 hold the root and the views
        // that receive bound values or listeners, found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torronix.R.id.nsv, 12);
        sViewsWithIds.put(com.torronix.R.id.ivLogo, 13);
        sViewsWithIds.put(com.torronix.R.id.tvTitle, 14);
        sViewsWithIds.put(com.torronix.R.id.tvDesc, 15);
        sViewsWithIds.put(com.torronix.R.id.etEmail, 16);
        sViewsWithIds.put(com.torronix.R.id.llPhone, 17);
        sViewsWithIds.put(com.torronix.R.id.etEmailLayout, 18);
        sViewsWithIds.put(com.torronix.R.id.etPasswordLayout, 19);
        sViewsWithIds.put(com.torronix.R.id.etConfirmPasswordLayout, 20);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Phone field at slot 4. It is bound to signUpData.phone but is not passed to the superclass,
     * so this class keeps its own reference for setText and its text watcher.
     */
    @NonNull
    private final AppCompatEditText mboundView4;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback6;
    /**
     * Click callback with source id 1, set on the OTP-terms check. mCallback6 above carries id 2
     * and is set on the link text.
     */
    @Nullable
    private final View.OnClickListener mCallback5;
    /**
     * Created once on the first pass that has a model. Later passes only swap the SignUpVM it
     * forwards to through setValue.
     */
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener etConfirmPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the confirm-password text changes. It reads the current text and stores it
        // into viewModel.signUpData.confirmPassword, walking the chain one link at a time.
        @Override
        public void onChange() {
            // Inverse of viewModel.signUpData.confirmPassword.get()
            //         is viewModel.signUpData.confirmPassword.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etConfirmPassword);
            // localize variables for thread safety
            // viewModel
            SignUpVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.signUpData
            com.torronix.views.signup.SignUpModel viewModelSignUpData = null;
            // viewModel.signUpData.confirmPassword != null
            boolean viewModelSignUpDataConfirmPasswordJavaLangObjectNull = false;
            // viewModel.signUpData != null
            boolean viewModelSignUpDataJavaLangObjectNull = false;
            // viewModel.signUpData.confirmPassword
            androidx.databinding.ObservableField<java.lang.String> viewModelSignUpDataConfirmPassword = null;



            // Each link is null-checked before the next getter is called. Without a model, or with
            // a SignUpModel whose field is null, the typed text is dropped instead of throwing.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSignUpData = viewModel.getSignUpData();

                viewModelSignUpDataJavaLangObjectNull = (viewModelSignUpData) != (null);
                if (viewModelSignUpDataJavaLangObjectNull) {


                    viewModelSignUpDataConfirmPassword = viewModelSignUpData.getConfirmPassword();

                    viewModelSignUpDataConfirmPasswordJavaLangObjectNull = (viewModelSignUpDataConfirmPassword) != (null);
                    if (viewModelSignUpDataConfirmPasswordJavaLangObjectNull) {




                        // Setting the field notifies this binding under local id 2. The rebind
                        // that follows writes the same text back through setText, which leaves the
                        // view alone when the text is already equal, so no edit loop forms.
                        viewModelSignUpDataConfirmPassword.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Same write-back as the confirm-password listener, here from the email field into
     * signUpData.email.
     */
    private InverseBindingListener etEmailIdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.signUpData.email.get()
            //         is viewModel.signUpData.email.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEmailId);
            // localize variables for thread safety
            // viewModel
            SignUpVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.signUpData
            com.torronix.views.signup.SignUpModel viewModelSignUpData = null;
            // viewModel.signUpData != null
            boolean viewModelSignUpDataJavaLangObjectNull = false;
            // viewModel.signUpData.email
            androidx.databinding.ObservableField<java.lang.String> viewModelSignUpDataEmail = null;
            // viewModel.signUpData.email != null
            boolean viewModelSignUpDataEmailJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSignUpData = viewModel.getSignUpData();

                viewModelSignUpDataJavaLangObjectNull = (viewModelSignUpData) != (null);
                if (viewModelSignUpDataJavaLangObjectNull) {


                    viewModelSignUpDataEmail = viewModelSignUpData.getEmail();

                    viewModelSignUpDataEmailJavaLangObjectNull = (viewModelSignUpDataEmail) != (null);
                    if (viewModelSignUpDataEmailJavaLangObjectNull) {




                        // Notifies local id 4, which sets flag 0x10. With no other flags set, the
                        // next pass re-reads only the email text.
                        viewModelSignUpDataEmail.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Password write-back into signUpData.password. The same null-chain rule applies.
     */
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.signUpData.password.get()
            //         is viewModel.signUpData.password.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // viewModel
            SignUpVM viewModel = mViewModel;
            // viewModel.signUpData.password
            androidx.databinding.ObservableField<java.lang.String> viewModelSignUpDataPassword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.signUpData.password != null
            boolean viewModelSignUpDataPasswordJavaLangObjectNull = false;
            // viewModel.signUpData
            com.torronix.views.signup.SignUpModel viewModelSignUpData = null;
            // viewModel.signUpData != null
            boolean viewModelSignUpDataJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSignUpData = viewModel.getSignUpData();

                viewModelSignUpDataJavaLangObjectNull = (viewModelSignUpData) != (null);
                if (viewModelSignUpDataJavaLangObjectNull) {


                    viewModelSignUpDataPassword = viewModelSignUpData.getPassword();

                    viewModelSignUpDataPasswordJavaLangObjectNull = (viewModelSignUpDataPassword) != (null);
                    if (viewModelSignUpDataPasswordJavaLangObjectNull) {




                        // Notifies local id 3, which sets flag 0x8 and refreshes only etPassword
                        // on the next pass.
                        viewModelSignUpDataPassword.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    /**
     * Phone write-back. The source is mboundView4, kept locally, and the target is
     * signUpData.phone (local id 0, flag 0x1).
     */
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.signUpData.phone.get()
            //         is viewModel.signUpData.phone.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // viewModel
            SignUpVM viewModel = mViewModel;
            // viewModel.signUpData
            com.torronix.views.signup.SignUpModel viewModelSignUpData = null;
            // viewModel.signUpData.phone
            androidx.databinding.ObservableField<java.lang.String> viewModelSignUpDataPhone = null;
            // viewModel.signUpData.phone != null
            boolean viewModelSignUpDataPhoneJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.signUpData != null
            boolean viewModelSignUpDataJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelSignUpData = viewModel.getSignUpData();

                viewModelSignUpDataJavaLangObjectNull = (viewModelSignUpData) != (null);
                if (viewModelSignUpDataJavaLangObjectNull) {


                    viewModelSignUpDataPhone = viewModelSignUpData.getPhone();

                    viewModelSignUpDataPhoneJavaLangObjectNull = (viewModelSignUpDataPhone) != (null);
                    if (viewModelSignUpDataPhoneJavaLangObjectNull) {




                        viewModelSignUpDataPhone.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };

    /**
     * Public entry point. mapBindings walks the inflated root and fills a 21-slot array, placing
     * tagged bound views by their tag and id-only views by the slots in sViewsWithIds.
     */
    public SignUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private SignUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the count of observable local ids, 0 to 6, that onFieldChange and
        // updateRegistration use. The cast slots must match the order of the superclass
        // constructor's view parameters, or the wrong views are bound.
        super(bindingComponent, root, 7
            , (AppCompatButton) bindings[10]
            , (CountryCodePicker) bindings[3]
            , (ImageView) bindings[7]
            , (AppCompatEditText) bindings[6]
            , (TextInputLayout) bindings[20]
            , (TextInputLayout) bindings[16]
            , (AppCompatEditText) bindings[2]
            , (TextInputLayout) bindings[18]
            , (AppCompatEditText) bindings[5]
            , (TextInputLayout) bindings[19]
            , (AppCompatImageView) bindings[1]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[17]
            , (NestedScrollView) bindings[12]
            , (RecyclerView) bindings[9]
            , (AppCompatTextView) bindings[15]
            , (TextView) bindings[8]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[14]
            );
        // Clearing the tags removes the lookup markers that mapBindings used to find each bound
        // view.
        this.btnSignUp.setTag(null);
        this.ccp.setTag(null);
        this.ckOtpVerify.setTag(null);
        this.etConfirmPassword.setTag(null);
        this.etEmailId.setTag(null);
        this.etPassword.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (AppCompatEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.rvCMS.setTag(null);
        this.tvLink.setTag(null);
        this.tvSignIn.setTag(null);
        // Stores this binding on the root view so the binding can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 2);
        // Ids 1 and 2 are what _internalCallbackOnClick switches on to tell the OTP check apart
        // from the link text.
        mCallback5 = new OnClickListener(this, 1);
        // Marks everything dirty and schedules the first pass. That pass also installs the
        // one-time click listeners and text watchers.
        invalidateAll();
    }

    /**
     * Bit set of pending work, laid out in the flag mapping at the end. It starts with all bits
     * set, so work counts as pending until invalidateAll narrows it to 0x100.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x100 is set, yet every mask tested in executeBindings includes 0x100,
                // so this single bit refreshes all views. The one-time listener setup is gated by
                // 0x100 alone.
                mDirtyFlags = 0x100L;
        }
        // Only schedules the pass; the work itself happens in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits from an invalidateAll whose pass has
            // not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known. Any other id returns false so the caller can tell
        // the value was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((SignUpVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SignUpVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x80 makes the next pass re-read everything derived from the model, because
            // masks 0x1bf, 0x180, 0x1a2 and 0x1c0 all include it. It does not match the 0x100-only
            // listener setup.
            mDirtyFlags |= 0x80L;
        }
        // Tells observers of this binding's own viewModel property that it changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the first argument of each updateRegistration call in executeBindings.
        // An unknown id returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSignUpDataPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSignUpDataCountryIsoCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSignUpDataConfirmPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSignUpDataPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSignUpDataEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelSignUpDataCountryCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelIsOtpTerms((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSignUpDataPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelSignUpDataPhone, int fieldId) {
        // ObservableField.set notifies with the _all id, so any change to the phone value sets
        // flag 0x1. Returning true reports that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Country ISO code changes set flag 0x2, which falls inside the picker mask 0x1a2.
     */
    private boolean onChangeViewModelSignUpDataCountryIsoCode(androidx.databinding.ObservableField<java.lang.String> ViewModelSignUpDataCountryIsoCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Confirm-password changes set flag 0x4, which is matched only by mask 0x184 and the wider
     * read masks.
     */
    private boolean onChangeViewModelSignUpDataConfirmPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelSignUpDataConfirmPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Password changes set flag 0x8, which is matched by mask 0x188.
     */
    private boolean onChangeViewModelSignUpDataPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelSignUpDataPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Email changes set flag 0x10, which is matched by mask 0x190.
     */
    private boolean onChangeViewModelSignUpDataEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelSignUpDataEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Country code changes set flag 0x20, which also re-runs the picker binding through mask
     * 0x1a2.
     */
    private boolean onChangeViewModelSignUpDataCountryCode(androidx.databinding.ObservableField<java.lang.String> ViewModelSignUpDataCountryCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * isOtpTerms changes set flag 0x40. This is the one field bit outside 0x1bf, so signUpData is
     * not re-read for it.
     */
    private boolean onChangeViewModelIsOtpTerms(androidx.databinding.ObservableBoolean ViewModelIsOtpTerms, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes. It snapshots the flags, reads only the model values whose masks
     * match, then pushes them into the views. Example: typing an email sets 0x10, which matches
     * 0x1bf and 0x190, so signUpData and email are read and etEmailId gets setText. Meanwhile
     * 0x181, 0x1a2, 0x180, 0x1c0 and 0x100 each give zero, and those views are skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock means changes that arrive during this pass set fresh bits
            // and request another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSignUpDataPhoneGet = null;
        com.torronix.recycleradapter.RecyclerAdapter<com.torronix.models.CMS> viewModelRecyclerAdapter = null;
        com.torronix.views.signup.SignUpModel viewModelSignUpData = null;
        androidx.databinding.ObservableBoolean viewModelIsOtpTerms = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSignUpDataCountryCode = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSignUpDataPhone = null;
        boolean viewModelIsOtpTermsGet = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelSignUpDataConfirmPassword = null;
        java.lang.String viewModelSignUpDataCountryIsoCodeGet = null;
        android.graphics.drawable.Drawable androidxAppcompatResourcesGetDrawableCkOtpVerifyContextViewModelIsOtpTermsGetCheckedIcUnchecked = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSignUpDataEmail = null;
        java.lang.String viewModelSignUpDataEmailGet = null;
        CountryCodePicker.OnCountryChangeListener viewModelOnCountryChange = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSignUpDataCountryIsoCode = null;
        java.lang.String viewModelSignUpDataPasswordGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSignUpDataPassword = null;
        java.lang.String viewModelSignUpDataCountryCodeGet = null;
        java.lang.String viewModelSignUpDataConfirmPasswordGet = null;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;
        // Read once, so every step of this pass sees the same model even if setViewModel runs
        // meanwhile.
        SignUpVM viewModel = mViewModel;

        // 0x1ff covers bits 0 to 8. With none set there is nothing to read.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x1bf is every bit except 0x40. signUpData is therefore fetched for any field
            // change, a new model or a full refresh, but not for an isOtpTerms change alone.
            if ((dirtyFlags & 0x1bfL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.signUpData
                        viewModelSignUpData = viewModel.getSignUpData();
                    }

                // 0x181 is the phone bit, the model bit or the full-refresh bit.
                if((dirtyFlags & 0x181L) != 0) {

                        if(viewModelSignUpData != null) {
                            // read viewModel.signUpData.phone
                            viewModelSignUpDataPhone = viewModelSignUpData.getPhone();
                        }
                    // Attaches this binding to the current phone field under id 0 so its changes
                    // reach onFieldChange. With a null field, nothing is observed under id 0.
                    updateRegistration(0, viewModelSignUpDataPhone);


                        if(viewModelSignUpDataPhone != null) {
                            // read viewModel.signUpData.phone.get()
                            viewModelSignUpDataPhoneGet = viewModelSignUpDataPhone.get();
                        }
                }
                // The ISO code and country code are fetched together because the picker binding
                // takes both fields. Mask 0x1a2 is bit 1, bit 5, the model or a full refresh.
                if((dirtyFlags & 0x1a2L) != 0) {

                        if(viewModelSignUpData != null) {
                            // read viewModel.signUpData.countryIsoCode
                            viewModelSignUpDataCountryIsoCode = viewModelSignUpData.getCountryIsoCode();
                            // read viewModel.signUpData.countryCode
                            viewModelSignUpDataCountryCode = viewModelSignUpData.getCountryCode();
                        }
                    updateRegistration(1, viewModelSignUpDataCountryIsoCode);
                    updateRegistration(5, viewModelSignUpDataCountryCode);


                    // The plain values are read under narrower masks: 0x182 for the ISO code and
                    // 0x1a0 for the country code.
                    if((dirtyFlags & 0x182L) != 0) {
                        if(viewModelSignUpDataCountryIsoCode != null) {
                            // read viewModel.signUpData.countryIsoCode.get()
                            viewModelSignUpDataCountryIsoCodeGet = viewModelSignUpDataCountryIsoCode.get();
                        }
                    }
                    if((dirtyFlags & 0x1a0L) != 0) {
                        if(viewModelSignUpDataCountryCode != null) {
                            // read viewModel.signUpData.countryCode.get()
                            viewModelSignUpDataCountryCodeGet = viewModelSignUpDataCountryCode.get();
                        }
                    }
                }
                // 0x184 is confirm password, the model or a full refresh. The field is
                // re-registered under id 2 each time.
                if((dirtyFlags & 0x184L) != 0) {

                        if(viewModelSignUpData != null) {
                            // read viewModel.signUpData.confirmPassword
                            viewModelSignUpDataConfirmPassword = viewModelSignUpData.getConfirmPassword();
                        }
                    updateRegistration(2, viewModelSignUpDataConfirmPassword);


                        if(viewModelSignUpDataConfirmPassword != null) {
                            // read viewModel.signUpData.confirmPassword.get()
                            viewModelSignUpDataConfirmPasswordGet = viewModelSignUpDataConfirmPassword.get();
                        }
                }
                // 0x188 is password, the model or a full refresh. The field is re-registered under
                // id 3.
                if((dirtyFlags & 0x188L) != 0) {

                        if(viewModelSignUpData != null) {
                            // read viewModel.signUpData.password
                            viewModelSignUpDataPassword = viewModelSignUpData.getPassword();
                        }
                    updateRegistration(3, viewModelSignUpDataPassword);


                        if(viewModelSignUpDataPassword != null) {
                            // read viewModel.signUpData.password.get()
                            viewModelSignUpDataPasswordGet = viewModelSignUpDataPassword.get();
                        }
                }
                // 0x190 is email, the model or a full refresh. The field is re-registered under id
                // 4.
                if((dirtyFlags & 0x190L) != 0) {

                        if(viewModelSignUpData != null) {
                            // read viewModel.signUpData.email
                            viewModelSignUpDataEmail = viewModelSignUpData.getEmail();
                        }
                    updateRegistration(4, viewModelSignUpDataEmail);


                        if(viewModelSignUpDataEmail != null) {
                            // read viewModel.signUpData.email.get()
                            viewModelSignUpDataEmailGet = viewModelSignUpDataEmail.get();
                        }
                }
            }
            // With a null model both stay null, so the three click targets lose their listener and
            // the list receives a null adapter.
            if ((dirtyFlags & 0x180L) != 0 && viewModel != null) {
                // read viewModel.recyclerAdapter
                viewModelRecyclerAdapter = viewModel.getRecyclerAdapter();
                // read viewModel::onClick
                viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
            }
            // Fetched under the picker mask 0x1a2, so each setPicker call gets the listener from
            // the model read in this pass, or null without a model.
            if ((dirtyFlags & 0x1a2L) != 0 && viewModel != null) {
                // read viewModel.onCountryChange
                viewModelOnCountryChange = viewModel.getOnCountryChange();
            }
            // 0x1c0 is isOtpTerms, the model or a full refresh. With no model or no
            // ObservableBoolean the value stays false and the unchecked image is chosen.
            if((dirtyFlags & 0x1c0L) != 0) {
                if(viewModel != null) {
                    // read viewModel.isOtpTerms
                    viewModelIsOtpTerms = viewModel.isOtpTerms();
                }
                // Observes the ObservableBoolean under id 6, so toggling it sets flag 0x40.
                updateRegistration(6, viewModelIsOtpTerms);


                if(viewModelIsOtpTerms != null) {
                    // read viewModel.isOtpTerms.get()
                    viewModelIsOtpTermsGet = viewModelIsOtpTerms.get();
                }
                // Records the chosen branch in the local snapshot: 0x400 when true, 0x200 when
                // false.
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(viewModelIsOtpTermsGet) {
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // read AppCompatResources.getDrawable(ckOtpVerify.getContext(), viewModel.isOtpTerms.get() ? @drawable/ic_checked : @drawable/ic_unchecked)
                androidxAppcompatResourcesGetDrawableCkOtpVerifyContextViewModelIsOtpTermsGetCheckedIcUnchecked = androidx.appcompat.content.res.AppCompatResources.getDrawable(ckOtpVerify.getContext(), viewModelIsOtpTermsGet ? R.drawable.ic_checked : R.drawable.ic_unchecked);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x180L) != 0) {

            // The sign-up button, back image and sign-in text share one OnClickListenerImpl, so
            // all three forward the clicked view to the same SignUpVM.onClick.
            this.btnSignUp.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.ivBack.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            com.torronix.utils.BindingAdapters.setRecyclerAdapter(this.rvCMS, viewModelRecyclerAdapter);
            this.tvSignIn.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1a2L) != 0) {

            // The inverse listener argument is null, so picker changes reach the model only
            // through the onCountryChange listener taken from the model.
            com.torronix.utils.BindingAdapters.setPicker(this.ccp, viewModelSignUpDataCountryCode, viewModelSignUpDataCountryIsoCode, ((androidx.databinding.InverseBindingListener) null), viewModelOnCountryChange);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Runs only on a full refresh, not on a model swap. These listeners look up the model
            // when they fire: mCallback5 and mCallback6 read mViewModel at click time, and the
            // text watchers read it in onChange.
            this.ckOtpVerify.setOnClickListener(mCallback5);
            com.torronix.utils.BindingAdapters.disableCopyEditText(this.etConfirmPassword, true);
            // The watcher calls the inverse listener on each text change. The before, on and after
            // hooks passed here are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etConfirmPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etConfirmPasswordandroidTextAttrChanged);
            com.torronix.utils.BindingAdapters.disableCopyEditText(this.etEmailId, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmailId, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEmailIdandroidTextAttrChanged);
            com.torronix.utils.BindingAdapters.disableCopyEditText(this.etPassword, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            com.torronix.utils.BindingAdapters.disableCopyEditText(this.mboundView4, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            this.tvLink.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // Sets the checked or unchecked drawable chosen earlier in this pass.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ckOtpVerify, androidxAppcompatResourcesGetDrawableCkOtpVerifyContextViewModelIsOtpTermsGetCheckedIcUnchecked);
        }
        // Writes confirm-password text from the model. The value is null when any link of the
        // model chain is missing.
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etConfirmPassword, viewModelSignUpDataConfirmPasswordGet);
        }
        // Writes the email text under the same rule, mask 0x190.
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmailId, viewModelSignUpDataEmailGet);
        }
        // Writes the password text, mask 0x188.
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelSignUpDataPasswordGet);
        }
        // Writes the phone text into mboundView4, mask 0x181.
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelSignUpDataPhoneGet);
        }
                                }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private SignUpVM value;
        /**
         * Returns null instead of itself when given no model, so the views get no click listener
         * at all in that case.
         */
        public OnClickListenerImpl setValue(SignUpVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the model captured by the latest setValue, not to mViewModel.
            this.value.onClick(arg0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        SignUpVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source id 1 comes from mCallback5 on ckOtpVerify and id 2 from mCallback6 on tvLink.
        // Both call the same onClick with the clicked view, and a null model makes the click do
        // nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.signUpData.phone
        flag 1 (0x2L): viewModel.signUpData.countryIsoCode
        flag 2 (0x4L): viewModel.signUpData.confirmPassword
        flag 3 (0x8L): viewModel.signUpData.password
        flag 4 (0x10L): viewModel.signUpData.email
        flag 5 (0x20L): viewModel.signUpData.countryCode
        flag 6 (0x40L): viewModel.isOtpTerms
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.isOtpTerms.get() ? @drawable/ic_checked : @drawable/ic_unchecked
        flag 10 (0x400L): viewModel.isOtpTerms.get() ? @drawable/ic_checked : @drawable/ic_unchecked
    flag mapping end*/
}
