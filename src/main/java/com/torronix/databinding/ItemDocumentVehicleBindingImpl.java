/*
 * Keeps one vehicle-document list item in step with a DocumentsData model. Titles, hint, images
 * and visibility flow one way; the issue-date, expiry-date and number edit texts flow both ways.
 * setModel, invalidateAll and changes reported by the model's five observables each OR a bit into
 * mDirtyFlags under the object lock and request a rebind. executeBindings later takes and clears
 * those bits and refreshes only the views they cover. Typed text is written back into the model's
 * ObservableFields by the inverse listeners, and taps on the front and back images reach the
 * model's OnItemClick through _internalCallbackOnClick.
 */
package com.torronix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torronix.BR;
import com.torronix.R;

/**
 * Implements the click listener interface so both image click wrappers can call back into
 * _internalCallbackOnClick with their own source id.
 */
public class ItemDocumentVehicleBindingImpl extends ItemDocumentVehicleBinding implements com.torronix.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds views that have an id but no bound expression, mapped to their slot in the bindings
     * array; mapBindings fills slots 13 to 16 from these so the constructor can hand them to the
     * superclass.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clImages, 13);
        sViewsWithIds.put(R.id.ivStage1, 14);
        sViewsWithIds.put(R.id.tvSubTitleStage1, 15);
        sViewsWithIds.put(R.id.ivStage2, 16);
    }
    // views
    @Nullable
    private final androidx.core.widget.NestedScrollView rootScrollView;
    /**
     * Read from slot 8 and held only in this class; the only thing bound on it is its visibility,
     * from model.isExpiredEdit().
     */
    @Nullable
    private final android.widget.TextView expiredEditTextView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    /**
     * mCallback7 wraps source id 1 for ivFront and mCallback8 wraps source id 2 for ivBackSide;
     * both are created once in the constructor and attached only when the invalidateAll bit is
     * set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Runs when etExpiryDate's text changes and copies the view's current text into
     * model.getExpireDateText(); with no model or a null field the edit is dropped without error.
     * The set raises a change on slot 3, which marks bit 0x8 and schedules setText back onto the
     * same view; TextViewBindingAdapter.setText skips text that has not changed, which ends the
     * round trip there.
     */
    private androidx.databinding.InverseBindingListener etExpiryDateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.expireDateText.get()
            //         is model.expireDateText.set((java.lang.String) androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etExpiryDate))
            // androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etExpiryDate)
            java.lang.String androidTextTextViewEtExpiryDateJavaLangStringNull = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etExpiryDate);
            // Reads mModel once into a local so a setModel on another thread cannot swap the model
            // between the null check and the set.
            com.torronix.views.uploaddocuments.DocumentsData model = mModel;
            // model.expireDateText
            androidx.databinding.ObservableField<java.lang.String> modelExpireDateText = null;

            if (model != null) {
                modelExpireDateText = model.getExpireDateText();
                if (modelExpireDateText != null) {
                    modelExpireDateText.set(androidTextTextViewEtExpiryDateJavaLangStringNull);
                }
            }
        }
    };
    /**
     * Follows the same pattern as the expiry-date listener, writing etIssueDate's text into
     * issueDateText, which is watched through slot 0 and bit 0x1.
     */
    private androidx.databinding.InverseBindingListener etIssueDateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.issueDateText.get()
            //         is model.issueDateText.set((java.lang.String) androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etIssueDate))
            // androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etIssueDate)
            java.lang.String androidTextTextViewEtIssueDateJavaLangStringNull = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etIssueDate);
            com.torronix.views.uploaddocuments.DocumentsData model = mModel;
            // model.issueDateText
            androidx.databinding.ObservableField<java.lang.String> modelIssueDateText = null;

            if (model != null) {
                modelIssueDateText = model.getIssueDateText();
                if (modelIssueDateText != null) {
                    modelIssueDateText.set(androidTextTextViewEtIssueDateJavaLangStringNull);
                }
            }
        }
    };
    /**
     * Follows the same pattern for etNumber, writing into numberText, which is watched through
     * slot 1 and bit 0x2.
     */
    private androidx.databinding.InverseBindingListener etNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.numberText.get()
            //         is model.numberText.set((java.lang.String) androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etNumber))
            // androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etNumber)
            java.lang.String androidTextTextViewEtNumberJavaLangStringNull = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etNumber);
            com.torronix.views.uploaddocuments.DocumentsData model = mModel;
            // model.numberText
            androidx.databinding.ObservableField<java.lang.String> modelNumberText = null;

            if (model != null) {
                modelNumberText = model.getNumberText();
                if (modelNumberText != null) {
                    modelNumberText.set(androidTextTextViewEtNumberJavaLangStringNull);
                }
            }
        }
    };

    /**
     * Public entry point: mapBindings walks the inflated root and returns 17 slots, indices 0 to
     * 16, one for each tagged view plus the four id-only views from sViewsWithIds.
     */
    public ItemDocumentVehicleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemDocumentVehicleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed to the superclass is the count of observable slots, matching localFieldId 0
        // to 4 in onFieldChange; the order of the casts must match the superclass constructor's
        // parameter order.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.torronix.dateedittext.DateEditText) bindings[9]
            , (com.torronix.dateedittext.DateEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            );
        // Clears the tags mapBindings relied on to locate each bound view.
        this.etExpiryDate.setTag(null);
        this.etIssueDate.setTag(null);
        this.etNumber.setTag(null);
        this.ivBackSide.setTag(null);
        this.ivFront.setTag(null);
        // rootScrollView and expiredEditTextView exist only in this class, so they are taken from
        // slots 0 and 8 here rather than through the superclass.
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.expiredEditTextView = (android.widget.TextView) bindings[8];
        this.expiredEditTextView.setTag(null);
        this.tvBack.setTag(null);
        this.tvFront.setTag(null);
        this.tvSkip.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvTitleStage1.setTag(null);
        this.tvTitleStage2.setTag(null);
        // Ties this binding to the root view so the binding can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback7 = new com.torronix.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.torronix.generated.callback.OnClickListener(this, 2);
        // Runs last, after both callbacks exist, because the first executeBindings it schedules
        // attaches them to the image views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the all-ones value a new instance starts with
        // before its constructor calls invalidateAll.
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
        // Only the model variable is recognised; any other id returns false and leaves the binding
        // unchanged.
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
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x20 is in every refresh mask except the 0x40 listener block, so a new model
            // refreshes all bound values but does not reattach watchers or click listeners.
            mDirtyFlags |= 0x20L;
        }
        // Notifies any property-change callbacks registered on this binding that BR.model changed.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the slot given to updateRegistration to a dirty bit: slot n sets bit 1 << n, so
        // slot 3 (expireDateText) sets 0x8. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIssueDateText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelNumberText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelIsFrontVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelExpireDateText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelIsBackVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIssueDateText(androidx.databinding.ObservableField<java.lang.String> ModelIssueDateText, int fieldId) {
        // Only BR._all, the whole-value change raised on set, marks the slot dirty. Any other
        // id is ignored and reported with false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNumberText(androidx.databinding.ObservableField<java.lang.String> ModelNumberText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsFrontVisible(androidx.databinding.ObservableBoolean ModelIsFrontVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelExpireDateText(androidx.databinding.ObservableField<java.lang.String> ModelExpireDateText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsBackVisible(androidx.databinding.ObservableBoolean ModelIsBackVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the pending bits in one locked step; a change arriving while this
        // method runs sets fresh bits and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at null or false, which is exactly what the views receive when the
        // model, or the field read from it, is null.
        java.lang.String modelExpireDateTextGet = null;
        boolean modelIsBackVisibleGet = false;
        java.lang.String modelNumberTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelNumberText = null;
        int modelExpiredEditIsExpiredEditViewGone = 0;
        int modelIsIssueDateIsIssueDateViewGone = 0;
        java.lang.String modelBackImageFile = null;
        java.lang.String modelInitNumberHint = null;
        int modelIsFrontVisibleViewVisibleViewGone = 0;
        androidx.databinding.ObservableField<java.lang.String> modelExpireDateText = null;
        java.lang.String modelName = null;
        int modelIsExpiryDateIsExpiryDateViewGone = 0;
        int modelIsBackVisibleViewVisibleViewGone = 0;
        java.lang.String modelInitTitleStage2 = null;
        java.lang.String modelIssueDateTextGet = null;
        java.lang.String modelInitTitle = null;
        java.lang.String modelInitTitleStage1 = null;
        com.torronix.views.uploaddocuments.DocumentsData model = mModel;
        androidx.databinding.ObservableField<java.lang.String> modelIssueDateText = null;
        boolean modelIsIssueDate = false;
        boolean modelExpiredEditIsExpiredEdit = false;
        boolean modelIsExpiryDate = false;
        java.lang.String modelFrontImageFile = null;
        androidx.databinding.ObservableBoolean modelIsFrontVisible = null;
        boolean modelIsFrontVisibleGet = false;
        androidx.databinding.ObservableBoolean modelIsBackVisible = null;

        // Plain, non-observable model values are re-read only when the model is replaced (0x20) or
        // everything is invalidated (0x40); a change to them inside the same model is not shown
        // until one of those happens.
        if ((dirtyFlags & 0x60L) != 0) {



                if (model != null) {
                    // read model.initTitleStage2()
                    modelInitTitleStage2 = model.initTitleStage2();
                    // read model.initTitle()
                    modelInitTitle = model.initTitle();
                    // read model.initNumberHint()
                    modelInitNumberHint = model.initNumberHint();
                    // read model.name
                    modelName = model.getName();
                    // read model.frontImageFile
                    modelFrontImageFile = model.getFrontImageFile();
                    // read model.initTitleStage1()
                    modelInitTitleStage1 = model.initTitleStage1();
                    // read model.expiredEdit
                    modelExpiredEditIsExpiredEdit = model.isExpiredEdit();
                    // read model.expiryDate
                    modelIsExpiryDate = model.isExpiryDate();
                    // read model.backImageFile
                    modelBackImageFile = model.getBackImageFile();
                    // read model.issueDate
                    modelIsIssueDate = model.isIssueDate();
                }
            if ((dirtyFlags & 0x60L) != 0) {
                if (modelExpiredEditIsExpiredEdit) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x60L) != 0) {
                if (modelIsExpiryDate) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x60L) != 0) {
                if (modelIsIssueDate) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


            // read model.expiredEdit ? View.VISIBLE : View.GONE
            modelExpiredEditIsExpiredEditViewGone = ((modelExpiredEditIsExpiredEdit) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read model.issueDate ? View.VISIBLE : View.GONE
            modelIsIssueDateIsIssueDateViewGone = ((modelIsIssueDate) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read model.expiryDate ? View.VISIBLE : View.GONE
            modelIsExpiryDateIsExpiryDateViewGone = ((modelIsExpiryDate) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: typing in etIssueDate leaves only bit 0x1 set, so 0x1 & 0x61 is nonzero and
        // this block re-reads issueDateText while the 0x60 block and the other field blocks are
        // skipped.
        if ((dirtyFlags & 0x61L) != 0) {


                if (model != null) {
                    // read model.issueDateText
                    modelIssueDateText = model.getIssueDateText();
                }
                // Called even when the field is null so slot 0 drops any observable from a
                // previous model; otherwise an old model's field could still mark this binding
                // dirty.
                updateRegistration(0, modelIssueDateText);


                if (modelIssueDateText != null) {
                    // read model.issueDateText.get()
                    modelIssueDateTextGet = modelIssueDateText.get();
                }
        }
        // numberText is watched through slot 1 and bit 0x2; the hint on the same view is set
        // separately, from initNumberHint in the 0x60 block.
        if ((dirtyFlags & 0x62L) != 0) {


                if (model != null) {
                    // read model.numberText
                    modelNumberText = model.getNumberText();
                }
                updateRegistration(1, modelNumberText);


                if (modelNumberText != null) {
                    // read model.numberText.get()
                    modelNumberTextGet = modelNumberText.get();
                }
        }
        // One ObservableBoolean drives both ivFront and tvFront, so the two always share one
        // visibility, with false giving GONE.
        if ((dirtyFlags & 0x64L) != 0) {


                if (model != null) {
                    // read model.isFrontVisible
                    modelIsFrontVisible = model.isFrontVisible();
                }
                updateRegistration(2, modelIsFrontVisible);


                if (modelIsFrontVisible != null) {
                    // read model.isFrontVisible.get()
                    modelIsFrontVisibleGet = modelIsFrontVisible.get();
                }
            if((dirtyFlags & 0x64L) != 0) {
                if(modelIsFrontVisibleGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


            // read model.isFrontVisible.get() ? View.VISIBLE : View.GONE
            modelIsFrontVisibleViewVisibleViewGone = ((modelIsFrontVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // expireDateText is watched through slot 3 and bit 0x8, while the visibility of
        // etExpiryDate comes from model.isExpiryDate() instead.
        if ((dirtyFlags & 0x68L) != 0) {


                if (model != null) {
                    // read model.expireDateText
                    modelExpireDateText = model.getExpireDateText();
                }
                updateRegistration(3, modelExpireDateText);


                if (modelExpireDateText != null) {
                    // read model.expireDateText.get()
                    modelExpireDateTextGet = modelExpireDateText.get();
                }
        }
        // isBackVisible drives ivBackSide and tvBack together through slot 4 and bit 0x10.
        if ((dirtyFlags & 0x70L) != 0) {


                if (model != null) {
                    // read model.isBackVisible
                    modelIsBackVisible = model.isBackVisible();
                }
                updateRegistration(4, modelIsBackVisible);


                if (modelIsBackVisible != null) {
                    // read model.isBackVisible.get()
                    modelIsBackVisibleGet = modelIsBackVisible.get();
                }
            if((dirtyFlags & 0x70L) != 0) {
                if(modelIsBackVisibleGet) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


            // read model.isBackVisible.get() ? View.VISIBLE : View.GONE
            modelIsBackVisibleViewVisibleViewGone = ((modelIsBackVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only invalidateAll sets 0x40, so text watchers, the BindingAdapters calls and click
        // listeners are applied after construction or a full invalidation, never on setModel or a
        // field change.
        if ((dirtyFlags & 0x40L) != 0) {

            com.torronix.utils.BindingAdapters.startListen(this.etExpiryDate, true);
            // Attaches a watcher whose text-change step calls etExpiryDateandroidTextAttrChanged,
            // so each edit reaches the model; the three null arguments add no other callbacks.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etExpiryDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etExpiryDateandroidTextAttrChanged);
            com.torronix.utils.BindingAdapters.startListen(this.etIssueDate, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etIssueDate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etIssueDateandroidTextAttrChanged);
            com.torronix.utils.BindingAdapters.disableCopyEditText(this.etNumber, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNumberandroidTextAttrChanged);
            this.ivBackSide.setOnClickListener(mCallback8);
            this.ivFront.setOnClickListener(mCallback7);
        }
            // Runs for a new model, a full invalidation, or a change on expireDateText (bit 0x8).
            if ((dirtyFlags & 0x68L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etExpiryDate, modelExpireDateTextGet);
            }
            // Writes every value read in the 0x60 block, so name, titles, hint, image paths and
            // the three date or edit flags change on screen only after setModel or invalidateAll.
            if ((dirtyFlags & 0x60L) != 0) {

                this.etExpiryDate.setVisibility(modelIsExpiryDateIsExpiryDateViewGone);
                this.etIssueDate.setVisibility(modelIsIssueDateIsIssueDateViewGone);
                this.etNumber.setHint(modelInitNumberHint);
                // setImageUrl receives the model's back-side file path plus a drawable resolved
                // through AppCompatResources from the view's own context.
                com.torronix.utils.BindingAdapters.setImageUrl(this.ivBackSide, modelBackImageFile, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivBackSide.getContext(), R.drawable.upload_doc_front));
                com.torronix.utils.BindingAdapters.setImageUrl(this.ivFront, modelFrontImageFile, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivFront.getContext(), R.drawable.upload_doc_front));
                this.expiredEditTextView.setVisibility(modelExpiredEditIsExpiredEditViewGone);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSkip, modelName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, modelInitTitle);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleStage1, modelInitTitleStage1);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleStage2, modelInitTitleStage2);
            }
            if ((dirtyFlags & 0x61L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etIssueDate, modelIssueDateTextGet);
            }
            if ((dirtyFlags & 0x62L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNumber, modelNumberTextGet);
            }
            if ((dirtyFlags & 0x70L) != 0) {

                this.ivBackSide.setVisibility(modelIsBackVisibleViewVisibleViewGone);
                this.tvBack.setVisibility(modelIsBackVisibleViewVisibleViewGone);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                this.ivFront.setVisibility(modelIsFrontVisibleViewVisibleViewGone);
                this.tvFront.setVisibility(modelIsFrontVisibleViewVisibleViewGone);
            }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model.getOnItemClick() != null
        boolean modelGetOnItemClickJavaLangObjectNull = false;
        // model.getAdapterPosition()
        int modelAdapterPosition = 0;
        // model.getOnItemClick()
        com.torronix.recycleradapter.RecyclerAdapter.OnItemClick modelGetOnItemClick = null;
        // Reads mModel once so both null checks and the call use the same model even if setModel
        // runs meanwhile.
        com.torronix.views.uploaddocuments.DocumentsData model = mModel;

        // sourceId is the id given to each click wrapper in the constructor, 1 for ivFront and 2
        // for ivBackSide; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                // Nothing is called when no model is bound or it has no OnItemClick, so taps
                // before setModel are ignored.
                if (modelJavaLangObjectNull) {

                    modelGetOnItemClick = model.getOnItemClick();

                    modelGetOnItemClickJavaLangObjectNull = (modelGetOnItemClick) != (null);
                    if (modelGetOnItemClickJavaLangObjectNull) {

                        // Position is read at tap time, not bind time, so it is whatever the model
                        // reports when the image is pressed.
                        modelAdapterPosition = model.getAdapterPosition();


                        // Source 1 (ivFront) reports the tag "frontImage" and source 2 (ivBackSide)
                        // reports "backImage".
                        modelGetOnItemClick.onClick(callbackArg_0, modelAdapterPosition, "frontImage");
                    }
                }
                break;
            }
            case 2: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    modelGetOnItemClick = model.getOnItemClick();

                    modelGetOnItemClickJavaLangObjectNull = (modelGetOnItemClick) != (null);
                    if (modelGetOnItemClickJavaLangObjectNull) {

                        modelAdapterPosition = model.getAdapterPosition();


                        modelGetOnItemClick.onClick(callbackArg_0, modelAdapterPosition, "backImage");
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
