/*
 * Fills one earnings list item from an EarningsData model in one direction only, with no
 * observable fields. setModel and invalidateAll OR a bit into mDirtyFlags under the object lock
 * and request a rebind. executeBindings takes and clears those bits, reads every value from the
 * model together and writes them all to the views. Amounts pass through
 * StringUtilitiesKt.getCurrency before display, and the model's commission and review flags switch
 * label visibility between VISIBLE and GONE. A tap on the root layout is forwarded to the model's
 * OnItemClick with its adapter position and an empty string.
 */
package com.torronix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torronix.BR;
import com.torronix.R;

/**
 * Implements the click listener interface so the single root-layout wrapper, source id 1, can call
 * back into _internalCallbackOnClick.
 */
public class ItemEarningBindingImpl extends ItemEarningBinding implements com.torronix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * llTags and llAmounts have ids but no bindings; mapBindings places them at slots 12 and 13
     * for the superclass constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llTags, 12);
        sViewsWithIds.put(R.id.llAmounts, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * These four labels are held only in this class, read from slots 10, 11, 8 and 9 in the
     * constructor, and written only inside the model block of executeBindings.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvLabel10;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvLabel11;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvLabel8;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvLabel9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    /**
     * mapBindings returns 14 slots, indices 0 to 13, covering the root, the bound views and the
     * two id-only layouts.
     */
    public ItemEarningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemEarningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are declared, since no model value is observed, which is why
        // onFieldChange can simply return false.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags mapBindings used to locate each bound view.
        this.ivUser.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvLabel10 = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.tvLabel10.setTag(null);
        this.tvLabel11 = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.tvLabel11.setTag(null);
        this.tvLabel8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.tvLabel8.setTag(null);
        this.tvLabel9 = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.tvLabel9.setTag(null);
        this.tvCost.setTag(null);
        this.tvDriverReviews.setTag(null);
        this.tvOrder.setTag(null);
        this.tvReceived.setTag(null);
        this.tvUserID.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback26 = new com.torronix.generated.callback.OnClickListener(this, 1);
        // Called after mCallback26 exists so the first executeBindings can attach it to
        // rootLayout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x2 outright, replacing the all-ones starting value of mDirtyFlags; 0x2 is in
        // both masks tested (0x2 and 0x3), so every value is rebound and the click listener
        // attached.
        synchronized(this) {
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
        // Only BR.model is accepted; other ids return false and change nothing.
        if (BR.model == variableId) {
            setModel((com.torronix.models.EarningsData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.torronix.models.EarningsData Model) {
        // Null is allowed: flag-driven views then become GONE and the text values read straight
        // from the model become null. Bit 0x1 refreshes model values but not the click listener,
        // which stays attached from invalidateAll.
        this.mModel = Model;
        synchronized(this) {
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
        // Takes and clears pending bits in one locked step so a setModel arriving mid-run
        // schedules its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Double modelTotalAmount = null;
        java.lang.String modelDriverAmountAmount = null;
        java.lang.String androidTextTextViewTvLabel11JavaLangStringNull = null;
        java.lang.String modelOrderTitle = null;
        boolean modelReviewed = false;
        java.lang.String modelFetchUserImage = null;
        boolean modelShowCompanyCommission = false;
        int modelShowCompanyCommissionViewVisibleViewGone = 0;
        int modelReviewedViewVisibleViewGone = 0;
        java.lang.String modelFetchUserName = null;
        java.lang.String androidTextTextViewTvUserIDJavaLangStringNull = null;
        java.lang.String androidTextTextViewTvLabel10JavaLangStringNull = null;
        com.torronix.models.EarningsData model = mModel;
        boolean modelShowDriverCommission = false;
        int modelShowDriverCommissionViewVisibleViewGone = 0;
        java.lang.String modelPaymentStatusName = null;
        java.lang.String modelCompanyAmountIs = null;
        java.lang.String modelDriverReviewsAre = null;

        // 0x3 means a new model (0x1) or a full invalidation (0x2); every value is read together,
        // so there is no per-field refresh.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.showDriverCommission()
                    modelShowDriverCommission = model.showDriverCommission();
                    // read model.companyAmountIs()
                    modelCompanyAmountIs = model.companyAmountIs();
                    // read model.showCompanyCommission()
                    modelShowCompanyCommission = model.showCompanyCommission();
                    // read model.driverAmount()
                    modelDriverAmountAmount = model.driverAmount();
                    // read model.fetchUserImage()
                    modelFetchUserImage = model.fetchUserImage();
                    // read model.driverReviewsAre()
                    modelDriverReviewsAre = model.driverReviewsAre();
                    // read model.orderTitle
                    modelOrderTitle = model.getOrderTitle();
                    // read model.paymentStatusName
                    modelPaymentStatusName = model.getPaymentStatusName();
                    // read model.fetchUserName()
                    modelFetchUserName = model.fetchUserName();
                    // read model.totalAmount
                    modelTotalAmount = model.getTotalAmount();
                    // read model.reviewed
                    modelReviewed = model.isReviewed();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if (modelShowDriverCommission) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (modelShowCompanyCommission) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (modelReviewed) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


            // read model.showDriverCommission() ? View.VISIBLE : View.GONE
            modelShowDriverCommissionViewVisibleViewGone = ((modelShowDriverCommission) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read model.companyAmountIs().getCurrency()
            androidTextTextViewTvLabel11JavaLangStringNull = com.torronix.utils.StringUtilitiesKt.getCurrency(modelCompanyAmountIs);
            // read model.showCompanyCommission() ? View.VISIBLE : View.GONE
            modelShowCompanyCommissionViewVisibleViewGone = ((modelShowCompanyCommission) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read model.driverAmount().getCurrency()
            androidTextTextViewTvLabel10JavaLangStringNull = com.torronix.utils.StringUtilitiesKt.getCurrency(modelDriverAmountAmount);
            // read model.totalAmount.getCurrency()
            androidTextTextViewTvUserIDJavaLangStringNull = com.torronix.utils.StringUtilitiesKt.getCurrency(modelTotalAmount);
            // read model.reviewed ? View.VISIBLE : View.GONE
            modelReviewedViewVisibleViewGone = ((modelReviewed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Bit 0x2 comes only from invalidateAll, so the root click listener is set after
        // construction or a full invalidation, not on each setModel.
        if ((dirtyFlags & 0x2L) != 0) {

            this.rootLayout.setOnClickListener(mCallback26);
        }
        // tvLabel8 and tvLabel10 follow showDriverCommission, tvLabel9 and tvLabel11 follow
        // showCompanyCommission, and tvDriverReviews follows reviewed, with false giving GONE. The
        // driverAmount currency text fills both tvLabel10 and tvCost, and the totalAmount currency
        // text fills tvUserID.
        if ((dirtyFlags & 0x3L) != 0) {

            // Passes the model's fetchUserImage value and the placeholder_image_profile drawable,
            // resolved from ivUser's own context, to setImageUrl.
            com.torronix.utils.BindingAdapters.setImageUrl(this.ivUser, modelFetchUserImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivUser.getContext(), R.drawable.placeholder_image_profile));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel10, androidTextTextViewTvLabel10JavaLangStringNull);
            this.tvLabel10.setVisibility(modelShowDriverCommissionViewVisibleViewGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel11, androidTextTextViewTvLabel11JavaLangStringNull);
            this.tvLabel11.setVisibility(modelShowCompanyCommissionViewVisibleViewGone);
            this.tvLabel8.setVisibility(modelShowDriverCommissionViewVisibleViewGone);
            this.tvLabel9.setVisibility(modelShowCompanyCommissionViewVisibleViewGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCost, androidTextTextViewTvLabel10JavaLangStringNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDriverReviews, modelDriverReviewsAre);
            this.tvDriverReviews.setVisibility(modelReviewedViewVisibleViewGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrder, modelOrderTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReceived, modelPaymentStatusName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserID, androidTextTextViewTvUserIDJavaLangStringNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, modelFetchUserName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model.getOnItemClick()
        com.torronix.recycleradapter.RecyclerAdapter.OnItemClick modelGetOnItemClick = null;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model.getOnItemClick() != null
        boolean modelGetOnItemClickJavaLangObjectNull = false;
        // model.getAdapterPosition()
        int modelAdapterPosition = 0;
        // Reads mModel once so the null checks and the call all use the same model.
        com.torronix.models.EarningsData model = mModel;

        modelJavaLangObjectNull = (model) != (null);
        // Taps before a model is bound, or on a model with no OnItemClick, do nothing.
        if (modelJavaLangObjectNull) {

            modelGetOnItemClick = model.getOnItemClick();

            modelGetOnItemClickJavaLangObjectNull = (modelGetOnItemClick) != (null);
            if (modelGetOnItemClickJavaLangObjectNull) {

                // Position is read when the row is tapped, not when it was bound.
                modelAdapterPosition = model.getAdapterPosition();


                // This row has one clickable source, so the third argument is an empty string
                // rather than a tag naming the tapped part.
                modelGetOnItemClick.onClick(callbackArg_0, modelAdapterPosition, "");
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
