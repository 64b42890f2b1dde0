/*
 * Binds one file Content to the item_file row, putting its description into a TextView and a play
 * or pause icon into ivPlayPause. setModel and invalidateAll set bits in mDirtyFlags and ask for a
 * rebind; executeBindings later takes and clears those bits under a lock and writes the views. No
 * field inside the Content is observed, so a change to a Content already bound shows only after
 * setModel or invalidateAll runs again.
 */
package com.torronix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torronix.BR;

/**
 * Shows one file Content with a play / pause button, which goes to the model's item-click
 * handler.
 */
public class ItemFileBindingImpl extends ItemFileBinding implements com.torronix.generated.callback.OnClickListener.Listener {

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
    @NonNull
    private final android.widget.TextView mboundView2;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the row's tagged views into an array of 3: the root LinearLayout at
        // 0, ivPlayPause at 1 and the description TextView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the layout tags that mapBindings used to find these views, leaving each view's
        // tag free for other code.
        this.ivPlayPause.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.torronix.generated.callback.OnClickListener(this, 1);
        // Marks a full pass pending, so the first executeBindings fills the icon and text even
        // with no model set and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; 0x2 alone is enough, since 0x2 & 0x3 is 2
                // and every step below tests 0x3 or 0x2.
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
            setModel((com.torronix.models.bookingmodel.Content) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.torronix.models.bookingmodel.Content Model) {
        this.mModel = Model;
        synchronized(this) {
            // With only 0x1 set, the icon and text are rewritten, but because 0x1 & 0x2 is 0 the
            // click listener is left as it was.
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
        // Taking and clearing the flags in one locked step means a setModel that runs while the
        // views are being written sets a fresh bit and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mModel once, so the description and the playing state come from the same Content.
        com.torronix.models.bookingmodel.Content model = mModel;
        java.lang.String modelDescription = null;
        boolean modelIsPlaying = false;
        android.graphics.drawable.Drawable modelIsPlayingIcMediaPauseIcMediaPlay = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the description stays null and isPlaying stays false, so the
                // row shows no text and the ic_media_play icon.
                if (model != null) {
                    // read model.description
                    modelDescription = model.getDescription();
                    // read model.isPlaying
                    modelIsPlaying = model.isPlaying();
                }
                // read model.isPlaying ? @android:drawable/ic_media_pause : @android:drawable/ic_media_play
                modelIsPlayingIcMediaPauseIcMediaPlay = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPlayPause.getContext(), modelIsPlaying ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPlayPause, modelIsPlayingIcMediaPauseIcMediaPlay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelDescription);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener is set only on a full invalidate.
            this.ivPlayPause.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The handler gets the view, the adapter position and an empty string. Nothing happens
        // while the model or its handler is null.
        com.torronix.models.bookingmodel.Content model = mModel;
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
