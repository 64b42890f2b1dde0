/*
 * Binds a home screen layout to a HomeVM. It maps the inflated views into fields and records in a
 * bit set which view model values have changed, then writes only those values to the views on the
 * next binding pass. setViewModel and invalidateAll set bits in mDirtyFlags and schedule a pass,
 * and a change to any of the 18 observables it registers reaches onFieldChange, which sets the bit
 * for that observable's local id. executeBindings takes and clears the bits under the lock,
 * re-reads the marked values, moves its listeners to the observables it just read, and writes
 * text, visibility, adapters and click listeners. An included no-data layout binding is kept in
 * step by forwarding invalidation, lifecycle owner, pending checks and bindings to it.
 */
package com.torronix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torronix.BR;
import com.torronix.R;
import com.torronix.models.TrackOrderData;
import com.torronix.models.bookingmodel.BookingModel;
import com.torronix.models.bookingmodel.Content;
import com.torronix.recycleradapter.DummyModel;
import com.torronix.recycleradapter.RecyclerAdapter;
import com.torronix.utils.BindingAdapters;
import com.torronix.views.home.HomeVM;

public class HomeBindingImpl extends HomeBinding {

    /**
     * Describes the one included layout: the view in slot 14 hosts a no_data layout whose binding
     * is placed in slot 39 of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to fixed slots 40 to 52, so mapBindings can
     * still put those views into the array by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 53 is the size of the bindings array. It must equal the count passed to mapBindings in
        // the public constructor, and every slot index used in this class must be below it.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(53);
        // The three arrays line up by position: layout name, target slot 39 and layout resource
        // together describe the single include under slot 14.
        sIncludes.setIncludes(14, 
            new String[] {"no_data"},
            new int[] {39},
            new int[] { com.torronix.R.layout.no_data});
        // Each put pairs a resource id with a slot. The constructor casts the object in that slot
        // to a fixed view type, so a slot and the view type in the layout must agree or the cast
        // fails at inflation.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torronix.R.id.fab, 40);
        sViewsWithIds.put(com.torronix.R.id.clToolbar, 41);
        sViewsWithIds.put(com.torronix.R.id.ivMoon, 42);
        sViewsWithIds.put(com.torronix.R.id.tvYouAreOffline, 43);
        sViewsWithIds.put(com.torronix.R.id.clTrackBottom, 44);
        sViewsWithIds.put(com.torronix.R.id.tvSwipe, 45);
        sViewsWithIds.put(com.torronix.R.id.ivArrow, 46);
        sViewsWithIds.put(com.torronix.R.id.tlTabs, 47);
        sViewsWithIds.put(com.torronix.R.id.tvFilter, 48);
        sViewsWithIds.put(com.torronix.R.id.llEta, 49);
        sViewsWithIds.put(com.torronix.R.id.tvEta, 50);
        sViewsWithIds.put(com.torronix.R.id.tvOrderTitle, 51);
        sViewsWithIds.put(com.torronix.R.id.tvRefOrderTitle, 52);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Has no field in the base class. Its only binding is the shared click listener.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Parent of the no-data include. Only its tag is cleared; no value is bound to it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    /**
     * Binding of the included no_data layout from slot 39. Its visibility variable follows
     * trackOrderData.noData.
     */
    @NonNull
    private final com.torronix.databinding.NoDataBinding mboundView141;
    /**
     * Loading container, shown only while trackOrderData.isLoading holds true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    /**
     * Nullable because each shimmer binding is created only when its slot, 34 to 38, holds a view.
     */
    @Nullable
    private final com.torronix.databinding.BookingShimmerBinding mboundView151;
    @Nullable
    private final com.torronix.databinding.BookingShimmerBinding mboundView152;
    @Nullable
    private final com.torronix.databinding.BookingShimmerBinding mboundView153;
    @Nullable
    private final com.torronix.databinding.BookingShimmerBinding mboundView154;
    @Nullable
    private final com.torronix.databinding.BookingShimmerBinding mboundView155;
    /**
     * Shows trackOrderData.addressTitle.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView20;
    /**
     * Shows trackOrderData.addressToShow.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView21;
    /**
     * List that receives the view model's adapterContent.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView29;
    /**
     * Visible only while oldDesign is true, which is the opposite of clDetails2.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView30;
    /**
     * Shows the view model's tripText.
     */
    @NonNull
    private final android.widget.TextView mboundView31;
    /**
     * Shows trackOrderData.headerDesc.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    // listeners
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;

    /**
     * Inflation entry point. mapBindings walks the view tree under root, using the layout's
     * binding tags plus sIncludes and sViewsWithIds, and fills the 53-slot array whose indices the
     * private constructor relies on.
     */
    public HomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type. Views declared in the base class go to super, and the rest
     * go to the private fields here.
     */
    private HomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 18 is the number of observable local fields this binding can register, ids 0 to 17. It
        // matches the cases in onFieldChange and the ids passed to updateRegistration.
        super(bindingComponent, root, 18
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[40]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[46]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[42]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (com.ncorti.slidetoact.SlideToActView) bindings[33]
            , (com.google.android.material.tabs.TabLayout) bindings[47]
            , (android.widget.ToggleButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (android.widget.TextView) bindings[51]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (android.widget.TextView) bindings[52]
            , (android.widget.LinearLayout) bindings[45]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[43]
            );
        // Clearing the binding tags that mapBindings read frees each view's tag for other uses
        // once the view is mapped.
        this.clBottom.setTag(null);
        this.clDetails2.setTag(null);
        this.clYouAreOffline.setTag(null);
        this.cvCurrentLocation.setTag(null);
        this.ivBack.setTag(null);
        this.ivImage.setTag(null);
        this.llBack.setTag(null);
        this.llChatWithCustomer.setTag(null);
        this.llDetails.setTag(null);
        this.llFilter.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        // An included binding has no tag to clear. setContainedBinding attaches the child to this
        // binding, so the child's rebind requests go through this one.
        this.mboundView141 = (com.torronix.databinding.NoDataBinding) bindings[39];
        setContainedBinding(this.mboundView141);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        // A shimmer slot may be empty in the mapped array. The binding is created only when a view
        // is present; otherwise the field stays null.
        this.mboundView151 = bindings[34] != null ? com.torronix.databinding.BookingShimmerBinding.bind((android.view.View) bindings[34]) : null;
        this.mboundView152 = bindings[35] != null ? com.torronix.databinding.BookingShimmerBinding.bind((android.view.View) bindings[35]) : null;
        this.mboundView153 = bindings[36] != null ? com.torronix.databinding.BookingShimmerBinding.bind((android.view.View) bindings[36]) : null;
        this.mboundView154 = bindings[37] != null ? com.torronix.databinding.BookingShimmerBinding.bind((android.view.View) bindings[37]) : null;
        this.mboundView155 = bindings[38] != null ? com.torronix.databinding.BookingShimmerBinding.bind((android.view.View) bindings[38]) : null;
        this.mboundView20 = (androidx.appcompat.widget.AppCompatTextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (androidx.appcompat.widget.AppCompatTextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView29 = (androidx.recyclerview.widget.RecyclerView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (android.widget.LinearLayout) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.navBar.setTag(null);
        this.nsvHome.setTag(null);
        this.rvOrdersList.setTag(null);
        this.rvStatus.setTag(null);
        this.slideView.setTag(null);
        this.toggleButton.setTag(null);
        this.tvDistance.setTag(null);
        this.tvEarnings.setTag(null);
        this.tvLocation.setTag(null);
        this.tvName.setTag(null);
        this.tvOrder.setTag(null);
        this.tvOrderId.setTag(null);
        this.tvRefOrder.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so views get values even before a
        // view model is set. With no view model, booleans read as false, texts as null, and
        // adapters and listeners as null.
        invalidateAll();
    }

    /**
     * 0x80000 is the rebind-everything bit, and every field group test in executeBindings includes
     * it in its mask. Assigning it, instead of OR-ing, still makes every group run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        // Invalidates the included binding too, so its own variables are rewritten on the same
        // pass.
        mboundView141.invalidateAll();
        // Only schedules executeBindings; the views are not touched yet when this method returns.
        requestRebind();
    }

    /**
     * Reports pending work when any dirty bit is set here or in the included no-data binding.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read is inside the lock because onFieldChange and the setters update mDirtyFlags
            // under the same lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView141.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only the viewModel variable id. Any other id returns false and changes nothing, and
     * a value of the wrong type for viewModel fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.torronix.views.home.HomeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, then sets bit 0x40000. That bit is in every group mask, so the next pass
     * re-reads all values and moves every registration to the new model's observables.
     */
    @Override
    public void setViewModel(@Nullable com.torronix.views.home.HomeVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        // Lets anything observing this binding's properties see that the view model changed.
        notifyPropertyChanged(BR.viewModel);
        // Schedules the pass. Setter calls made before it runs share that pass because their bits
        // accumulate in mDirtyFlags.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Also passed to the included binding so both bindings observe with the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView141.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the id given to updateRegistration when the observable was read, so case n
     * maps to dirty bit 1 shifted left by n. For example, a change to tripText arrives as id 11
     * and sets 0x800. Returning true makes the base class schedule a rebind; an unknown id returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTrackOrderDataEarnings((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsOnline((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelTrackOrderDataNoData((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelTrackOrderDataIsChat((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelTrackOrderDataHeaderDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelOldDesign((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelTrackOrderDataAddressTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelTrackOrderDataDistance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelTrackOrderDataBookingStatusTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelTrackOrderDataIsLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelTrackOrderDataAddressToShow((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelTripText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelTrackOrderDataOrderNo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelAddressName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelShowFilters((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelTrackOrderDataOrderRefNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModelTrackOrderDataBookingModel((androidx.databinding.ObservableField<com.torronix.models.bookingmodel.BookingModel>) object, fieldId);
            case 17 :
                return onChangeViewModelTrackOrderDataTrackOrder((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification, BR._all, marks the field dirty; a notification for a
     * specific property id returns false and is ignored. ObservableField.set notifies with BR._all
     * when the value changes, so each such set leads here.
     */
    private boolean onChangeViewModelTrackOrderDataEarnings(androidx.databinding.ObservableField<java.lang.String> ViewModelTrackOrderDataEarnings, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * isOnline uses bit 0x2. That one bit drives the toggle, the title text and three
     * visibilities.
     */
    private boolean onChangeViewModelIsOnline(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsOnline, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * noData uses bit 0x4. It feeds the no-data include and the combined content visibility.
     */
    private boolean onChangeViewModelTrackOrderDataNoData(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelTrackOrderDataNoData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTrackOrderDataIsChat(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelTrackOrderDataIsChat, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTrackOrderDataHeaderDesc(androidx.databinding.ObservableField<java.lang.String> ViewModelTrackOrderDataHeaderDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * oldDesign is an ObservableBoolean, not a Boolean field, but it is marked dirty the same way
     * with bit 0x20.
     */
    private boolean onChangeViewModelOldDesign(androidx.databinding.ObservableBoolean ViewModelOldDesign, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTrackOrderDataAddressTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTrackOrderDataAddressTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTrackOrderDataDistance(androidx.databinding.ObservableField<java.lang.String> ViewModelTrackOrderDataDistance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTrackOrderDataBookingStatusTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTrackOrderDataBookingStatusTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTrackOrderDataIsLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelTrackOrderDataIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTrackOrderDataAddressToShow(androidx.databinding.ObservableField<java.lang.String> ViewModelTrackOrderDataAddressToShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * tripText belongs to the view model itself, not to trackOrderData, so its bit 0x800 is
     * outside the trackOrderData group mask.
     */
    private boolean onChangeViewModelTripText(androidx.databinding.ObservableField<java.lang.String> ViewModelTripText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTrackOrderDataOrderNo(androidx.databinding.ObservableField<java.lang.String> ViewModelTrackOrderDataOrderNo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddressName(androidx.databinding.ObservableField<java.lang.String> ViewModelAddressName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowFilters(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShowFilters, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTrackOrderDataOrderRefNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelTrackOrderDataOrderRefNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 is set only when a new BookingModel is set on this field. Changes inside an
     * existing BookingModel object are not registered here and do not reach the views.
     */
    private boolean onChangeViewModelTrackOrderDataBookingModel(androidx.databinding.ObservableField<com.torronix.models.bookingmodel.BookingModel> ViewModelTrackOrderDataBookingModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * trackOrder uses bit 0x20000, which is part of both the 0xe0000 list mask and the 0xe0004
     * combined mask.
     */
    private boolean onChangeViewModelTrackOrderDataTrackOrder(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelTrackOrderDataTrackOrder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock. A change that arrives while views are being
     * written sets a fresh bit and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every group in this pass works from the same model even if setViewModel
        // runs concurrently.
        HomeVM viewModel = mViewModel;
        TrackOrderData viewModelTrackOrderData = null;
        boolean viewModelIsOnlineGet = false;
        String viewModelIsOnlineOnlineOffline = null;
        // Int locals start at 0, which equals View.VISIBLE. Each value, however, is written to a
        // view only under a mask that also made it be computed.
        int viewModelIsOnlineViewVisibleViewGone = 0;
        int viewModelIsOnlineViewGoneViewVisible = 0;
        int viewModelOldDesignViewGoneViewVisible = 0;
        int viewModelOldDesignNotViewGoneViewVisible = 0;
        RecyclerAdapter<Content> viewModelAdapterContent = null;
        RecyclerAdapter<DummyModel> viewModelAdapterStatus = null;
        RecyclerAdapter<BookingModel> viewModelAdapter = null;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;
        String viewModelTrackOrderDataEarningsGet = null;
        boolean viewModelTrackOrderDataNoDataGet = false;
        boolean viewModelTrackOrderDataNoDataGetNot = false;
        int viewModelTrackOrderDataIsChatViewVisibleViewGone = 0;
        String viewModelTrackOrderDataHeaderDescGet = null;
        String viewModelTrackOrderDataAddressTitleGet = null;
        String viewModelTrackOrderDataDistanceGet = null;
        String viewModelTrackOrderDataBookingStatusTitleGet = null;
        int viewModelTrackOrderDataIsLoadingViewVisibleViewGone = 0;
        String viewModelTrackOrderDataAddressToShowGet = null;
        String viewModelTrackOrderDataOrderNoGet = null;
        String viewModelTrackOrderDataOrderRefNumberGet = null;
        String viewModelTrackOrderDataBookingModelFetchUserName = null;
        String viewModelTrackOrderDataBookingModelFetchUserImage = null;
        String viewModelTrackOrderDataBookingModelOrderTitle = null;
        ObservableField<Boolean> viewModelTrackOrderDataTrackOrder = null;
        Boolean viewModelTrackOrderDataTrackOrderValue = null;
        boolean viewModelTrackOrderDataTrackOrderGet = false;
        int viewModelTrackOrderDataTrackOrderNotViewVisibleViewGone = 0;
        String viewModelTripTextGet = null;
        String viewModelAddressNameGet = null;
        int viewModelShowFiltersViewVisibleViewGone = 0;
        int viewModelTrackOrderDataNoDataTrackOrderViewVisibleViewGone = 0;

        // 0xfffff covers all twenty tracked bits: eighteen fields, the view model and
        // invalidate-all. Any recorded change enters the read phase.
        if ((dirtyFlags & 0xfffffL) != 0) {


                // 0xc0002 is invalidate-all 0x80000, view model 0x40000 and isOnline 0x2. The same
                // shape, 0xc0000 plus one field bit, guards each group below.
                if ((dirtyFlags & 0xc0002L) != 0) {
                        ObservableField<Boolean> viewModelIsOnline = null;
                        if (viewModel != null) {
                            // read viewModel.isOnline
                            viewModelIsOnline = viewModel.isOnline();
                        }
                        // Moves listener id 1 to the isOnline field just read, dropping any
                        // registration on a previous model's field. Passing null only removes the
                        // old one.
                        updateRegistration(1, viewModelIsOnline);


                        // read viewModel.isOnline.get()
                        viewModelIsOnlineGet = ViewDataBinding.safeUnbox(viewModelIsOnline != null ? viewModelIsOnline.get() : null);
                    // Records the chosen branch in bits above the twenty tracked ones. These bits
                    // live only in the local copy and never reach mDirtyFlags.
                    if((dirtyFlags & 0xc0002L) != 0) {
                        if(viewModelIsOnlineGet) {
                                dirtyFlags |= 0x8000000L;
                                dirtyFlags |= 0x200000000L;
                                dirtyFlags |= 0x2000000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                                dirtyFlags |= 0x100000000L;
                                dirtyFlags |= 0x1000000000L;
                        }
                    }

                        // read viewModel.isOnline.get() ? View.GONE : View.VISIBLE
                        viewModelIsOnlineViewGoneViewVisible = viewModelIsOnlineGet ? View.GONE : View.VISIBLE;
                        // read viewModel.isOnline.get() ? View.VISIBLE : View.GONE
                        viewModelIsOnlineViewVisibleViewGone = viewModelIsOnlineGet ? View.VISIBLE : View.GONE;
                        // read viewModel.isOnline.get() ? @string/online : @string/offline
                        viewModelIsOnlineOnlineOffline = tvTitle.getResources().getString(viewModelIsOnlineGet ? R.string.online : R.string.offline);
                }
                // oldDesign group, mask 0xc0020: it runs on invalidate-all, a view model change or
                // oldDesign bit 0x20.
                if ((dirtyFlags & 0xc0020L) != 0) {
                        ObservableBoolean viewModelOldDesign = null;
                        if (viewModel != null) {
                            // read viewModel.oldDesign
                            viewModelOldDesign = viewModel.getOldDesign();
                        }
                        updateRegistration(5, viewModelOldDesign);


                        // ObservableBoolean.get returns a primitive, so only the field itself
                        // needs a null check; a missing field reads as false.
                        boolean viewModelOldDesignGet = false;
                        if (viewModelOldDesign != null) {
                            // read viewModel.oldDesign.get()
                            viewModelOldDesignGet = viewModelOldDesign.get();
                        }
                    if((dirtyFlags & 0xc0020L) != 0) {
                        if(viewModelOldDesignGet) {
                                dirtyFlags |= 0x800000000L;
                        }
                        else {
                                dirtyFlags |= 0x400000000L;
                        }
                    }

                        // read viewModel.oldDesign.get() ? View.GONE : View.VISIBLE
                        viewModelOldDesignViewGoneViewVisible = viewModelOldDesignGet ? View.GONE : View.VISIBLE;
                        // read !viewModel.oldDesign.get()
                        boolean viewModelOldDesignNot = !viewModelOldDesignGet;
                    // Example: oldDesign true gives clDetails2 GONE and, through the negation,
                    // mboundView30 VISIBLE. false gives the reverse, so exactly one of the two is
                    // shown.
                    if((dirtyFlags & 0xc0020L) != 0) {
                        if(viewModelOldDesignNot) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }

                        // read !viewModel.oldDesign.get() ? View.GONE : View.VISIBLE
                        viewModelOldDesignNotViewGoneViewVisible = viewModelOldDesignNot ? View.GONE : View.VISIBLE;
                }
                // Adapters and the click listener come from plain getters with no registration.
                // They are re-read only after setViewModel or invalidateAll, so swapping an
                // adapter inside the same view model does not reach the lists.
                if ((dirtyFlags & 0xc0000L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.adapterContent
                            viewModelAdapterContent = viewModel.getAdapterContent();
                            // read viewModel.adapterStatus
                            viewModelAdapterStatus = viewModel.getAdapterStatus();
                            // read viewModel.adapter
                            viewModelAdapter = viewModel.getAdapter();
                            // One listener object is created on first use and kept in a field, and
                            // each pass points it at the current model. setValue returns null for
                            // a null model, so the views then get a null listener.
                            viewModelOnClickAndroidViewViewOnClickListener = (((mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickAndroidViewViewOnClickListener).setValue(viewModel));
                        }
                }
                // 0xf97dd is every trackOrderData field bit plus 0xc0000. trackOrderData itself is
                // read through a plain getter and is not registered, so a different TrackOrderData
                // instance is seen only after setViewModel or invalidateAll.
                if ((dirtyFlags & 0xf97ddL) != 0) {
                        if (viewModel != null) {
                            viewModelTrackOrderData = viewModel.getTrackOrderData();
                        }


                        if ((dirtyFlags & 0xc0001L) != 0) {
                                ObservableField<String> viewModelTrackOrderDataEarnings = null;
                                if (viewModelTrackOrderData != null) {
                                    viewModelTrackOrderDataEarnings = viewModelTrackOrderData.getEarnings();
                                }
                                // Id 0 ties later sets on earnings to bit 0x1 through
                                // onFieldChange.
                                updateRegistration(0, viewModelTrackOrderDataEarnings);


                                // A missing earnings field leaves the text null instead of
                                // failing.
                                if (viewModelTrackOrderDataEarnings != null) {
                                    viewModelTrackOrderDataEarningsGet = viewModelTrackOrderDataEarnings.get();
                                }
                        }
                        // 0xe0004 also includes trackOrder 0x20000 because the negated noData
                        // value feeds the combined visibility computed after this group. That
                        // value has to be recomputed when either input changes.
                        if ((dirtyFlags & 0xe0004L) != 0) {
                                ObservableField<Boolean> viewModelTrackOrderDataNoData = null;
                                if (viewModelTrackOrderData != null) {
                                    // read viewModel.trackOrderData.noData
                                    viewModelTrackOrderDataNoData = viewModelTrackOrderData.getNoData();
                                }
                                updateRegistration(2, viewModelTrackOrderDataNoData);


                                // read viewModel.trackOrderData.noData.get()
                                viewModelTrackOrderDataNoDataGet = ViewDataBinding.safeUnbox(viewModelTrackOrderDataNoData != null ? viewModelTrackOrderDataNoData.get() : null);
                                // read !viewModel.trackOrderData.noData.get()
                                viewModelTrackOrderDataNoDataGetNot = !viewModelTrackOrderDataNoDataGet;
                            // Bit 0x8000000000L is set when noData is false and is tested after
                            // this group. That is how trackOrder gets read even when only noData
                            // changed.
                            if((dirtyFlags & 0xe0004L) != 0) {
                                if(viewModelTrackOrderDataNoDataGetNot) {
                                        dirtyFlags |= 0x8000000000L;
                                }
                                else {
                                        dirtyFlags |= 0x4000000000L;
                                }
                            }
                        }
                        if ((dirtyFlags & 0xc0008L) != 0) {
                                ObservableField<Boolean> viewModelTrackOrderDataIsChat = null;
                                if (viewModelTrackOrderData != null) {
                                    viewModelTrackOrderDataIsChat = viewModelTrackOrderData.isChat();
                                }
                                updateRegistration(3, viewModelTrackOrderDataIsChat);


                                // A null isChat field or value unboxes to false, which hides the
                                // chat entry.
                                boolean viewModelTrackOrderDataIsChatGet = ViewDataBinding.safeUnbox(viewModelTrackOrderDataIsChat != null ? viewModelTrackOrderDataIsChat.get() : null);
                            if((dirtyFlags & 0xc0008L) != 0) {
                                if(viewModelTrackOrderDataIsChatGet) {
                                        dirtyFlags |= 0x80000000L;
                                }
                                else {
                                        dirtyFlags |= 0x40000000L;
                                }
                            }

                                // read viewModel.trackOrderData.isChat.get() ? View.VISIBLE : View.GONE
                                viewModelTrackOrderDataIsChatViewVisibleViewGone = viewModelTrackOrderDataIsChatGet ? View.VISIBLE : View.GONE;
                        }
                        // headerDesc group, mask 0xc0010. Its text goes to mboundView5.
                        if ((dirtyFlags & 0xc0010L) != 0) {
                                ObservableField<String> viewModelTrackOrderDataHeaderDesc = null;
                                if (viewModelTrackOrderData != null) {
                                    viewModelTrackOrderDataHeaderDesc = viewModelTrackOrderData.getHeaderDesc();
                                }
                                updateRegistration(4, viewModelTrackOrderDataHeaderDesc);


                                if (viewModelTrackOrderDataHeaderDesc != null) {
                                    viewModelTrackOrderDataHeaderDescGet = viewModelTrackOrderDataHeaderDesc.get();
                                }
                        }
                        if ((dirtyFlags & 0xc0040L) != 0) {
                                ObservableField<String> viewModelTrackOrderDataAddressTitle = null;
                                if (viewModelTrackOrderData != null) {
                                    viewModelTrackOrderDataAddressTitle = viewModelTrackOrderData.getAddressTitle();
                                }
                                updateRegistration(6, viewModelTrackOrderDataAddressTitle);


                                if (viewModelTrackOrderDataAddressTitle != null) {
                                    viewModelTrackOrderDataAddressTitleGet = viewModelTrackOrderDataAddressTitle.get();
                                }
                        }
                        // distance group. tvDistance both shows this text and takes the shared
                        // click listener.
                        if ((dirtyFlags & 0xc0080L) != 0) {
                                ObservableField<String> viewModelTrackOrderDataDistance = null;
                                if (viewModelTrackOrderData != null) {
                                    viewModelTrackOrderDataDistance = viewModelTrackOrderData.getDistance();
                                }
                                updateRegistration(7, viewModelTrackOrderDataDistance);


                                if (viewModelTrackOrderDataDistance != null) {
                                    viewModelTrackOrderDataDistanceGet = viewModelTrackOrderDataDistance.get();
                                }
                        }
                        // bookingStatusTitle becomes the text of slideView. Its visibility comes
                        // from the combined noData and trackOrder rule instead.
                        if ((dirtyFlags & 0xc0100L) != 0) {
                                ObservableField<String> viewModelTrackOrderDataBookingStatusTitle = null;
                                if (viewModelTrackOrderData != null) {
                                    viewModelTrackOrderDataBookingStatusTitle = viewModelTrackOrderData.getBookingStatusTitle();
                                }
                                updateRegistration(8, viewModelTrackOrderDataBookingStatusTitle);


                                if (viewModelTrackOrderDataBookingStatusTitle != null) {
                                    viewModelTrackOrderDataBookingStatusTitleGet = viewModelTrackOrderDataBookingStatusTitle.get();
                                }
                        }
                        // isLoading group. Only mboundView15 depends on it.
                        if ((dirtyFlags & 0xc0200L) != 0) {
                                ObservableField<Boolean> viewModelTrackOrderDataIsLoading = null;
                                if (viewModelTrackOrderData != null) {
                                    // read viewModel.trackOrderData.isLoading
                                    viewModelTrackOrderDataIsLoading = viewModelTrackOrderData.isLoading();
                                }
                                updateRegistration(9, viewModelTrackOrderDataIsLoading);


                                // read viewModel.trackOrderData.isLoading.get()
                                boolean viewModelTrackOrderDataIsLoadingGet = ViewDataBinding.safeUnbox(viewModelTrackOrderDataIsLoading != null ? viewModelTrackOrderDataIsLoading.get() : null);
                            if((dirtyFlags & 0xc0200L) != 0) {
                                if(viewModelTrackOrderDataIsLoadingGet) {
                                        dirtyFlags |= 0x200000L;
                                }
                                else {
                                        dirtyFlags |= 0x100000L;
                                }
                            }

                                // read viewModel.trackOrderData.isLoading.get() ? View.VISIBLE : View.GONE
                                viewModelTrackOrderDataIsLoadingViewVisibleViewGone = viewModelTrackOrderDataIsLoadingGet ? View.VISIBLE : View.GONE;
                        }
                        if ((dirtyFlags & 0xc0400L) != 0) {
                                ObservableField<String> viewModelTrackOrderDataAddressToShow = null;
                                if (viewModelTrackOrderData != null) {
                                    viewModelTrackOrderDataAddressToShow = viewModelTrackOrderData.getAddressToShow();
                                }
                                updateRegistration(10, viewModelTrackOrderDataAddressToShow);


                                if (viewModelTrackOrderDataAddressToShow != null) {
                                    viewModelTrackOrderDataAddressToShowGet = viewModelTrackOrderDataAddressToShow.get();
                                }
                        }
                        // orderNo group, mask 0xc1000. Its text goes to tvOrderId.
                        if ((dirtyFlags & 0xc1000L) != 0) {
                                ObservableField<String> viewModelTrackOrderDataOrderNo = null;
                                if (viewModelTrackOrderData != null) {
                                    // read viewModel.trackOrderData.orderNo
                                    viewModelTrackOrderDataOrderNo = viewModelTrackOrderData.getOrderNo();
                                }
                                updateRegistration(12, viewModelTrackOrderDataOrderNo);


                                if (viewModelTrackOrderDataOrderNo != null) {
                                    viewModelTrackOrderDataOrderNoGet = viewModelTrackOrderDataOrderNo.get();
                                }
                        }
                        // orderRefNumber group, mask 0xc8000. Its text goes to tvRefOrder.
                        if ((dirtyFlags & 0xc8000L) != 0) {
                                ObservableField<String> viewModelTrackOrderDataOrderRefNumber = null;
                                if (viewModelTrackOrderData != null) {
                                    // read viewModel.trackOrderData.orderRefNumber
                                    viewModelTrackOrderDataOrderRefNumber = viewModelTrackOrderData.getOrderRefNumber();
                                }
                                updateRegistration(15, viewModelTrackOrderDataOrderRefNumber);


                                if (viewModelTrackOrderDataOrderRefNumber != null) {
                                    // read viewModel.trackOrderData.orderRefNumber.get()
                                    viewModelTrackOrderDataOrderRefNumberGet = viewModelTrackOrderDataOrderRefNumber.get();
                                }
                        }
                        if ((dirtyFlags & 0xd0000L) != 0) {
                                ObservableField<BookingModel> viewModelTrackOrderDataBookingModel = null;
                                if (viewModelTrackOrderData != null) {
                                    // read viewModel.trackOrderData.bookingModel
                                    viewModelTrackOrderDataBookingModel = viewModelTrackOrderData.getBookingModel();
                                }
                                // Id 16 watches the field holding the BookingModel, not the
                                // BookingModel object itself.
                                updateRegistration(16, viewModelTrackOrderDataBookingModel);


                                BookingModel viewModelTrackOrderDataBookingModelGet = null;
                                if (viewModelTrackOrderDataBookingModel != null) {
                                    // read viewModel.trackOrderData.bookingModel.get()
                                    viewModelTrackOrderDataBookingModelGet = viewModelTrackOrderDataBookingModel.get();
                                }

                                // A null field or a null BookingModel leaves name, image URL and
                                // order title null. The image adapter is still called, with a null
                                // URL and the placeholder drawable.
                                if (viewModelTrackOrderDataBookingModelGet != null) {
                                    // read viewModel.trackOrderData.bookingModel.get().fetchUserName()
                                    viewModelTrackOrderDataBookingModelFetchUserName = viewModelTrackOrderDataBookingModelGet.fetchUserName();
                                    // read viewModel.trackOrderData.bookingModel.get().fetchUserImage()
                                    viewModelTrackOrderDataBookingModelFetchUserImage = viewModelTrackOrderDataBookingModelGet.fetchUserImage();
                                    // read viewModel.trackOrderData.bookingModel.get().orderTitle
                                    viewModelTrackOrderDataBookingModelOrderTitle = viewModelTrackOrderDataBookingModelGet.getOrderTitle();
                                }
                        }
                        // Example: trackOrder null or false makes its negation true, so
                        // rvOrdersList is VISIBLE; true hides the list.
                        if ((dirtyFlags & 0xe0000L) != 0) {
                                if (viewModelTrackOrderData != null) {
                                    viewModelTrackOrderDataTrackOrder = viewModelTrackOrderData.getTrackOrder();
                                }
                                updateRegistration(17, viewModelTrackOrderDataTrackOrder);


                                if (viewModelTrackOrderDataTrackOrder != null) {
                                    viewModelTrackOrderDataTrackOrderValue = viewModelTrackOrderDataTrackOrder.get();
                                }

                                // safeUnbox maps a null trackOrder value to false.
                                viewModelTrackOrderDataTrackOrderGet = ViewDataBinding.safeUnbox(viewModelTrackOrderDataTrackOrderValue);
                                // read !viewModel.trackOrderData.trackOrder.get()
                                boolean viewModelTrackOrderDataTrackOrderNot = !viewModelTrackOrderDataTrackOrderGet;
                            if((dirtyFlags & 0xe0000L) != 0) {
                                if(viewModelTrackOrderDataTrackOrderNot) {
                                        dirtyFlags |= 0x20000000L;
                                }
                                else {
                                        dirtyFlags |= 0x10000000L;
                                }
                            }

                                // read !viewModel.trackOrderData.trackOrder.get() ? View.VISIBLE : View.GONE
                                viewModelTrackOrderDataTrackOrderNotViewVisibleViewGone = viewModelTrackOrderDataTrackOrderNot ? View.VISIBLE : View.GONE;
                        }
                }
                // tripText is read from the view model itself, so this group sits outside the
                // trackOrderData block and runs even when trackOrderData is null.
                if ((dirtyFlags & 0xc0800L) != 0) {
                        ObservableField<String> viewModelTripText = null;
                        if (viewModel != null) {
                            viewModelTripText = viewModel.getTripText();
                        }
                        updateRegistration(11, viewModelTripText);


                        if (viewModelTripText != null) {
                            viewModelTripTextGet = viewModelTripText.get();
                        }
                }
                // addressName comes from the view model and goes to tvLocation.
                if ((dirtyFlags & 0xc2000L) != 0) {
                        ObservableField<String> viewModelAddressName = null;
                        if (viewModel != null) {
                            // read viewModel.addressName
                            viewModelAddressName = viewModel.getAddressName();
                        }
                        updateRegistration(13, viewModelAddressName);


                        if (viewModelAddressName != null) {
                            viewModelAddressNameGet = viewModelAddressName.get();
                        }
                }
                // showFilters group. Only llFilter's visibility depends on it.
                if ((dirtyFlags & 0xc4000L) != 0) {
                        ObservableField<Boolean> viewModelShowFilters = null;
                        if (viewModel != null) {
                            // read viewModel.showFilters
                            viewModelShowFilters = viewModel.getShowFilters();
                        }
                        updateRegistration(14, viewModelShowFilters);


                        // read viewModel.showFilters.get()
                        boolean viewModelShowFiltersGet = ViewDataBinding.safeUnbox(viewModelShowFilters != null ? viewModelShowFilters.get() : null);
                    if((dirtyFlags & 0xc4000L) != 0) {
                        if(viewModelShowFiltersGet) {
                                dirtyFlags |= 0x20000000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000000L;
                        }
                    }

                        // read viewModel.showFilters.get() ? View.VISIBLE : View.GONE
                        viewModelShowFiltersViewVisibleViewGone = viewModelShowFiltersGet ? View.VISIBLE : View.GONE;
                }
        }
        // trackOrder is only read for the content views while there is data to show
        if ((dirtyFlags & 0x8000000000L) != 0) {
                // Reads trackOrder again even if the group above already did. A second
                // updateRegistration with the same field keeps the existing listener, so repeating
                // it is harmless.
                if (viewModelTrackOrderData != null) {
                    viewModelTrackOrderDataTrackOrder = viewModelTrackOrderData.getTrackOrder();
                }
                // Example: only noData changes to false, dirty bits 0x4. The trackOrder group with
                // mask 0xe0000 is skipped, so without this read trackOrderGet would stay false and
                // the content would stay hidden even while trackOrder is true.
                updateRegistration(17, viewModelTrackOrderDataTrackOrder);


                if (viewModelTrackOrderDataTrackOrder != null) {
                    viewModelTrackOrderDataTrackOrderValue = viewModelTrackOrderDataTrackOrder.get();
                }
                // A null value stays false after unboxing.
                viewModelTrackOrderDataTrackOrderGet = ViewDataBinding.safeUnbox(viewModelTrackOrderDataTrackOrderValue);
        }

        // nsvHome and slideView are visible only when noData is false and trackOrder is true.
        // Example: noData false with trackOrder true gives VISIBLE; noData true gives GONE, and
        // the ternary then never uses trackOrder.
        if ((dirtyFlags & 0xe0004L) != 0) {

                // read !viewModel.trackOrderData.noData.get() ? viewModel.trackOrderData.trackOrder.get() : false
                boolean viewModelTrackOrderDataNoDataTrackOrder = viewModelTrackOrderDataNoDataGetNot ? viewModelTrackOrderDataTrackOrderGet : false;
            if((dirtyFlags & 0xe0004L) != 0) {
                if(viewModelTrackOrderDataNoDataTrackOrder) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }

                viewModelTrackOrderDataNoDataTrackOrderViewVisibleViewGone = viewModelTrackOrderDataNoDataTrackOrder ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0xc0002L) != 0) {
                // Example: with isOnline unset, the false branch applies. clBottom and
                // cvCurrentLocation are GONE, clYouAreOffline is VISIBLE, the toggle is unchecked
                // and the title shows the offline string.
                clBottom.setVisibility(viewModelIsOnlineViewVisibleViewGone);
                clYouAreOffline.setVisibility(viewModelIsOnlineViewGoneViewVisible);
                cvCurrentLocation.setVisibility(viewModelIsOnlineViewVisibleViewGone);
                // The adapter only calls setChecked when the state differs, so rebinding the same
                // value does not re-fire the toggle's change listener.
                CompoundButtonBindingAdapter.setChecked(toggleButton, viewModelIsOnlineGet);
                // The title string was resolved in the read phase from tvTitle's resources, so it
                // follows the view's current configuration.
                TextViewBindingAdapter.setText(tvTitle, viewModelIsOnlineOnlineOffline);
        }
        // Both views change together under one mask, which keeps the one-of-two rule for
        // oldDesign.
        if ((dirtyFlags & 0xc0020L) != 0) {
                clDetails2.setVisibility(viewModelOldDesignViewGoneViewVisible);
                mboundView30.setVisibility(viewModelOldDesignNotViewGoneViewVisible);
        }
        // Eight click targets share one listener, and three lists get their adapters through the
        // app's BindingAdapters helper. With a null view model, all of these are passed null.
        if ((dirtyFlags & 0xc0000L) != 0) {
                ivBack.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
                llBack.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
                llChatWithCustomer.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
                llDetails.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
                mboundView11.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
                BindingAdapters.setRecyclerAdapter(mboundView29, viewModelAdapterContent);
                navBar.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
                BindingAdapters.setRecyclerAdapter(rvOrdersList, viewModelAdapter);
                BindingAdapters.setRecyclerAdapter(rvStatus, viewModelAdapterStatus);
                tvDistance.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
                tvEarnings.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xd0000L) != 0) {
                // The placeholder drawable is resolved from ivImage's context each time the
                // booking model changes and is passed together with the image URL.
                BindingAdapters.setImageUrl(ivImage, viewModelTrackOrderDataBookingModelFetchUserImage, AppCompatResources.getDrawable(ivImage.getContext(), R.drawable.placeholder_image_profile));
                TextViewBindingAdapter.setText(tvName, viewModelTrackOrderDataBookingModelFetchUserName);
                TextViewBindingAdapter.setText(tvOrder, viewModelTrackOrderDataBookingModelOrderTitle);
        }
        // llChatWithCustomer also takes the shared click listener, but it is hidden unless isChat
        // is true.
        if ((dirtyFlags & 0xc0008L) != 0) {
                llChatWithCustomer.setVisibility(viewModelTrackOrderDataIsChatViewVisibleViewGone);
        }
        if ((dirtyFlags & 0xc4000L) != 0) {
                llFilter.setVisibility(viewModelShowFiltersViewVisibleViewGone);
        }
        // The included layout receives the raw noData value as its visibility variable. nsvHome
        // and slideView use the combined rule instead.
        if ((dirtyFlags & 0xc0004L) != 0) {
                mboundView141.setIsVisible(viewModelTrackOrderDataNoDataGet);
        }
        // Shown only while isLoading is true.
        if ((dirtyFlags & 0xc0200L) != 0) {
                mboundView15.setVisibility(viewModelTrackOrderDataIsLoadingViewVisibleViewGone);
        }
        if ((dirtyFlags & 0xc0040L) != 0) {
                TextViewBindingAdapter.setText(mboundView20, viewModelTrackOrderDataAddressTitleGet);
        }
        if ((dirtyFlags & 0xc0400L) != 0) {
                TextViewBindingAdapter.setText(mboundView21, viewModelTrackOrderDataAddressToShowGet);
        }
        if ((dirtyFlags & 0xc0800L) != 0) {
                TextViewBindingAdapter.setText(mboundView31, viewModelTripTextGet);
        }
        if ((dirtyFlags & 0xc0010L) != 0) {
                TextViewBindingAdapter.setText(mboundView5, viewModelTrackOrderDataHeaderDescGet);
        }
        // slideView gets its visibility here and its text from bookingStatusTitle below. The two
        // are guarded by different masks, so either can change alone.
        if ((dirtyFlags & 0xe0004L) != 0) {
                nsvHome.setVisibility(viewModelTrackOrderDataNoDataTrackOrderViewVisibleViewGone);
                slideView.setVisibility(viewModelTrackOrderDataNoDataTrackOrderViewVisibleViewGone);
        }
        // The list visibility depends on trackOrder alone, not on noData.
        if ((dirtyFlags & 0xe0000L) != 0) {
                rvOrdersList.setVisibility(viewModelTrackOrderDataTrackOrderNotViewVisibleViewGone);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {
                slideView.setText(viewModelTrackOrderDataBookingStatusTitleGet);
        }
        if ((dirtyFlags & 0xc0080L) != 0) {
                TextViewBindingAdapter.setText(tvDistance, viewModelTrackOrderDataDistanceGet);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {
                TextViewBindingAdapter.setText(tvEarnings, viewModelTrackOrderDataEarningsGet);
        }
        if ((dirtyFlags & 0xc2000L) != 0) {
                TextViewBindingAdapter.setText(tvLocation, viewModelAddressNameGet);
        }
        if ((dirtyFlags & 0xc1000L) != 0) {
                TextViewBindingAdapter.setText(tvOrderId, viewModelTrackOrderDataOrderNoGet);
        }
        if ((dirtyFlags & 0xc8000L) != 0) {
                TextViewBindingAdapter.setText(tvRefOrder, viewModelTrackOrderDataOrderRefNumberGet);
        }
        // Runs the included binding's pending work after its visibility variable was set above, so
        // the child applies the new value in this same pass.
        executeBindingsOn(mboundView141);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to. It is replaced on every pass that re-reads
         * the view model.
         */
        private com.torronix.views.home.HomeVM value;
        /**
         * Returns this only for a non-null model, so the caller can assign the result straight to
         * views and clear their listeners when the model is null.
         */
        public OnClickListenerImpl setValue(com.torronix.views.home.HomeVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to the view model's onClick, so that one handler serves every
            // view bound to this listener.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
