/*
 * Fills the fields of DigitalSignBinding from the view tree and keeps two views in step with the
 * bindable values. mboundView1 is shown and mboundView2 hidden until isSavedSignature is true, and
 * mboundView2 loads the signature image. Setters record a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed.
 */
package com.torronix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the proof dialog's signature row: "Add signature" until a signature is saved, then the
 * saved signature's image.
 */
public class DigitalSignBindingImpl extends DigitalSignBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array built by mapBindings. Slots 3 to 20
        // are filled this way, while slots 0 to 2 are found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torronix.R.id.btnContinue, 3);
        sViewsWithIds.put(com.torronix.R.id.btnScan, 4);
        sViewsWithIds.put(com.torronix.R.id.etOtp1, 5);
        sViewsWithIds.put(com.torronix.R.id.etOtp2, 6);
        sViewsWithIds.put(com.torronix.R.id.etOtp3, 7);
        sViewsWithIds.put(com.torronix.R.id.etOtp4, 8);
        sViewsWithIds.put(com.torronix.R.id.ivBack, 9);
        sViewsWithIds.put(com.torronix.R.id.llBarCode, 10);
        sViewsWithIds.put(com.torronix.R.id.llDeliveryProof, 11);
        sViewsWithIds.put(com.torronix.R.id.llESign, 12);
        sViewsWithIds.put(com.torronix.R.id.llOtp, 13);
        sViewsWithIds.put(com.torronix.R.id.otp, 14);
        sViewsWithIds.put(com.torronix.R.id.tvDeliveryProof, 15);
        sViewsWithIds.put(com.torronix.R.id.tvOtp, 16);
        sViewsWithIds.put(com.torronix.R.id.tvProof, 17);
        sViewsWithIds.put(com.torronix.R.id.tvResendOtp, 18);
        sViewsWithIds.put(com.torronix.R.id.tvScanBarCode, 19);
        sViewsWithIds.put(com.torronix.R.id.tvSign, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public DigitalSignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the size of the bindings array, one slot for each index from 0 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private DigitalSignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.EditText) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings matched, which leaves the
        // view's tag free for other uses.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so it can be found from the view later, for example
        // through DataBindingUtil.getBinding.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit and replaces any pending bits. It alone passes
                // both checks in executeBindings, since 0x4 & 0x5 and 0x4 & 0x6 are both non-zero.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any setter or invalidate has marked work that executeBindings has not yet
            // taken.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.torronix.BR.isSavedSignature == variableId) {
            // The cast unboxes the value, so a null value for isSavedSignature throws
            // NullPointerException instead of being stored.
            setIsSavedSignature((boolean) variable);
        }
        else if (com.torronix.BR.signature == variableId) {
            setSignature((java.lang.String) variable);
        }
        else {
            // An unknown id leaves the binding untouched and reports false, so the caller can tell
            // the variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsSavedSignature(boolean IsSavedSignature) {
        this.mIsSavedSignature = IsSavedSignature;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.torronix.BR.isSavedSignature);
        super.requestRebind();
    }
    public void setSignature(@Nullable java.lang.String Signature) {
        this.mSignature = Signature;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.torronix.BR.signature);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered and so no field change can
        // dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared together under the lock. A setter that runs after this
        // block sets a fresh bit and requests another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isSavedSignature = mIsSavedSignature;
        java.lang.String signature = mSignature;
        int isSavedSignatureViewGoneViewVISIBLE = 0;
        int isSavedSignatureViewVISIBLEViewGone = 0;

        // 0x5 covers isSavedSignature and a full invalidate. For example, true gives mboundView1
        // GONE and mboundView2 VISIBLE, and false gives the reverse, so exactly one of the two
        // shows.
        if ((dirtyFlags & 0x5L) != 0) {
                // read isSavedSignature ? View.GONE : View.VISIBLE
                isSavedSignatureViewGoneViewVISIBLE = ((isSavedSignature) ? (View.GONE) : (View.VISIBLE));
                // read isSavedSignature ? View.VISIBLE : View.GONE
                isSavedSignatureViewVISIBLEViewGone = ((isSavedSignature) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setVisibility(isSavedSignatureViewGoneViewVISIBLE);
            this.mboundView2.setVisibility(isSavedSignatureViewVISIBLEViewGone);
        }
        // 0x6 covers signature and a full invalidate. After only setSignature the flags are 0x2,
        // which fails the 0x5 check and passes this one, so just the image is reloaded. A null
        // signature is passed on together with a null placeholder drawable.
        if ((dirtyFlags & 0x6L) != 0) {

            com.torronix.utils.BindingAdapters.setImageUrl(this.mboundView2, signature, (android.graphics.drawable.Drawable) null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSavedSignature
        flag 1 (0x2L): signature
        flag 2 (0x4L): null
    flag mapping end*/
}
