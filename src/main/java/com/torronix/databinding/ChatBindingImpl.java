/*
 * Connects a chat screen layout to a ChatVM. The message field is kept in sync both ways with the
 * view model's observable message. The back and send icons share one click listener that forwards
 * to ChatVM.onClick, and the RecyclerView gets the view model's chat adapter. Setters and
 * observable callbacks only set bits in mDirtyFlags and request a rebind; executeBindings later
 * takes those bits and updates just the views they cover. Typed edits travel back through
 * etMessageandroidTextAttrChanged into viewModel.message, whose change notification then marks the
 * text binding dirty again.
 */
package com.torronix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torronix.BR;

/**
 * Binds ChatVM to chat: back and send clicks, the typed message (two-way) and the messages list.
 */
public class ChatBindingImpl extends ChatBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression get fixed slots after the tagged views:
        // indices 5 to 7 follow slots 0 to 4, giving the 8 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torronix.R.id.ivProfile, 5);
        sViewsWithIds.put(com.torronix.R.id.tvJobIs, 6);
        sViewsWithIds.put(com.torronix.R.id.tvPhone, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etMessageandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the text watcher sees etMessage change and pushes the current text into
        // viewModel.message; nothing is written if the view model or its message field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.message.get()
            //         is viewModel.message.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etMessage);
            com.torronix.views.chat.ChatVM viewModel = mViewModel;
            androidx.databinding.ObservableField<java.lang.String> viewModelMessage = null;

            if ((viewModel) != (null)) {
                viewModelMessage = viewModel.getMessage();
                if ((viewModelMessage) != (null)) {
                    // Setting the field notifies its observers; because executeBindings registered
                    // it as local field 0, this sets bit 0x1 and schedules a pass that writes the
                    // same text back.
                    viewModelMessage.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns 8 views, indexed by tag or by
        // sViewsWithIds, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields (only viewModel.message); indices pick
        // each view, e.g. bindings[3] is the message field and bindings[5] the profile image.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Clears the tags mapBindings used to locate these views.
        this.etMessage.setTag(null);
        this.ivBack.setTag(null);
        this.ivSend.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvChat.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 lies within masks 0x7, 0x6 and 0x4, so the next pass rebinds every view
                // and also installs the text watcher, which only this bit does.
                mDirtyFlags = 0x4L;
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
        // Only the viewModel variable exists here; any other id returns false so the caller knows
        // it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.torronix.views.chat.ChatVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.torronix.views.chat.ChatVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls in masks 0x7 and 0x6, so the next pass re-reads message, adapter and
            // click listener from the new view model; the message field is re-registered there,
            // not here.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelMessage, int fieldId) {
        // ObservableField.set reports BR._all, so a message change sets bit 0x1; returning true
        // tells the base class a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the same lock the setters use means a change arriving
        // mid-pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelMessage = null;
        java.lang.String viewModelMessageGet = null;
        com.torronix.recycleradapter.RecyclerAdapter<com.torronix.views.chat.ChatModel> viewModelChatAdapter = null;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;
        com.torronix.views.chat.ChatVM viewModel = mViewModel;

        // Example: with only the message changed the flags are 0x1, so the message is read, the
        // 0x6 block is skipped and only setText runs below.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.message
                        viewModelMessage = viewModel.getMessage();
                    }
                    // Moves the listener onto the current message field as local field 0, dropping
                    // any on a previous view model's field; a null field just unregisters.
                    updateRegistration(0, viewModelMessage);


                    if (viewModelMessage != null) {
                        // read viewModel.message.get()
                        viewModelMessageGet = viewModelMessage.get();
                    }
            }
            if ((dirtyFlags & 0x6L) != 0) {

                    // One OnClickListenerImpl is created lazily and reused; setValue points it at
                    // the new view model.
                    if (viewModel != null) {
                        // read viewModel.chatAdapter
                        viewModelChatAdapter = viewModel.getChatAdapter();
                        // read viewModel::onClick
                        viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Both icons share a listener, so ChatVM.onClick must tell them apart by the view
            // passed; with a null view model the listener is null and clicks are cleared.
            this.ivBack.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.ivSend.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            com.torronix.utils.BindingAdapters.setRecyclerAdapter(this.rvChat, viewModelChatAdapter);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Installed only on a full refresh, since the same inverse listener stays valid across
            // view model changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMessage, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMessageandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMessage, viewModelMessageGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.torronix.views.chat.ChatVM value;
        public OnClickListenerImpl setValue(com.torronix.views.chat.ChatVM value) {
            this.value = value;
            // Returning null for a null view model lets the caller set no listener rather than one
            // that would call into null.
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
        flag 0 (0x1L): viewModel.message
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
