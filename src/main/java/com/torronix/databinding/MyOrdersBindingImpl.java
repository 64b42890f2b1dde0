/*
 * Binds the my_orders screen to a MyOrdersVM. mDirtyFlags records what changed (0x1 the noData
 * field, 0x2 the showShimer field, 0x4 a new view model, 0x8 a full refresh), and executeBindings
 * applies only the groups whose mask matches. The two ObservableFields are watched through local
 * field slots 0 and 1, so a change in either reaches onFieldChange, sets its bit and triggers a
 * rebind. The included no_data layout is a child binding that is invalidated, checked for pending
 * work, given the lifecycle owner and executed together with this one.
 */
package com.torronix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torronix.BR;
import com.torronix.R;
import com.torronix.models.bookingmodel.BookingModel;
import com.torronix.recycleradapter.RecyclerAdapter;
import com.torronix.views.myorders.MyOrdersVM;

@SuppressWarnings("unchecked")
public class MyOrdersBindingImpl extends MyOrdersBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The no_data layout is included at slot 8 of the 14-slot bindings array, and views that
        // have ids but no expressions take slots 9 to 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"no_data"},
            new int[] {8},
            new int[] {R.layout.no_data});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvBookingsAre, 9);
        sViewsWithIds.put(R.id.rbUpcoming, 10);
        sViewsWithIds.put(R.id.rbPast, 11);
        sViewsWithIds.put(R.id.calendarView, 12);
        sViewsWithIds.put(R.id.nsvScroll, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This is the child binding for the included no_data layout; the only value it receives here
     * is setIsVisible.
     */
    @NonNull
    private final com.torronix.databinding.NoDataBinding mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * These are nullable because slots 5 to 7 are bound only when mapBindings found a view there,
     * and they receive no values after construction.
     */
    @Nullable
    private final com.torronix.databinding.ShimerOrderBinding mboundView41;
    @Nullable
    private final com.torronix.databinding.ShimerOrderBinding mboundView42;
    @Nullable
    private final com.torronix.databinding.ShimerOrderBinding mboundView43;
    // listeners
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    private long mDirtyFlags = -1L;

    public MyOrdersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MyOrdersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves the observer slots used by updateRegistration(0,
        // noData) and updateRegistration(1, showShimer).
        super(bindingComponent, root, 2
            , (com.torronix.horizontalcalendar.HorizontalCalendarView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.torronix.databinding.NoDataBinding) bindings[8];
        setContainedBinding(this.mboundView01);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView41 = (bindings[5] != null) ? com.torronix.databinding.ShimerOrderBinding.bind((android.view.View) bindings[5]) : null;
        this.mboundView42 = (bindings[6] != null) ? com.torronix.databinding.ShimerOrderBinding.bind((android.view.View) bindings[6]) : null;
        this.mboundView43 = (bindings[7] != null) ? com.torronix.databinding.ShimerOrderBinding.bind((android.view.View) bindings[7]) : null;
        this.radioGroup.setTag(null);
        this.rvMyOrders.setTag(null);
        setRootTag(root);
        // Starting with 0x8 makes the first pass set the listeners, the adapter and both
        // visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 passes every mask (0xc, 0xd, 0xe), so a full refresh re-reads all view model
                // values; the child is invalidated too, so its own views refresh.
                mDirtyFlags = 0x8L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the no_data child also counts as pending for this binding.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((MyOrdersVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MyOrdersVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so both bindings share one lifecycle owner.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls: 0 is noData and 1 is showShimer,
        // and any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoData((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowShimer((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNoData(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelNoData, int fieldId) {
        // Only BR._all, a whole-value change of the field, marks the binding dirty. Any other id
        // is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowShimer(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowShimer, int fieldId) {
        // Same rule as for noData but with bit 0x2, which only the 0xe steps use: a showShimer
        // change alone leaves flags 0x2, so only mboundView4's visibility is recomputed, and the
        // listeners and no_data are untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelNoData = null;
        RecyclerAdapter<BookingModel> viewModelAdapterMyOrder = null;
        int viewModelShowShimerViewVISIBLEViewGONE = 0;
        com.torronix.views.myorders.MyOrdersVM viewModel = mViewModel;
        boolean viewModelNoDataBooleanTrue = false;
        android.widget.RadioGroup.OnCheckedChangeListener viewModelListener = null;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;
        boolean viewModelShowShimerBooleanTrue = false;
        java.lang.Boolean viewModelNoDataBooleanFalse = null;
        java.lang.Boolean viewModelShowShimerBooleanFalse = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShowShimer = null;

        // Example: a noData change alone gives 0x1; 0xc misses, 0xd matches so noData is re-read
        // and the no_data visibility is set, and 0xe misses.
        if ((dirtyFlags & 0xfL) != 0) {



                if ((dirtyFlags & 0xcL) != 0) {

                        // With a null view model the adapter, radio listener and back-click
                        // listener stay null and are passed on as null.
                        if (viewModel != null) {
                            // read viewModel::getAdapterMyOrder
                            viewModelAdapterMyOrder = viewModel.getAdapterMyOrder();
                            // read viewModel::onClick
                            viewModelOnClickAndroidViewViewOnClickListener = ((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel);
                            // read viewModel::getListener
                            viewModelListener = viewModel.getListener();
                        }
                }
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.noData
                            viewModelNoData = viewModel.getNoData();
                        }
                        // Registration runs even when the field is null, replacing the observer on
                        // the previous field, so a view model that hands out a new ObservableField
                        // is then watched on the new one.
                        updateRegistration(0, viewModelNoData);


                        // A null field or null value leaves the Boolean null, and safeUnbox turns
                        // null into false, so the no_data view is told to hide.
                        if (viewModelNoData != null) {
                            // read viewModel.noData.get()
                            viewModelNoDataBooleanFalse = viewModelNoData.get();
                        }
                    // read ViewDataBinding.safeUnbox(viewModel.noData.get())
                    viewModelNoDataBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoDataBooleanFalse);
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showShimer
                            viewModelShowShimer = viewModel.getShowShimer();
                        }
                        updateRegistration(1, viewModelShowShimer);


                        if (viewModelShowShimer != null) {
                            // read viewModel.showShimer.get()
                            viewModelShowShimerBooleanFalse = viewModelShowShimer.get();
                        }
                    // read ViewDataBinding.safeUnbox(viewModel.showShimer.get())
                    viewModelShowShimerBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowShimerBooleanFalse);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelShowShimerBooleanTrue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read ViewDataBinding.safeUnbox(viewModel.showShimer.get()) ? View.VISIBLE : View.GONE
                    viewModelShowShimerViewVISIBLEViewGONE = ((viewModelShowShimerBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // setValue returns null for a null view model, so ivBack then gets no click listener
            // at all.
            this.ivBack.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            com.torronix.utils.BindingAdapters.radioGroupListener(this.radioGroup, viewModelListener);
            com.torronix.utils.BindingAdapters.setRecyclerAdapter(this.rvMyOrders, viewModelAdapterMyOrder);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView01.setIsVisible(viewModelNoDataBooleanTrue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // mboundView4 holds the ShimerOrderBinding views; it is VISIBLE only while showShimer
            // is true and GONE otherwise.
            this.mboundView4.setVisibility(viewModelShowShimerViewVISIBLEViewGONE);
        }
        // The child is executed on every pass, even when none of this binding's masks matched.
        executeBindingsOn(mboundView01);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private MyOrdersVM value;
        /**
         * Returning null for a null value lets the caller hand the result straight to
         * setOnClickListener.
         */
        public OnClickListenerImpl setValue(MyOrdersVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // This dereferences value without a check; it relies on the listener being attached
            // only when setValue was given a non-null view model.
            this.value.onClick(arg0); 
        }
    }
}
