/*
 * Binds one document-upload list item's views to a DocumentsData model and keeps them in step with
 * it. Observable fields on the model report changes through onFieldChange, which sets bits in
 * mDirtyFlags and schedules a rebind. executeBindings then snapshots those bits and updates only
 * the views whose bits are set. Three text watchers copy typed number and date text back into the
 * model's ObservableFields, so those edits flow both ways. Clicks on the front image, back image
 * and skip views are routed by id to _internalCallbackOnClick, which forwards them to the model's
 * item-click listener along with its adapter position.
 */
package com.torronix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torronix.BR;
import com.torronix.R;

/**
 * Dirty bits: 0x1 isFront, 0x2 issueDateText, 0x4 numberText, 0x8 isFrontVisible, 0x10
 * expireDateText, 0x20 isBackVisible, 0x40 model, 0x80 full invalidation. Each block in
 * executeBindings tests a mask that joins its own bit with 0x40 and 0x80, for example 0xc4 for
 * numberText, so a new model or a full invalidation refreshes every block.
 */
public class ItemDocumentUploadBindingImpl extends ItemDocumentUploadBinding implements com.torronix.generated.callback.OnClickListener.Listener {

    /**
     * Null here, so mapBindings receives no included child layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views that are only looked up by id.
        // The slot numbers match the indices the constructor casts: clImages at 16 becomes the
        // first view argument passed to super, and ivStage2 at 19 fills the last slot of the 20.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clImages, 16);
        sViewsWithIds.put(R.id.ivStage1, 17);
        sViewsWithIds.put(R.id.tvSubTitleStage1, 18);
        sViewsWithIds.put(R.id.ivStage2, 19);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Shown and hidden together with etExpiryDate, using the same isExpiryDate value.
     */
    @NonNull
    private final android.view.View mboundView12;
    /**
     * Shown and hidden together with etIssueDate, using the same isIssueDate value.
     */
    @NonNull
    private final android.view.View mboundView8;
    /**
     * Visible only when model.isExpiredEdit() returns true; no text is bound to it.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener frontClickListener;
    /**
     * Each click listener is created once in the constructor with a fixed id, and is attached only
     * in the 0x80 block of executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener backSideClickListener;
    @Nullable
    private final android.view.View.OnClickListener skipClickListener;
    /**
     * Runs whenever etExpiryDate's text changes, through the watcher installed in the 0x80 block,
     * and copies the current text into model.expireDateText.
     */
    private androidx.databinding.InverseBindingListener etExpiryDateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.expireDateText.get()
            //         is model.expireDateText.set((java.lang.String) value)
            java.lang.String etExpiryDatetextt = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etExpiryDate);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.torronix.views.uploaddocuments.DocumentsData model = mModel;
            // model.expireDateText != null
            boolean modelExpireDateTextJavaLangObjectNull = false;
            // model.expireDateText.set((java.lang.String) value)
            boolean modelExpireDateTextSetJavaLangStringModelExpireDateTextGetValue = false;
            // model.expireDateText
            androidx.databinding.ObservableField<java.lang.String> modelExpireDateText = null;

            // With no model, or with a model whose expireDateText is null, the typed text is
            // dropped and the model stays unchanged.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelExpireDateText = model.getExpireDateText();

                modelExpireDateTextJavaLangObjectNull = (modelExpireDateText) != (null);
                if (modelExpireDateTextJavaLangObjectNull) {

                    modelExpireDateTextSetJavaLangStringModelExpireDateTextGetValue = true;
                }
            }
            if (modelExpireDateTextSetJavaLangStringModelExpireDateTextGetValue) {

                // While this field is registered in slot 4, the set() call reaches
                // onChangeModelExpireDateText, which marks 0x10 and schedules a rebind that writes
                // the same string back into etExpiryDate.
                modelExpireDateText.set(((java.lang.String) (etExpiryDatetextt)));
            }
        }
    };
    /**
     * Same pattern as the expiry listener, for etIssueDate and model.issueDateText, which uses
     * registration slot 1 and dirty bit 0x2.
     */
    private androidx.databinding.InverseBindingListener etIssueDateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.issueDateText.get()
            //         is model.issueDateText.set((java.lang.String) value)
            java.lang.String etIssueDatetextt = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etIssueDate);
            // localize variables for thread safety
            // model.issueDateText != null
            boolean modelIssueDateTextJavaLangObjectNull = false;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.issueDateText.set((java.lang.String) value)
            boolean modelIssueDateTextSetJavaLangStringModelIssueDateTextGetValue = false;
            // model.issueDateText
            androidx.databinding.ObservableField<java.lang.String> modelIssueDateText = null;
            // model
            com.torronix.views.uploaddocuments.DocumentsData model = mModel;

            // A null model or a null issueDateText means the edit is not stored anywhere.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelIssueDateText = model.getIssueDateText();

                modelIssueDateTextJavaLangObjectNull = (modelIssueDateText) != (null);
                if (modelIssueDateTextJavaLangObjectNull) {

                    modelIssueDateTextSetJavaLangStringModelIssueDateTextGetValue = true;
                }
            }
            if (modelIssueDateTextSetJavaLangStringModelIssueDateTextGetValue) {

                modelIssueDateText.set(((java.lang.String) (etIssueDatetextt)));
            }
        }
    };
    /**
     * Same pattern again, for etNumber and model.numberText, which uses registration slot 2 and
     * dirty bit 0x4.
     */
    private androidx.databinding.InverseBindingListener etNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.numberText.get()
            //         is model.numberText.set((java.lang.String) value)
            java.lang.String etNumbertextt = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etNumber);
            // localize variables for thread safety
            // model.numberText
            androidx.databinding.ObservableField<java.lang.String> modelNumberText = null;
            // model.numberText != null
            boolean modelNumberTextJavaLangObjectNull = false;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.torronix.views.uploaddocuments.DocumentsData model = mModel;
            // model.numberText.set((java.lang.String) value)
            boolean modelNumberTextSetJavaLangStringModelNumberTextGetValue = false;

            // A null model or a null numberText means the typed number is discarded.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelNumberText = model.getNumberText();

                modelNumberTextJavaLangObjectNull = (modelNumberText) != (null);
                if (modelNumberTextJavaLangObjectNull) {

                    modelNumberTextSetJavaLangStringModelNumberTextGetValue = true;
                }
            }
            if (modelNumberTextSetJavaLangStringModelNumberTextGetValue) {

                modelNumberText.set(((java.lang.String) (etNumbertextt)));
            }
        }
    };

    /**
     * Public entry point: mapBindings walks root and fills a 20-slot array, indices 0 to 19, using
     * sViewsWithIds. The private constructor then casts each slot to its view type.
     */
    public ItemDocumentUploadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ItemDocumentUploadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots this binding can register, matching the local
        // ids 0 to 5 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.torronix.dateedittext.DateEditText) bindings[11]
            , (com.torronix.dateedittext.DateEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            );
        // Each bound view's tag is reset to null once the view is held in a field; setRootTag then
        // associates root with this binding.
        this.etExpiryDate.setTag(null);
        this.etIssueDate.setTag(null);
        this.etNumber.setTag(null);
        this.ivBackSide.setTag(null);
        this.ivFront.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvBack.setTag(null);
        this.tvCertificateName.setTag(null);
        this.tvFront.setTag(null);
        this.tvSkip.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvTitleStage1.setTag(null);
        this.tvTitleStage2.setTag(null);
        setRootTag(root);
        // listeners
        frontClickListener = new com.torronix.generated.callback.OnClickListener(this, 2);
        backSideClickListener = new com.torronix.generated.callback.OnClickListener(this, 3);
        skipClickListener = new com.torronix.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x80, so the first executeBindings installs the watchers and listeners and
        // reads every model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Any pending bits are replaced by 0x80, and because
                // every mask in executeBindings contains 0x80, no pending update is lost.
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings instead of running it here, so several invalidations before
        // the next frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits are checked, because it holds no child bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for BR.model. Any other id leaves the state untouched and returns
        // false, so the caller knows this layout does not use that variable.
        if (BR.model == variableId) {
            setModel((com.torronix.views.uploaddocuments.DocumentsData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.torronix.views.uploaddocuments.DocumentsData Model) {
        // A null model is accepted. executeBindings then skips every getter, so all bound texts
        // become null and the observable-driven views go GONE. Because safeUnbox(null) is false,
        // tvSkip becomes VISIBLE.
        this.mModel = Model;
        synchronized(this) {
            // 0x40 is in every mask, so the next pass rereads the whole model and re-registers all
            // six observable slots against the new model's fields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 isFront, 1
        // issueDateText, 2 numberText, 3 isFrontVisible, 4 expireDateText, 5 isBackVisible. A true
        // return tells the base class the change matters and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsFront((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelIssueDateText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelNumberText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelIsFrontVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelExpireDateText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelIsBackVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // Slots outside 0 to 5 are ignored.
        return false;
    }
    /**
     * BR._all is the whole-value notification an ObservableBoolean or ObservableField sends from
     * set(). Any other id is ignored and returns false, so no bit is set.
     */
    private boolean onChangeModelIsFront(androidx.databinding.ObservableBoolean ModelIsFront, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 feeds only the 0xc1 blocks, which recompute and apply tvFront's
                    // visibility.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x2, so the next pass rereads issueDateText and resets only etIssueDate's text.
     */
    private boolean onChangeModelIssueDateText(androidx.databinding.ObservableField<java.lang.String> ModelIssueDateText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x4, so only etNumber's text is rebound on the next pass.
     */
    private boolean onChangeModelNumberText(androidx.databinding.ObservableField<java.lang.String> ModelNumberText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x8, which limits the next pass to ivFront's visibility.
     */
    private boolean onChangeModelIsFrontVisible(androidx.databinding.ObservableBoolean ModelIsFrontVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x10, so only etExpiryDate's text is refreshed on the next pass.
     */
    private boolean onChangeModelExpireDateText(androidx.databinding.ObservableField<java.lang.String> ModelExpireDateText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x20, which updates the visibility of both ivBackSide and tvBack.
     */
    private boolean onChangeModelIsBackVisible(androidx.databinding.ObservableBoolean ModelIsBackVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change arriving while views are being
        // updated sets fresh bits and triggers another pass instead of being wiped. For example, a
        // numberText change alone leaves 0x4: the 0xff test passes, only the 0xc4 block reads
        // numberText, the 0x80 block is skipped, and only etNumber's text is set.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelIssueDateTextGet = null;
        androidx.databinding.ObservableBoolean modelIsFront = null;
        java.lang.String modelExpireDateTextGet = null;
        int modelIsFrontViewVISIBLEViewGONE = 0;
        int modelIsBackVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> modelIssueDateText = null;
        boolean isFront = false;
        boolean isFrontVisible = false;
        boolean isBackVisible = false;
        androidx.databinding.ObservableField<java.lang.String> modelNumberText = null;
        int isExpiredEditViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean modelIsFrontVisible = null;
        androidx.databinding.ObservableBoolean modelIsBackVisible = null;
        int modelIsFrontVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> modelExpireDateText = null;
        java.lang.String modelInitNumberHint = null;
        java.lang.String modelInitTitleStage2 = null;
        java.lang.String modelNumberTextGet = null;
        java.lang.String modelInitTitleStage1 = null;
        java.lang.String modelInitTitle = null;
        java.lang.String modelName = null;
        java.lang.String modelFrontImageFile = null;
        boolean isRequire = false;
        java.lang.String modelBackImageFile = null;
        int isIssueDateViewVISIBLEViewGONE=0 ;
        // The model is read once into a local, so every block in this pass works from the same
        // model even if setModel runs meanwhile.
        com.torronix.views.uploaddocuments.DocumentsData model = mModel;
        int modelRequireViewGONEViewVISIBLE = 0;
        int isExpiryDateViewVISIBLEViewGONE=0 ;
        java.lang.Boolean modelRequire = null;
        boolean isExpiredEdit = false;
        boolean isIssueDate = false;
        boolean isExpiryDate = false;

        // 0xff covers all eight defined bits. With none of them set, the read phase is skipped and
        // every view-update test below fails as well.
        if ((dirtyFlags & 0xffL) != 0) {


                if ((dirtyFlags & 0xc1L) != 0) {

                        if (model != null) {
                            // read model.isFront
                            modelIsFront = model.isFront();
                        }
                        // Called even when modelIsFront is null, so a listener on a previous
                        // model's field is dropped. With a non-null value, later set() calls on it
                        // reach onFieldChange as slot 0.
                        updateRegistration(0, modelIsFront);


                        if (modelIsFront != null) {
                            // read model.isFront.get()
                            isFront = modelIsFront.get();
                        }
                    if((dirtyFlags & 0xc1L) != 0) {
                        if(isFront) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }


                        // read model.isFront.get() ? View.VISIBLE : View.GONE
                        modelIsFrontViewVISIBLEViewGONE = ((isFront) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0xc0L) != 0) {

                        // These getters run only with a non-null model; otherwise the strings stay
                        // null and the booleans stay false.
                        if (model != null) {
                            // read model.initTitleStage2
                            modelInitTitleStage2 = model.initTitleStage2();
                            // read model.initTitle
                            modelInitTitle = model.initTitle();
                            // read model.initNumberHint
                            modelInitNumberHint = model.initNumberHint();
                            // read model.frontImageFile
                            modelFrontImageFile = model.getFrontImageFile();
                            // read model.require
                            modelRequire = model.getRequire();
                            // read model.initTitleStage1
                            modelInitTitleStage1 = model.initTitleStage1();
                            // read model.name
                            modelName = model.getName();
                            // read model.isExpiredEdit
                            isExpiredEdit = model.isExpiredEdit();
                            // read model.isExpiryDate
                            isExpiryDate = model.isExpiryDate();
                            // read model.backImageFile
                            modelBackImageFile = model.getBackImageFile();
                            // read model.isIssueDate
                            isIssueDate = model.isIssueDate();
                        }
                    if((dirtyFlags & 0xc0L) != 0) {
                        if(isExpiredEdit) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                    if((dirtyFlags & 0xc0L) != 0) {
                        if(isExpiryDate) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    if((dirtyFlags & 0xc0L) != 0) {
                        if(isIssueDate) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                        // read ViewDataBinding.safeUnbox(model.require)
                        isRequire = ViewDataBinding.safeUnbox(modelRequire);
                        // read isExpiredEdit ? View.VISIBLE : View.GONE
                        isExpiredEditViewVISIBLEViewGONE = ((isExpiredEdit) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read isExpiryDate ? View.VISIBLE : View.GONE
                        isExpiryDateViewVISIBLEViewGONE = ((isExpiryDate) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read isIssueDate ? View.VISIBLE : View.GONE
                        isIssueDateViewVISIBLEViewGONE = ((isIssueDate) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    if((dirtyFlags & 0xc0L) != 0) {
                        if(isRequire) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }


                        // read ViewDataBinding.safeUnbox(model.require) ? View.GONE : View.VISIBLE
                        modelRequireViewGONEViewVISIBLE = ((isRequire) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // issueDateText is reread only for its own bit 0x2, a new model or a full
                // invalidation, and its registration moves to slot 1.
                if ((dirtyFlags & 0xc2L) != 0) {

                        if (model != null) {
                            // read model.issueDateText
                            modelIssueDateText = model.getIssueDateText();
                        }
                        updateRegistration(1, modelIssueDateText);


                        if (modelIssueDateText != null) {
                            // read model.issueDateText.get()
                            modelIssueDateTextGet = modelIssueDateText.get();
                        }
                }
                // The same rule applies to numberText, with bit 0x4 and slot 2.
                if ((dirtyFlags & 0xc4L) != 0) {

                        if (model != null) {
                            // read model.numberText
                            modelNumberText = model.getNumberText();
                        }
                        updateRegistration(2, modelNumberText);


                        if (modelNumberText != null) {
                            // read model.numberText.get()
                            modelNumberTextGet = modelNumberText.get();
                        }
                }
                // isFrontVisible is reread under bit 0x8 and registered in slot 3.
                if ((dirtyFlags & 0xc8L) != 0) {

                        if (model != null) {
                            // read model.isFrontVisible
                            modelIsFrontVisible = model.isFrontVisible();
                        }
                        updateRegistration(3, modelIsFrontVisible);


                        if (modelIsFrontVisible != null) {
                            // read model.isFrontVisible.get()
                            isFrontVisible = modelIsFrontVisible.get();
                        }
                    if((dirtyFlags & 0xc8L) != 0) {
                        if(isFrontVisible) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read model.isFrontVisible.get() ? View.VISIBLE : View.GONE
                        modelIsFrontVisibleViewVISIBLEViewGONE = ((isFrontVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0xd0 joins expireDateText's bit 0x10 with 0x40 and 0x80; the field is registered
                // in slot 4.
                if ((dirtyFlags & 0xd0L) != 0) {

                        if (model != null) {
                            // read model.expireDateText
                            modelExpireDateText = model.getExpireDateText();
                        }
                        updateRegistration(4, modelExpireDateText);


                        if (modelExpireDateText != null) {
                            // read model.expireDateText.get()
                            modelExpireDateTextGet = modelExpireDateText.get();
                        }
                }
                // 0xe0 joins isBackVisible's bit 0x20 with 0x40 and 0x80; the field is registered
                // in slot 5.
                if ((dirtyFlags & 0xe0L) != 0) {

                        if (model != null) {
                            // read model.isBackVisible
                            modelIsBackVisible = model.isBackVisible();
                        }
                        updateRegistration(5, modelIsBackVisible);


                        if (modelIsBackVisible != null) {
                            // read model.isBackVisible.get()
                            isBackVisible = modelIsBackVisible.get();
                        }
                    if((dirtyFlags & 0xe0L) != 0) {
                        if(isBackVisible) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }


                        // read model.isBackVisible.get() ? View.VISIBLE : View.GONE
                        modelIsBackVisibleViewVISIBLEViewGONE = ((isBackVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {

            // Runs only when bit 0x80 is set, which happens through invalidateAll. setModel alone
            // sets only 0x40, so a new model never reinstalls the watchers or click listeners.
            com.torronix.utils.BindingAdapters.startListen(this.etExpiryDate, true);
            // The inverse listener is the last argument, so every text change in etExpiryDate
            // reaches etExpiryDateandroidTextAttrChanged and is copied into the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etExpiryDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etExpiryDateandroidTextAttrChanged);
            com.torronix.utils.BindingAdapters.startListen(this.etIssueDate, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etIssueDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etIssueDateandroidTextAttrChanged);
            // etNumber receives disableCopyEditText, while the two date fields receive
            // startListen.
            com.torronix.utils.BindingAdapters.disableCopyEditText(this.etNumber, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNumberandroidTextAttrChanged);
            this.ivBackSide.setOnClickListener(backSideClickListener);
            this.ivFront.setOnClickListener(frontClickListener);
            this.tvSkip.setOnClickListener(skipClickListener);
        }
        // Pushes model.expireDateText.get() into etExpiryDate. The text is null when the model or
        // that field is null.
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etExpiryDate, modelExpireDateTextGet);
        }
        // These values come from plain getters that are not observed, so they refresh only when
        // the model is replaced or everything is invalidated, not when the model changes them
        // internally.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.etExpiryDate.setVisibility(isExpiryDateViewVISIBLEViewGONE);
            this.etIssueDate.setVisibility(isIssueDateViewVISIBLEViewGONE);
            this.etNumber.setHint(modelInitNumberHint);
            // Both image views pass the upload_doc_front drawable as the third argument to
            // setImageUrl, together with their own file string.
            com.torronix.utils.BindingAdapters.setImageUrl(this.ivBackSide, modelBackImageFile, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivBackSide.getContext(), R.drawable.upload_doc_front));
            com.torronix.utils.BindingAdapters.setImageUrl(this.ivFront, modelFrontImageFile, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivFront.getContext(), R.drawable.upload_doc_front));
            this.mboundView12.setVisibility(isExpiryDateViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(isIssueDateViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(isExpiredEditViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCertificateName, modelName);
            // tvSkip's visibility is inverted: require true hides it, while require false or null
            // shows it, because safeUnbox maps null to false.
            this.tvSkip.setVisibility(modelRequireViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, modelInitTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleStage1, modelInitTitleStage1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleStage2, modelInitTitleStage2);
        }
        // etIssueDate's text follows bit 0x2, 0x40 or 0x80.
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etIssueDate, modelIssueDateTextGet);
        }
        // etNumber's text follows bit 0x4, 0x40 or 0x80.
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNumber, modelNumberTextGet);
        }
        // A single isBackVisible value drives both ivBackSide and tvBack.
        if ((dirtyFlags & 0xe0L) != 0) {

            this.ivBackSide.setVisibility(modelIsBackVisibleViewVISIBLEViewGONE);
            this.tvBack.setVisibility(modelIsBackVisibleViewVISIBLEViewGONE);
        }
        // ivFront follows isFrontVisible, while tvFront follows the separate isFront observable
        // below.
        if ((dirtyFlags & 0xc8L) != 0) {

            this.ivFront.setVisibility(modelIsFrontVisibleViewVISIBLEViewGONE);
        }
        // Applies the VISIBLE or GONE value computed from isFront in the 0xc1 read block.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.tvFront.setVisibility(modelIsFrontViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.torronix.views.uploaddocuments.DocumentsData model = mModel;
        // model.onItemClick
        com.torronix.recycleradapter.RecyclerAdapter.OnItemClick modelOnItemClick = null;


        // The model and its onItemClick are read at click time, so a listener set after binding is
        // still used. With a null model or a null listener the click does nothing. The three cases
        // differ only in the label passed after the adapter position.
        switch(sourceId) {
            case 2: {
                if (model != null) {

                    // model.onItemClick
                    modelOnItemClick = model.getOnItemClick();

                    if (modelOnItemClick != null) {

                        // Passes the clicked view, the position the model reports and a label
                        // naming the front image.
                        modelOnItemClick.onClick(callbackArg_0, model.getAdapterPosition(), "frontImage");
                    }
                }
                break;
            }
            case 3: {
                if (model != null) {

                    // model.onItemClick
                    modelOnItemClick = model.getOnItemClick();

                    if (modelOnItemClick != null) {

                        // Same call as the front case, but with the back-image label.
                        modelOnItemClick.onClick(callbackArg_0, model.getAdapterPosition(), "backImage");
                    }
                }
                break;
            }
            case 1: {
                if (model != null) {

                    // model.onItemClick
                    modelOnItemClick = model.getOnItemClick();

                    if (modelOnItemClick != null) {

                        // Uses the same null guards as the image cases, for the click on tvSkip.
                        modelOnItemClick.onClick(callbackArg_0, model.getAdapterPosition(), "issueDate");
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
