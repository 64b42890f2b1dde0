/*
 * Binds one pickup route row: one text view shows the model's HTML address, and the other shows a
 * location label followed by the one-based adapter position. Clicking the row passes the view, the
 * model's view holder and the model itself to the model's swipe handler. setModel sets dirty bit
 * 0x1 and invalidateAll sets bit 0x2. executeBindings reads and clears both bits under the object
 * lock, refreshes the texts on either bit and attaches the click listener only on 0x2.
 */
package com.torronix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torronix.BR;
import com.torronix.R;

public class ItemRouteBindingImpl extends ItemRouteBinding implements com.torronix.generated.callback.OnClickListener.Listener {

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
    private final android.view.View.OnClickListener mCallback52;

    public ItemRouteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: 0 is the root layout and 1 and 2 the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemRouteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAddress.setTag(null);
        this.tvLocation.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new com.torronix.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough for a full pass, since both masks in executeBindings match
                // it.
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
            // Other variable ids return false; a value that is not a Pickup fails this cast.
            setModel((com.torronix.models.bookingmodel.Pickup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.torronix.models.bookingmodel.Pickup Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps a pending 0x2, so the listener still gets attached when setModel follows
            // invalidateAll.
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
            // Clearing under the lock gives a change arriving during the update its own later
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int javaLangIntegerAdapterPositionJavaLangIntModel11 = 0;
        android.text.Spanned modelHtmlAddress = null;
        com.torronix.models.bookingmodel.Pickup model = mModel;
        java.lang.String locationText = null;

        // Example: adapterPosition 2 gives the location string, a space and 3; with a null model
        // the position stays 0, so the text ends in 1 and the address is null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.getHtmlAddress()
                    modelHtmlAddress = model.getHtmlAddress();
                    // read model.adapterPosition
                    javaLangIntegerAdapterPositionJavaLangIntModel11 = model.getAdapterPosition();
                }


                // read (model.adapterPosition) + (1)
                javaLangIntegerAdapterPositionJavaLangIntModel11 = (javaLangIntegerAdapterPositionJavaLangIntModel11) + (1);
                // location label, a space and the one-based position
                locationText = this.tvLocation.getResources().getString(R.string.location) + " " + javaLangIntegerAdapterPositionJavaLangIntModel11;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The Spanned from getHtmlAddress is set directly, so its spans are kept in the text
            // view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, modelHtmlAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, locationText);
        }
        // The listener is attached on full invalidations only; a plain model change leaves it in
        // place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.rootLayout.setOnClickListener(mCallback52);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.torronix.models.bookingmodel.Pickup model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // The sourceId is not checked, because only one listener feeds this callback.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {


            com.torronix.recycleradapter.RecyclerAdapter.OnItemSwipe modelOnItemSwipe = model.getOnItemSwipe();

            boolean modelOnItemSwipeJavaLangObjectNull = false;
            modelOnItemSwipeJavaLangObjectNull = (modelOnItemSwipe) != (null);
            if (modelOnItemSwipeJavaLangObjectNull) {




                androidx.recyclerview.widget.RecyclerView.ViewHolder modelViewHolder = model.getViewHolder();

                // Nothing is called when the model or its OnItemSwipe is null.
                modelOnItemSwipe.onClick(callbackArg_0, modelViewHolder, model
);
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
