/*
 * Binds a ChatModel into a row that holds two text views. Both views get the same message, and
 * isMine decides which one is visible, so exactly one of sent or received shows. Setting the model
 * or invalidating marks bits in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits under the lock, then pushes the text and visibility to the views. No
 * observable fields are tracked, so changes made inside a ChatModel appear only after setModel is
 * called again or the binding is invalidated.
 */
package com.torronix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torronix.BR;

/**
 * Shows one ChatModel message: on the right when the driver sent it, on the left otherwise.
 */
public class ItemChatBindingImpl extends ItemChatBinding {

    /**
     * Both static tables are null because the layout has no included layouts and no views found
     * only by id. mapBindings therefore locates the three views by their binding tags alone.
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
    private final android.widget.LinearLayout mboundView0;
    // listeners

    public ItemChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 2 becomes tvReceived and index 1 becomes tvSent, and the 0 means no observable
        // fields are watched. Clearing the tags afterwards removes the lookup markers once each
        // view is stored.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvReceived.setTag(null);
        this.tvSent.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending model bit is dropped.
                // executeBindings still rebinds everything, because its 0x3 test mask includes
                // this bit.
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
            setModel((com.torronix.views.chat.ChatModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Returns at once, and the views change later in executeBindings. Null is allowed: it shows an
     * empty received bubble, since isMine then stays false.
     */
    public void setModel(@Nullable com.torronix.views.chat.ChatModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside one lock means a setModel that races with this pass sets
            // its bit again and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelMessage = null;
        boolean modelIsMine = false;
        com.torronix.views.chat.ChatModel model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {


                if (model != null) {
                    // read model.message
                    modelMessage = model.getMessage();
                    // read model.isMine
                    modelIsMine = model.isMine();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSent, modelMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReceived, modelMessage);
            // Example: isMine true makes tvSent VISIBLE and tvReceived GONE. False, or a null
            // model, swaps them.
            this.tvSent.setVisibility(((modelIsMine) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            this.tvReceived.setVisibility(((modelIsMine) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
