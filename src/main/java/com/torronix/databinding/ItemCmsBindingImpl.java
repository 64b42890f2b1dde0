/*
 * Binds a CMS to a row with a check image and a title text. On each pass where the model bit or
 * the full-invalidate bit is set, it reads the title, showCheckBox and isChecked. It then picks
 * the image drawable and its visibility from the two flags. Both views share one click listener,
 * attached only on a full-invalidate pass, and each click reads mModel at the moment it happens.
 * Nothing tracks changes inside a CMS, so a new checked state appears only after setModel or
 * invalidateAll.
 */
package com.torronix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torronix.BR;
import com.torronix.R;

/**
 * Shows one CMS link, with its consent checkbox while showCheckBox is true. Both go to the
 * model's item-click handler.
 */
public class ItemCmsBindingImpl extends ItemCmsBinding implements com.torronix.generated.callback.OnClickListener.Listener {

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
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemCmsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCmsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 is taken as the check image and index 2 as the link text. mapBindings was told
        // there are three tagged views, with index 0 as the root.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.ivCheckBox.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLink.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.torronix.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending model bit with the full-invalidate bit. executeBindings
                // still redraws the views, because its 0x3 mask covers both bits, and it also
                // reattaches the listeners.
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
            setModel((com.torronix.models.CMS) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.torronix.models.CMS Model) {
        this.mModel = Model;
        synchronized(this) {
            // Marks only the model bit, so the next pass redraws the image and title but leaves
            // the listeners alone.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torronix.models.CMS model = mModel;
        java.lang.String modelCmsTitle = null;
        boolean modelShowCheckBox = false;
        boolean modelIsChecked = false;
        int modelShowCheckBoxViewVisibleViewGone = 0;
        android.graphics.drawable.Drawable modelIsCheckedIcCheckedIcUnchecked = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.cmsTitle
                    modelCmsTitle = model.getCmsTitle();
                    // read model.showCheckBox
                    modelShowCheckBox = model.getShowCheckBox();
                    // read model.isChecked
                    modelIsChecked = model.isChecked();
                }
                // Example: showCheckBox false, or a null model, gives View.GONE, while true gives
                // View.VISIBLE.
                modelShowCheckBoxViewVisibleViewGone = ((modelShowCheckBox) ? (View.VISIBLE) : (View.GONE));
                // read model.isChecked ? @drawable/ic_checked : @drawable/ic_unchecked
                modelIsCheckedIcCheckedIcUnchecked = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivCheckBox.getContext(), modelIsChecked ? R.drawable.ic_checked : R.drawable.ic_unchecked);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivCheckBox, modelIsCheckedIcCheckedIcUnchecked);
            // A hidden check image still receives its drawable, since the drawable is set before
            // the visibility.
            this.ivCheckBox.setVisibility(modelShowCheckBoxViewVisibleViewGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLink, modelCmsTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listeners are set only on a full invalidate.
            this.ivCheckBox.setOnClickListener(mCallback1);
            // tvLink reuses the listener object given to ivCheckBox, so the handler can tell the
            // two sources apart only by the view it receives.
            this.tvLink.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both views share one callback: the handler gets the view, the adapter position and an
        // empty string. Nothing happens while the model or its handler is null.
        com.torronix.models.CMS model = mModel;
        if (model != null && model.getOnItemClick() != null) {
            model.getOnItemClick().onClick(callbackArg_0, model.getAdapterPosition(), "");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
