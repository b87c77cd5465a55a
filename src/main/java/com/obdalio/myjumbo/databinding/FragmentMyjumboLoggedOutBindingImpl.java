/*
 * Binds the logged-out screen's views to a MyJumboViewModel. The constructor collects the inflated
 * views into 24 slots, wraps the included layouts and schedules a full first pass. Setting the
 * view model, a change in either observed LiveData value, or a change in the included
 * search-button binding ORs a bit into mDirtyFlags. executeBindings then takes and clears those
 * bits and updates only the views whose bit mask overlaps them. A click on the inspiration header
 * card comes back through _internalCallbackOnClick, and the search and barcode buttons reach the
 * view model through two small Function0 adapters that are reused across passes.
 */
package com.obdalio.myjumbo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obdalio.myjumbo.BR;

/**
 * Implements the callback listener interface so that the click listener created in the constructor
 * can route clicks back into _internalCallbackOnClick.
 */
public class FragmentMyjumboLoggedOutBindingImpl extends FragmentMyjumboLoggedOutBinding implements com.obdalio.myjumbo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Describes where included layouts sit in the 24-slot bindings array that mapBindings
        // fills: the first argument of setIncludes is the slot of the parent view, and the int
        // arrays give the slots that receive the included bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        // The search and barcode button layout sits inside the view in slot 1, and its binding
        // lands in slot 16, which the super constructor receives as inclSearchButtons.
        sIncludes.setIncludes(1, 
            new String[] {"view_button_search_barcode"},
            new int[] {16},
            new int[] {com.obdalio.uicomponent.R.layout.view_button_search_barcode});
        // The view in slot 5 holds two includes: the reservation layout goes to slot 17
        // (mboundView51) and the divider to slot 18 (mboundView53).
        sIncludes.setIncludes(5, 
            new String[] {"layout_myjumbo_reservation", "view_divider"},
            new int[] {17, 18},
            new int[] {com.obdalio.myjumbo.R.layout.layout_myjumbo_reservation, com.obdalio.uicomponent.R.layout.view_divider});
        // Views that carry an id but no binding expression are looked up by id and stored in slots
        // 19 to 23, from which the super constructor takes the buttons, guideline and message
        // text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obdalio.myjumbo.R.id.gl_center, 19);
        sViewsWithIds.put(com.obdalio.myjumbo.R.id.btn_login_register, 20);
        sViewsWithIds.put(com.obdalio.myjumbo.R.id.tv_login_message, 21);
        sViewsWithIds.put(com.obdalio.myjumbo.R.id.bt_reserve_time_slot, 22);
        sViewsWithIds.put(com.obdalio.myjumbo.R.id.bt_show_all_lists, 23);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.obdalio.myjumbo.databinding.MyjumboAlertBarBinding mboundView11;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @Nullable
    private final com.obdalio.myjumbo.databinding.LayoutMyjumboReservationBinding mboundView51;
    @Nullable
    private final com.obdalio.myjumbo.databinding.MyjumboOnboardingBinding mboundView52;
    @Nullable
    private final com.obdalio.uicomponent.databinding.ViewDividerBinding mboundView53;
    @Nullable
    private final com.obdalio.myjumbo.databinding.MyjumboBannerNoshippingfeeBinding mboundView54;
    @Nullable
    private final com.obdalio.myjumbo.databinding.SeasonalCommunicationBannerBinding mboundView55;
    @Nullable
    private final com.obdalio.myjumbo.databinding.MyjumboWatetenweBinding mboundView56;
    @Nullable
    private final com.obdalio.myjumbo.databinding.MyjumboOptionalActionsBinding mboundView57;
    @Nullable
    private final com.obdalio.myjumbo.databinding.MyjumboNewsBannerBinding mboundView58;
    @Nullable
    private final com.obdalio.myjumbo.databinding.MyjumboBannerLocationBinding mboundView59;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView6;
    // variables
    @Nullable
    private com.obdalio.myjumbo.databinding.FragmentMyjumboLoggedOutBindingImpl.Function0Impl mViewModelOnBarcodeClickFunction;
    @Nullable
    private com.obdalio.myjumbo.databinding.FragmentMyjumboLoggedOutBindingImpl.Function0Impl1 mViewModelOnSearchClickFunction;
    // listeners
    private final android.view.View.OnClickListener mCallback4;

    public FragmentMyjumboLoggedOutBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an Object[24] indexed by the slot
        // numbers used in sIncludes, sViewsWithIds and the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentMyjumboLoggedOutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 3 reserves the local field ids 0 to 2 that onFieldChange switches on: the
        // search-button binding, the hasReservation LiveData and the inspirationHeader LiveData.
        super(bindingComponent, root, 3
            , (com.google.android.material.button.MaterialButton) bindings[22]
            , (com.google.android.material.button.MaterialButton) bindings[23]
            , (android.widget.LinearLayout) bindings[20]
            , (com.obdalio.uicomponent.views.listcarousel.ListCarouselView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (com.obdalio.uicomponent.databinding.ViewButtonSearchBarcodeBinding) bindings[16]
            , (com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView) bindings[21]
            );
        // Clears the tag by which mapBindings found each bound view, once that view has been taken
        // from the array.
        this.carousel.setTag(null);
        this.cvInspirationHeader.setTag(null);
        // Registers the included search-button binding as a child of this one. invalidateAll,
        // hasPendingBindings, setLifecycleOwner and executeBindings all forward to it by hand as
        // well.
        setContainedBinding(this.inclSearchButtons);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slots 8 to 15 are optional: each is wrapped with its own static bind only when
        // mapBindings found the view, and otherwise the field stays null. Unlike slots 16 to 18,
        // these bindings are never invalidated, executed or given the lifecycle owner here.
        this.mboundView11 = bindings[8] != null ? com.obdalio.myjumbo.databinding.MyjumboAlertBarBinding.bind((android.view.View) bindings[8]) : null;
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView51 = (com.obdalio.myjumbo.databinding.LayoutMyjumboReservationBinding) bindings[17];
        setContainedBinding(this.mboundView51);
        this.mboundView52 = bindings[9] != null ? com.obdalio.myjumbo.databinding.MyjumboOnboardingBinding.bind((android.view.View) bindings[9]) : null;
        this.mboundView53 = (com.obdalio.uicomponent.databinding.ViewDividerBinding) bindings[18];
        setContainedBinding(this.mboundView53);
        this.mboundView54 = bindings[10] != null ? com.obdalio.myjumbo.databinding.MyjumboBannerNoshippingfeeBinding.bind((android.view.View) bindings[10]) : null;
        this.mboundView55 = bindings[11] != null ? com.obdalio.myjumbo.databinding.SeasonalCommunicationBannerBinding.bind((android.view.View) bindings[11]) : null;
        this.mboundView56 = bindings[12] != null ? com.obdalio.myjumbo.databinding.MyjumboWatetenweBinding.bind((android.view.View) bindings[12]) : null;
        this.mboundView57 = bindings[13] != null ? com.obdalio.myjumbo.databinding.MyjumboOptionalActionsBinding.bind((android.view.View) bindings[13]) : null;
        this.mboundView58 = bindings[14] != null ? com.obdalio.myjumbo.databinding.MyjumboNewsBannerBinding.bind((android.view.View) bindings[14]) : null;
        this.mboundView59 = bindings[15] != null ? com.obdalio.myjumbo.databinding.MyjumboBannerLocationBinding.bind((android.view.View) bindings[15]) : null;
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        // Tags the root so the binding can later be found again from the root view.
        setRootTag(root);
        // listeners
        mCallback4 = new com.obdalio.myjumbo.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 overlaps every mask tested in executeBindings
                // (0x18, 0x1a, 0x1c and 0x10), so the next pass refreshes every view, for example
                // 0x10 & 0x1a = 0x10, which is non-zero.
                mDirtyFlags = 0x10L;
        }
        inclSearchButtons.invalidateAll();
        mboundView51.invalidateAll();
        mboundView53.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding has dirty bits or if any of the three contained
        // bindings reports pending work. The optional bindings in slots 8 to 15 are not consulted.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inclSearchButtons.hasPendingBindings()) {
            return true;
        }
        if (mboundView51.hasPendingBindings()) {
            return true;
        }
        if (mboundView53.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. Any other id returns false so the caller knows that this
        // layout does not use the variable.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.myjumbo.MyJumboViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x8, which lies inside the masks 0x18, 0x1a and 0x1c but not inside 0x10. A new
     * view model therefore refreshes the carousel, the button handlers, the reservation views and
     * the header, but the header click listener is not attached again.
     */
    public void setViewModel(@Nullable com.obdalio.myjumbo.MyJumboViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * The owner is passed to each contained binding too, since the LiveData registered through
     * updateLiveDataRegistration only delivers updates while a lifecycle owner is set.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        inclSearchButtons.setLifecycleOwner(lifecycleOwner);
        mboundView51.setLifecycleOwner(lifecycleOwner);
        mboundView53.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the slot that was registered for the observed object: 0 for the
        // search-button binding, and 1 and 2 as passed to updateLiveDataRegistration in
        // executeBindings. A true return means a dirty bit was set.
        switch (localFieldId) {
            case 0 :
                return onChangeInclSearchButtons((com.obdalio.uicomponent.databinding.ViewButtonSearchBarcodeBinding) object, fieldId);
            case 1 :
                return onChangeViewModelReservationViewModelHasReservation((com.obdalio.base.extensions.NonNullMutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelInspirationHeader((androidx.lifecycle.MutableLiveData<com.obdalio.configuration.homepage.InspirationHeader>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclSearchButtons(com.obdalio.uicomponent.databinding.ViewButtonSearchBarcodeBinding InclSearchButtons, int fieldId) {
        // Only a whole-object change (BR._all) marks a dirty bit. Any other field id returns
        // false, and no bit is set.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReservationViewModelHasReservation(com.obdalio.base.extensions.NonNullMutableLiveData<java.lang.Boolean> ViewModelReservationViewModelHasReservation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 is only inside mask 0x1a, so a change in the reservation flag
                    // re-reads only hasReservation and the two visibilities that depend on it.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInspirationHeader(androidx.lifecycle.MutableLiveData<com.obdalio.configuration.homepage.InspirationHeader> ViewModelInspirationHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 is only inside mask 0x1c, so a new header value refreshes only the
                    // header card, its background image and its title.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and zeroes them under the lock. A change that arrives while this pass is
        // running sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obdalio.base.extensions.NonNullMutableLiveData<java.lang.Boolean> viewModelReservationViewModelHasReservation = null;
        com.obdalio.configuration.homepage.InspirationHeader viewModelInspirationHeaderGetValue = null;
        java.lang.String viewModelInspirationHeaderTitle = null;
        com.obdalio.myjumbo.MyJumboReservationViewModel viewModelReservationViewModel = null;
        com.obdalio.uicomponent.views.listcarousel.ListCarouselViewModel viewModelListCarouselViewModel = null;
        java.lang.String viewModelInspirationHeaderImageURL = null;
        androidx.lifecycle.MutableLiveData<com.obdalio.configuration.homepage.InspirationHeader> viewModelInspirationHeader = null;
        boolean viewModelInspirationHeaderGetValueNotNull = false;
        boolean reservationViewModelHasReservationBooleanValue = false;
        boolean reservationViewModelHasReservationGoneBoolean = false;
        com.obdalio.myjumbo.MyJumboViewModel viewModel = this.mViewModel;
        com.obdalio.myjumbo.databinding.FragmentMyjumboLoggedOutBindingImpl.Function0Impl viewModelOnBarcodeClickFunction = null;
        com.obdalio.myjumbo.databinding.FragmentMyjumboLoggedOutBindingImpl.Function0Impl1 viewModelOnSearchClickFunction = null;

        // Runs for a new view model or for a full invalidation. With a null view model all three
        // locals stay null, so the carousel and the search buttons are cleared below.
        if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onBarcodeClick
                    viewModelOnBarcodeClickFunction = (((mViewModelOnBarcodeClickFunction == null) ? (mViewModelOnBarcodeClickFunction = new com.obdalio.myjumbo.databinding.FragmentMyjumboLoggedOutBindingImpl.Function0Impl()) : mViewModelOnBarcodeClickFunction).setValue(viewModel));
                    // read viewModel::onSearchClick
                    viewModelOnSearchClickFunction = (((mViewModelOnSearchClickFunction == null) ? (mViewModelOnSearchClickFunction = new com.obdalio.myjumbo.databinding.FragmentMyjumboLoggedOutBindingImpl.Function0Impl1()) : mViewModelOnSearchClickFunction).setValue(viewModel));
                    // read viewModel.listCarouselViewModel
                    viewModelListCarouselViewModel = viewModel.getListCarouselViewModel();
                }

        }
        // The chain viewModel, reservationViewModel, hasReservation is read null-safely at each
        // step. The reservation view model computed here is also what the 0x18 block passes to
        // mboundView51: any bit in 0x18 also lies in 0x1a, so this block has always run first.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.reservationViewModel
                    viewModelReservationViewModel = viewModel.getReservationViewModel();
                }

                if (viewModelReservationViewModel != null) {
                    // read viewModel.reservationViewModel.hasReservation
                    viewModelReservationViewModelHasReservation = viewModelReservationViewModel.getHasReservation();
                }
            // Slot 1 now observes the current hasReservation LiveData. Passing null stops any
            // earlier observation, so a LiveData from a replaced view model no longer triggers
            // passes.
            updateLiveDataRegistration(1, viewModelReservationViewModelHasReservation);

                // read viewModel.reservationViewModel.hasReservation.getValue()
                reservationViewModelHasReservationBooleanValue = ViewDataBinding.safeUnbox(viewModelReservationViewModelHasReservation != null ? viewModelReservationViewModelHasReservation.getValue() : null);
                // read !viewModel.reservationViewModel.hasReservation.getValue()
                reservationViewModelHasReservationGoneBoolean = !reservationViewModelHasReservationBooleanValue;
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.inspirationHeader
                    viewModelInspirationHeader = viewModel.getInspirationHeader();
                }
            // Slot 2 is switched to the header LiveData of the current view model, or cleared when
            // there is none, in the same way as slot 1.
            updateLiveDataRegistration(2, viewModelInspirationHeader);

                if (viewModelInspirationHeader != null) {
                    // read viewModel.inspirationHeader.getValue()
                    viewModelInspirationHeaderGetValue = viewModelInspirationHeader.getValue();
                }

                if (viewModelInspirationHeaderGetValue != null) {
                    // read viewModel.inspirationHeader.getValue().imageURL
                    viewModelInspirationHeaderImageURL = viewModelInspirationHeaderGetValue.getImageURL();
                    // read viewModel.inspirationHeader.getValue().title
                    viewModelInspirationHeaderTitle = viewModelInspirationHeaderGetValue.getTitle();
                }
                // read viewModel.inspirationHeader.getValue() != null
                viewModelInspirationHeaderGetValueNotNull = viewModelInspirationHeaderGetValue != null;
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.carousel.setViewModel(viewModelListCarouselViewModel);
            this.inclSearchButtons.setOnBarcodeClick(viewModelOnBarcodeClickFunction);
            this.inclSearchButtons.setOnSearchClick(viewModelOnSearchClickFunction);
            this.mboundView51.setViewModel(viewModelReservationViewModel);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on a full invalidation, so in practice only after invalidateAll. The
            // listener reads mViewModel when it is clicked, so it does not need reattaching when
            // the view model changes.
            this.cvInspirationHeader.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The card's visibility follows whether a header value exists, and its image and HTML
            // title come from the same snapshot read above.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.cvInspirationHeader, viewModelInspirationHeaderGetValueNotNull);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setBackgroundImageFromUrl(this.mboundView3, viewModelInspirationHeaderImageURL);
            com.obdalio.uicomponent.core.TextViewExtentionsKt.setTextFromHtml(this.mboundView4, viewModelInspirationHeaderTitle);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The reservation layout and mboundView6 always receive opposite booleans taken from
            // the same hasReservation value.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.mboundView51.getRoot(), reservationViewModelHasReservationBooleanValue);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.mboundView6, reservationViewModelHasReservationGoneBoolean);
        }
        // The contained bindings run after this binding has pushed their handlers and view model,
        // so those values take effect in the same pass.
        executeBindingsOn(inclSearchButtons);
        executeBindingsOn(mboundView51);
        executeBindingsOn(mboundView53);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.obdalio.myjumbo.MyJumboViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not read, because the only listener is the one created with id 1. mViewModel
        // is copied into a local first, so the null check and the call use the same reference.
        // With no view model, a click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onInspirationHeaderClicked();
        }
    }
    // Listener Stub Implementations
    public static class Function0Impl1 implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        /**
         * The view model that invoke calls. It is replaced on every pass through setValue.
         */
        private com.obdalio.myjumbo.MyJumboViewModel value;
        /**
         * Returns null for a null view model, so the search button gets no handler rather than one
         * that would call through a null reference. An example: setValue(null) returns null, and
         * setOnSearchClick then receives null.
         */
        public com.obdalio.myjumbo.databinding.FragmentMyjumboLoggedOutBindingImpl.Function0Impl1 setValue(com.obdalio.myjumbo.MyJumboViewModel value) {
            this.value = value;
            return ((value) == null) ? null : this;
        }
        @Override
        public kotlin.Unit invoke() {
            // Assumes setValue last stored a non-null view model, which is the only case in which
            // this instance is handed out.
            this.value.onSearchClick(); 
            return null; 
        }
    }
    /**
     * Same adapter as Function0Impl1, but it forwards to onBarcodeClick for the barcode button.
     */
    public static class Function0Impl implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        private com.obdalio.myjumbo.MyJumboViewModel value;
        public com.obdalio.myjumbo.databinding.FragmentMyjumboLoggedOutBindingImpl.Function0Impl setValue(com.obdalio.myjumbo.MyJumboViewModel value) {
            this.value = value;
            return ((value) == null) ? null : this;
        }
        @Override
        public kotlin.Unit invoke() {
            this.value.onBarcodeClick(); 
            return null; 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inclSearchButtons
        flag 1 (0x2L): viewModel.reservationViewModel.hasReservation
        flag 2 (0x4L): viewModel.inspirationHeader
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
