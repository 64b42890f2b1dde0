/*
 * Binds one option row to an Option model: a checkbox shows the option text, and its enabled and
 * checked states come from the model's init flags. Clicks on the row or the checkbox are forwarded
 * to the model's item click handler with the row's adapter position. setModel sets dirty bit 0x1
 * and invalidateAll sets bit 0x2, and executeBindings takes both bits under the object lock. It
 * refreshes the checkbox on either bit but attaches the listeners only on 0x2.
 */
package com.torronix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torronix.BR;

public class ItemOptionCheckboxBindingImpl extends ItemOptionCheckboxBinding implements com.torronix.generated.callback.OnClickListener.Listener {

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
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;

    public ItemOptionCheckboxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills two slots: 0 is the root layout and 1 the checkbox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemOptionCheckboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            );
        // The tag is reset once the view sits in the bindings array.
        this.cbContent.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback45 = new com.torronix.generated.callback.OnClickListener(this, 1);
        mCallback46 = new com.torronix.generated.callback.OnClickListener(this, 2);
        // Placed after the listeners exist, so the 0x2 pass it schedules can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing every bit with 0x2 still triggers the model branch, since 0x3 & 0x2 is
                // nonzero.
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
        if (BR.model == variableId) {
            // Any other variable id returns false; a non-Option value fails this cast.
            setModel((com.torronix.models.Option) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.torronix.models.Option Model) {
        this.mModel = Model;
        synchronized(this) {
            // Example: after invalidateAll the flags are 0x2, and this OR makes them 0x3, so the
            // text, states and listeners are all set on the next pass.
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
        synchronized(this) {
            // The flags are cleared under the lock, so a change made while the views update is
            // marked for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelOption = null;
        com.torronix.models.Option model = mModel;
        boolean modelIsEnabledInit = false;
        boolean modelIsSelectedInit = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the checkbox gets null text and is disabled and unchecked.
                if (model != null) {
                    // read model.isEnabledInit()
                    modelIsEnabledInit = model.isEnabledInit();
                    // read model.isSelectedInit()
                    modelIsSelectedInit = model.isSelectedInit();
                    // read model.getOption()
                    modelOption = model.getOption();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cbContent, modelOption);
            // Enabled and checked states are reapplied from the model on every 0x1 or 0x2 pass,
            // overriding any state the user changed since.
            this.cbContent.setEnabled(modelIsEnabledInit);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbContent, modelIsSelectedInit);
        }
        // Listeners are attached once per full invalidation, not on each model change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.cbContent.setOnClickListener(mCallback46);
            this.rootLayout.setOnClickListener(mCallback45);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.torronix.models.Option model = mModel;



        // Both cases call the same handler; only the view passed as callbackArg_0 differs.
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

                        // Skipped when the model or its handler is null; the last argument is
                        // always the empty string.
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
