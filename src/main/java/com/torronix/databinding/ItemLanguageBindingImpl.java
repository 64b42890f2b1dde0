/*
 * Binds one language row: a flag image and a radio button take their drawable, text and checked
 * state from a Language model, and clicks on the row or the radio button go to the model's item
 * click handler. setModel stores the model and sets dirty bit 0x1, and invalidateAll sets bit 0x2.
 * Each of these requests a rebind, and executeBindings then reads and clears the flags under the
 * object lock before updating the views. Click handlers read mModel when the click happens, so
 * they always use the latest model set.
 */
package com.torronix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torronix.BR;

public class ItemLanguageBindingImpl extends ItemLanguageBinding implements com.torronix.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings gets no included-layout table and no id-based view table.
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
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    public ItemLanguageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: 0 is the root layout, 1 the flag image and 2 the radio
        // button, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            );
        // Each tag is reset once its view sits in the bindings array.
        this.ivFlag.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvRadio.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback25 = new com.torronix.generated.callback.OnClickListener(this, 1);
        mCallback26 = new com.torronix.generated.callback.OnClickListener(this, 2);
        // Must follow the listener creation, because the 0x2 pass it schedules attaches those
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; a pending 0x1 is not lost, because both masks in
                // executeBindings match 0x2.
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
        // Only BR.model is accepted and any other id returns false; a value of the wrong type
        // fails the cast with ClassCastException.
        if (BR.model == variableId) {
            setModel((com.torronix.models.Language) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.torronix.models.Language Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps a pending 0x2, so setModel right after invalidateAll gives 0x2 | 0x1 = 0x3
            // and both branches of executeBindings run.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, in line with the zero local field count passed to the
        // superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setModel during the view updates
        // sets a fresh bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelLanguageText = null;
        com.torronix.models.Language model = mModel;
        android.graphics.drawable.Drawable modelLanguageFlag = null;
        boolean modelIsChecked = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the defaults: no flag drawable, null text and an unchecked
                // button.
                if (model != null) {
                    // read model.languageFlag()
                    modelLanguageFlag = model.languageFlag();
                    // read model.languageText()
                    modelLanguageText = model.languageText();
                    // read model.isChecked()
                    modelIsChecked = model.isChecked();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.torronix.utils.BindingAdapters.setImageUrl(this.ivFlag, (java.lang.String) null, modelLanguageFlag);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rvRadio, modelIsChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rvRadio, modelLanguageText);
        }
        // Only a full invalidation attaches listeners; a later setModel alone gives 0x1 and leaves
        // them as they are.
        if ((dirtyFlags & 0x2L) != 0) {

            this.rootLayout.setOnClickListener(mCallback25);
            this.rvRadio.setOnClickListener(mCallback26);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.torronix.models.Language model = mModel;



        // The two cases run the same steps and differ only in which clicked view arrives as
        // callbackArg_0.
        switch(sourceId) {
            case 1: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    com.torronix.recycleradapter.RecyclerAdapter.OnItemClick modelOnItemClick = model.getOnItemClick();

                    boolean modelOnItemClickJavaLangObjectNull = false;
                    modelOnItemClickJavaLangObjectNull = (modelOnItemClick) != (null);
                    if (modelOnItemClickJavaLangObjectNull) {




                        int javaLangIntegerGetAdapterPosition1 = model.getAdapterPosition();

                        // The third argument is always the empty string; nothing is called when
                        // the model or its OnItemClick is null.
                        modelOnItemClick.onClick(callbackArg_0, javaLangIntegerGetAdapterPosition1, "");
                    }
                }
                break;
            }
            case 2: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    com.torronix.recycleradapter.RecyclerAdapter.OnItemClick modelOnItemClick1 = model.getOnItemClick();

                    boolean modelOnItemClickJavaLangObjectNull1 = false;
                    modelOnItemClickJavaLangObjectNull1 = (modelOnItemClick1) != (null);
                    if (modelOnItemClickJavaLangObjectNull1) {




                        int javaLangIntegerGetAdapterPosition = model.getAdapterPosition();

                        modelOnItemClick1.onClick(callbackArg_0, javaLangIntegerGetAdapterPosition, "");
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/


}
