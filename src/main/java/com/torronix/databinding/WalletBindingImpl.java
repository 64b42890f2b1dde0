/*
 * Binds the wallet screen's views to a WalletVM view model through Android data binding. The
 * constructor sorts the inflated hierarchy into thirteen slots and hands them to the base class as
 * typed views. setViewModel and the observable callbacks only set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes those bits, reads the view model once and pushes text,
 * visibility, click listeners and the adapter into the views. The included no-data layout is a
 * child binding; this class forwards invalidation and the lifecycle owner to it and runs its
 * pending bindings. Every read and write of mDirtyFlags holds this object's lock.
 */
package com.torronix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torronix.BR;

public class WalletBindingImpl extends WalletBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots, index 0 to 12, match the size of the array that mapBindings fills in the
        // public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The no-data layout sits inside the view at slot 2, the LinearLayout, and its binding
        // object is stored at slot 8, which the private constructor reads back as mboundView21.
        sIncludes.setIncludes(2, 
            new String[] {"layout_no_data_found"},
            new int[] {8},
            new int[] {com.torronix.R.layout.layout_no_data_found});
        // Views that have an id but no binding expression get fixed slots 9 to 12, so they can
        // still be passed to the base class; unlike the expression-driven views, they are not
        // given setTag(null) below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torronix.R.id.nsvScroll, 9);
        sViewsWithIds.put(com.torronix.R.id.ivImage, 10);
        sViewsWithIds.put(com.torronix.R.id.tvCreditAmount, 11);
        sViewsWithIds.put(com.torronix.R.id.btnTopUp, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final com.torronix.databinding.LayoutNoDataFoundBinding mboundView21;
    // listeners
    @Nullable
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    /**
     * The inflated root is scanned once by mapBindings, and the private constructor casts the slot
     * array it returns; a view of another type in a slot fails there with a ClassCastException.
     */
    public WalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private WalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots this binding can hold, matching local field ids
        // 0 to 3 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Each view driven by an expression has its tag cleared once the slot array has located
        // it.
        this.btnPayout.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.torronix.databinding.LayoutNoDataFoundBinding) bindings[8];
        // Marking the included binding as contained ties it to this one, so its work is run from
        // executeBindings here through executeBindingsOn.
        setContainedBinding(this.mboundView21);
        this.rvWallet.setTag(null);
        this.tvAmount.setTag(null);
        this.tvHoldAmount.setTag(null);
        this.tvWallet.setTag(null);
        setRootTag(root);
        // Schedules the first full pass; with no view model set yet, it hides btnPayout, clears
        // the listeners and the adapter, and leaves tvWallet and tvHoldAmount visible.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is not one of the mapped flags, but every mask executeBindings tests (0x30,
                // 0x31, 0x32, 0x34, 0x38) contains it, so the next pass re-evaluates every
                // expression; assigning instead of OR-ing drops narrower bits already pending.
                mDirtyFlags = 0x20L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately to be
        // rebound in full as well.
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, since this binding runs it at the end
        // of executeBindings.
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known here; any other id changes nothing and returns
        // false. A value that is not a WalletVM fails the cast with a ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.torronix.views.wallet.WalletVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torronix.views.wallet.WalletVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 lies inside masks 0x30, 0x31, 0x32, 0x34, 0x38 and 0x3e, so a new view
            // model re-reads every property and re-registers all four observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding is a separate object with its own owner, so the owner is passed
        // down to keep both in step.
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 isPayout, 1
        // walletAmount, 2 holdAmount, 3 isNoData. A true result tells the base class that this
        // binding is now dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsPayout((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelDataModelWalletAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDataModelHoldAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelDataModelIsNoData((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsPayout(androidx.databinding.ObservableBoolean ViewModelIsPayout, int fieldId) {
        // BR._all is the whole-value change these observables report. Other ids leave the flags
        // untouched and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 1 passes only the 0x3e and 0x32 checks, so a wallet amount change re-reads dataModel
     * and re-sets tvAmount's text alone.
     */
    private boolean onChangeViewModelDataModelWalletAmount(androidx.databinding.ObservableField<java.lang.String> ViewModelDataModelWalletAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 2 reaches only the 0x34 branches, which update tvHoldAmount's text and visibility
     * together.
     */
    private boolean onChangeViewModelDataModelHoldAmount(androidx.databinding.ObservableField<java.lang.String> ViewModelDataModelHoldAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 3 reaches only the 0x38 branches, which set tvWallet's visibility and the included
     * layout's isVisible variable from the same boolean.
     */
    private boolean onChangeViewModelDataModelIsNoData(androidx.databinding.ObservableBoolean ViewModelDataModelIsNoData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means that a change arriving while views
        // are being updated sets fresh bits for another pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at its empty value: null, false, or 0, which equals View.VISIBLE. It
        // keeps that value whenever the view model or an object on the path to the value is null.
        int viewModelDataModelIsNoDataViewVISIBLEViewGONE = 0;
        boolean viewModelDataModelIsNoData01 = false;
        java.lang.String viewModelDataModelWalletAmountGet = null;
        androidx.databinding.ObservableBoolean viewModelIsPayout = null;
        boolean viewModelIsPayoutGet = false;
        int viewModelIsPayoutViewVISIBLEViewGONE = 0;
        com.torronix.recycleradapter.RecyclerAdapter<com.torronix.views.wallet.TransactionData> viewModelGetAdapter = null;
        int viewModelDataModelHoldAmountEqualsViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelDataModelHoldAmount = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDataModelWalletAmount = null;
        java.lang.String viewModelDataModelHoldAmountGet = null;
        com.torronix.views.wallet.WalletVM viewModel = mViewModel;
        boolean viewModelDataModelHoldAmountEqual0 = false;
        com.torronix.views.wallet.UniversalModel viewModelDataModel = null;
        androidx.databinding.ObservableBoolean viewModelDataModelIsNoData = null;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;

        // 0x3f covers flags 0 to 4 plus the 0x20 full-invalidate bit; with none of them set,
        // nothing is read and only the included binding is executed at the end.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 means that isPayout changed, the view model was replaced, or everything was
            // invalidated.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPayout
                        viewModelIsPayout = viewModel.isPayout();
                    }
                    // Registering slot 0 with the observable just read replaces the one held
                    // before, so after a view model swap the old model's isPayout no longer marks
                    // this binding dirty.
                    updateRegistration(0, viewModelIsPayout);


                    if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModelIsPayout != null) {
                            // read viewModel.isPayout.get()
                            viewModelIsPayoutGet = viewModelIsPayout.get();
                        }
                        if((dirtyFlags & 0x31L) != 0) {
                            if(viewModelIsPayoutGet) {
                                    // These bits are set only on the local copy and lie above
                                    // every mask tested later, so they do not change which blocks
                                    // run.
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                            }
                        }


                        // read viewModel.isPayout.get() ? View.VISIBLE : View.GONE
                        viewModelIsPayoutViewVISIBLEViewGONE = ((viewModelIsPayoutGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
            }

            // The adapter and the click listener depend only on the view model reference; with a
            // null view model both locals stay null and the views are cleared further down.
            if (((dirtyFlags & 0x30L) != 0) && (viewModel != null)) {

                    // read viewModel.getAdapter()
                    viewModelGetAdapter = viewModel.getAdapter();


                // read (viewModel::onClick)
                if (mViewModelOnClickAndroidViewViewOnClickListener == null) {
                    // One listener object is created the first time it is needed and then reused,
                    // with only its target view model swapped.
                    mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // Inside this branch the view model is non-null, so setValue returns the shared
                // instance itself.
                viewModelOnClickAndroidViewViewOnClickListener = mViewModelOnClickAndroidViewViewOnClickListener.setValue(viewModel);
            }
            // Any of flags 1 to 4, or the full-invalidate bit, needs dataModel read first, because
            // all three of its observables hang off it.
            if ((dirtyFlags & 0x3eL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.dataModel
                        viewModelDataModel = viewModel.getDataModel();
                    }


                    if ((dirtyFlags & 0x32L) != 0) {

                            if (viewModelDataModel != null) {
                                // read viewModel.dataModel.walletAmount
                                viewModelDataModelWalletAmount = viewModelDataModel.getWalletAmount();
                            }
                            updateRegistration(1, viewModelDataModelWalletAmount);


                            if (viewModelDataModelWalletAmount != null) {
                                // read viewModel.dataModel.walletAmount.get()
                                viewModelDataModelWalletAmountGet = viewModelDataModelWalletAmount.get();
                            }
                    }
                    if ((dirtyFlags & 0x34L) != 0) {

                            if (viewModelDataModel != null) {
                                // read viewModel.dataModel.holdAmount
                                viewModelDataModelHoldAmount = viewModelDataModel.getHoldAmount();
                            }
                            updateRegistration(2, viewModelDataModelHoldAmount);


                            if (viewModelDataModelHoldAmount != null) {
                                // read viewModel.dataModel.holdAmount.get()
                                viewModelDataModelHoldAmountGet = viewModelDataModelHoldAmount.get();
                            }


                            // read viewModel.dataModel.holdAmount.get().equals("0")
                            viewModelDataModelHoldAmountEqual0 = false;
                            // The comparison is exact string equality: "0" gives GONE, while
                            // "0.00", an empty string or null give VISIBLE.
                            if((viewModelDataModelHoldAmountGet) != null) {
                                viewModelDataModelHoldAmountEqual0 = (viewModelDataModelHoldAmountGet).equals("0");
                            }
                            if((dirtyFlags & 0x34L) != 0) {
                                if(viewModelDataModelHoldAmountEqual0) {
                                        dirtyFlags |= 0x80L;
                                }
                                else {
                                        dirtyFlags |= 0x40L;
                                }
                            }

                            // read viewModel.dataModel.holdAmount.get().equals("0") ? View.GONE : View.VISIBLE
                            viewModelDataModelHoldAmountEqualsViewGONEViewVISIBLE = ((viewModelDataModelHoldAmountEqual0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    }
                    if ((dirtyFlags & 0x38L) != 0) {

                            if (viewModelDataModel != null) {
                                // read viewModel.dataModel.isNoData
                                viewModelDataModelIsNoData = viewModelDataModel.isNoData();
                            }
                            updateRegistration(3, viewModelDataModelIsNoData);


                            if (viewModelDataModelIsNoData != null) {
                                // read viewModel.dataModel.isNoData.get()
                                viewModelDataModelIsNoData01 = viewModelDataModelIsNoData.get();
                            }
                            // When isNoData is true, tvWallet becomes GONE and true is passed to
                            // the included layout's isVisible variable.
                            if((dirtyFlags & 0x38L) != 0) {
                                if(viewModelDataModelIsNoData01) {
                                        dirtyFlags |= 0x200L;
                                }
                                else {
                                        dirtyFlags |= 0x100L;
                                }
                            }


                            // read viewModel.dataModel.isNoData.get() ? View.GONE : View.VISIBLE
                            viewModelDataModelIsNoDataViewVISIBLEViewGONE = ((viewModelDataModelIsNoData01) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    }
            }
        }



        // Both clickable views get the same listener, so the view model's onClick receives the
        // tapped View as its argument.
        if ((dirtyFlags & 0x30L) != 0) {

                // read (viewModel::onClick)
                this.btnPayout.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
                this.ivBack.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
                com.torronix.utils.BindingAdapters.setRecyclerAdapter(this.rvWallet, viewModelGetAdapter);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // For example, isPayout true gives VISIBLE, and false or a null view model gives GONE.
            this.btnPayout.setVisibility(viewModelIsPayoutViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.mboundView21.setIsVisible(viewModelDataModelIsNoData01);
            this.tvWallet.setVisibility(viewModelDataModelIsNoDataViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // tvAmount gets null text when the view model, dataModel or walletAmount is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, viewModelDataModelWalletAmountGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.tvHoldAmount.setVisibility(viewModelDataModelHoldAmountEqualsViewGONEViewVISIBLE);
            // The visibility and the text come from the same read of holdAmount, so they cannot
            // disagree within one pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHoldAmount, viewModelDataModelHoldAmountGet);
        }
        // Runs the included layout's pending bindings after its isVisible variable was set above,
        // so it reflects that value in this same pass.
        executeBindingsOn(mboundView21);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.torronix.views.wallet.WalletVM value;
        /**
         * Returns null for a null view model, so a caller gets no listener that would call onClick
         * on null; the stored value is replaced either way.
         */
        public OnClickListenerImpl setValue(com.torronix.views.wallet.WalletVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Depends on setValue having stored a non-null view model before this listener was
            // attached.
            value.onClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isPayout
        flag 1 (0x2L): viewModel.dataModel.walletAmount
        flag 2 (0x4L): viewModel.dataModel.holdAmount
        flag 3 (0x8L): viewModel.dataModel.isNoData
        flag 4 (0x10L): viewModel
    flag mapping end*/
}
