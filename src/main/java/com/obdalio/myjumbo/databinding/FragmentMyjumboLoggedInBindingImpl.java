/*
 * Binds the logged-in fragment layout to a MyJumboViewModel: the constructor maps the inflated
 * view tree into 31 slots, keeps references to the views it drives, and schedules a first full
 * bind. Setters and LiveData callbacks set bits in mDirtyFlags and request a rebind, and
 * executeBindings later takes and clears those bits and refreshes only the views guarded by them.
 * Four included bindings, the search buttons and three dividers, take part in invalidation,
 * pending checks, lifecycle changes and every bind pass. Clicks on the inspiration header card and
 * on the search and barcode buttons are forwarded to whichever view model is current at click
 * time.
 */
package com.obdalio.myjumbo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdalio.myjumbo.BR;
import com.obdalio.myjumbo.R;

/**
 * Implementing the callback Listener lets mCallback23 route header-card clicks back into
 * _internalCallbackOnClick.
 */
public class FragmentMyjumboLoggedInBindingImpl extends FragmentMyjumboLoggedInBinding implements com.obdalio.myjumbo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 31 is the size of the slot array mapBindings fills: slots 15 to 18 hold the included
        // layouts below, 19 to 30 the views found by id, and the lower slots the remaining bound
        // views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
        // These includes sit inside the view in slot 1 (mboundView1); names, slots and layout
        // resources pair up by position, so the three view_divider entries land in slots 16, 17
        // and 18.
        sIncludes.setIncludes(1,
            new String[] {"view_button_search_barcode", "view_divider", "view_divider", "view_divider"},
            new int[] {15, 16, 17, 18},
            new int[] {com.obdalio.uicomponent.R.layout.view_button_search_barcode, com.obdalio.uicomponent.R.layout.view_divider, com.obdalio.uicomponent.R.layout.view_divider, com.obdalio.uicomponent.R.layout.view_divider});
        // Each resource id maps to a fixed slot that the constructor reads back, e.g.
        // bt_show_all_lists goes to slot 30 and is passed to the base as its first button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sv_root, 19);
        sViewsWithIds.put(R.id.view_logged, 20);
        sViewsWithIds.put(R.id.layout_b2bsub_company_info, 21);
        sViewsWithIds.put(R.id.text_b2bsub_company_name, 22);
        sViewsWithIds.put(R.id.img_company_logo, 23);
        sViewsWithIds.put(R.id.layout_b2b_company_info, 24);
        sViewsWithIds.put(R.id.text_company_name, 25);
        sViewsWithIds.put(R.id.text_company_spend_limit_view, 26);
        sViewsWithIds.put(R.id.text_company_spend_limit, 27);
        sViewsWithIds.put(R.id.gl_center, 28);
        sViewsWithIds.put(R.id.relevant_order_banner_fragment_holder, 29);
        sViewsWithIds.put(R.id.bt_show_all_lists, 30);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * The nested bindings from slots 6 to 14 are null when their view is absent from the inflated
     * layout, and they are never passed to setContainedBinding, so nothing in this class
     * invalidates them, rebinds them or hands them a lifecycle owner.
     */
    @Nullable
    private final com.obdalio.myjumbo.databinding.MyjumboAlertBarBinding mboundView11;
    @Nullable
    private final com.obdalio.myjumbo.databinding.MyjumboNewsBannerBinding mboundView110;
    @Nullable
    private final com.obdalio.myjumbo.databinding.MyjumboBannerInvoicesBinding mboundView111;
    @Nullable
    private final com.obdalio.myjumbo.databinding.MyjumboBannerNotificationsInboxBinding mboundView112;
    /**
     * The three divider bindings are contained bindings, so they are invalidated, checked and
     * executed together with this one.
     */
    @NonNull
    private final com.obdalio.uicomponent.databinding.ViewDividerBinding mboundView12;
    @Nullable
    private final com.obdalio.myjumbo.databinding.MyjumboBannerNoshippingfeeBinding mboundView13;
    @NonNull
    private final com.obdalio.uicomponent.databinding.ViewDividerBinding mboundView14;
    @Nullable
    private final com.obdalio.myjumbo.databinding.MyjumboOnboardingBinding mboundView15;
    @NonNull
    private final com.obdalio.uicomponent.databinding.ViewDividerBinding mboundView16;
    @Nullable
    private final com.obdalio.myjumbo.databinding.SeasonalCommunicationBannerBinding mboundView17;
    @Nullable
    private final com.obdalio.myjumbo.databinding.MyjumboWatetenweBinding mboundView18;
    @Nullable
    private final com.obdalio.myjumbo.databinding.MyjumboOptionalActionsBinding mboundView19;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Created once in the constructor and attached to the header card only on passes where flag
     * 0x8 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    // values
    private com.obdalio.myjumbo.databinding.FragmentMyjumboLoggedInBindingImpl.Function0Impl mViewModelOnBarcodeClickKotlinJvmFunctionsFunction0;
    /**
     * Both Function0 adapters are created on the first bind that has a view model and are then
     * re-pointed through setValue, so the search buttons get the same object on later binds.
     */
    private com.obdalio.myjumbo.databinding.FragmentMyjumboLoggedInBindingImpl.Function0Impl1 mViewModelOnSearchClickKotlinJvmFunctionsFunction0;

    public FragmentMyjumboLoggedInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 31-slot array using sIncludes and sViewsWithIds;
        // the private constructor then reads each view out of that array by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentMyjumboLoggedInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: 0 is inclSearchButtons and 1 is the
        // inspirationHeader LiveData, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[30]
            , (com.obdalio.uicomponent.views.listcarousel.ListCarouselView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (com.eldevex.framework.image.data.AsyncImageView) bindings[23]
            , (com.obdalio.uicomponent.databinding.ViewButtonSearchBarcodeBinding) bindings[15]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[29]
            , (androidx.core.widget.NestedScrollView) bindings[19]
            , (com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView) bindings[22]
            , (com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView) bindings[25]
            , (com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView) bindings[27]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[20]
            );
        this.carousel.setTag(null);
        this.cvInspirationHeader.setTag(null);
        // Registering the include as a contained binding routes its own rebind requests through
        // this binding.
        setContainedBinding(this.inclSearchButtons);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = bindings[6] != null ? com.obdalio.myjumbo.databinding.MyjumboAlertBarBinding.bind((android.view.View) bindings[6]) : null;
        this.mboundView110 = bindings[12] != null ? com.obdalio.myjumbo.databinding.MyjumboNewsBannerBinding.bind((android.view.View) bindings[12]) : null;
        this.mboundView111 = bindings[13] != null ? com.obdalio.myjumbo.databinding.MyjumboBannerInvoicesBinding.bind((android.view.View) bindings[13]) : null;
        this.mboundView112 = bindings[14] != null ? com.obdalio.myjumbo.databinding.MyjumboBannerNotificationsInboxBinding.bind((android.view.View) bindings[14]) : null;
        this.mboundView12 = (com.obdalio.uicomponent.databinding.ViewDividerBinding) bindings[16];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = bindings[7] != null ? com.obdalio.myjumbo.databinding.MyjumboBannerNoshippingfeeBinding.bind((android.view.View) bindings[7]) : null;
        this.mboundView14 = (com.obdalio.uicomponent.databinding.ViewDividerBinding) bindings[17];
        setContainedBinding(this.mboundView14);
        this.mboundView15 = bindings[8] != null ? com.obdalio.myjumbo.databinding.MyjumboOnboardingBinding.bind((android.view.View) bindings[8]) : null;
        this.mboundView16 = (com.obdalio.uicomponent.databinding.ViewDividerBinding) bindings[18];
        setContainedBinding(this.mboundView16);
        this.mboundView17 = bindings[9] != null ? com.obdalio.myjumbo.databinding.SeasonalCommunicationBannerBinding.bind((android.view.View) bindings[9]) : null;
        this.mboundView18 = bindings[10] != null ? com.obdalio.myjumbo.databinding.MyjumboWatetenweBinding.bind((android.view.View) bindings[10]) : null;
        this.mboundView19 = bindings[11] != null ? com.obdalio.myjumbo.databinding.MyjumboOptionalActionsBinding.bind((android.view.View) bindings[11]) : null;
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback23 = new com.obdalio.myjumbo.generated.callback.OnClickListener(this, 1);
        // Runs last, after every field and mCallback23 are assigned, because it touches the
        // contained bindings and schedules executeBindings, which reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the flag with no data dependency (the header click listener), but 0x8 & 0xe
            // and 0x8 & 0xc are both non-zero, so a full invalidate also re-reads the header,
            // carousel and search callbacks; this also replaces the all-ones initial value.
            mDirtyFlags = 0x8L;
        }
        // Contained bindings are invalidated as well, so a full invalidate also refreshes the
        // search buttons and dividers.
        inclSearchButtons.invalidateAll();
        mboundView12.invalidateAll();
        mboundView14.invalidateAll();
        mboundView16.invalidateAll();
        // Only schedules executeBindings; nothing is applied to the views inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending when any own flag is set or any of the four contained bindings has work; the
        // nested bindings from slots 6 to 14 are not consulted.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inclSearchButtons.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        if (mboundView16.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id leaves all state unchanged and returns
        // false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.myjumbo.MyJumboViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.myjumbo.MyJumboViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x4 passes both the 0xe and 0xc masks, so a new view model re-reads the header,
            // carousel model and both search callbacks, but skips the 0x8-only click listener.
            mDirtyFlags |= 0x4L;
        }
        // Observers of this binding's viewModel property are notified right away, while the views
        // only change on the scheduled pass.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each contained binding gets the same owner; LiveData registered through
        // updateLiveDataRegistration is only observed while an owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        inclSearchButtons.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
        mboundView16.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the base request a rebind; an unknown localFieldId returns false
        // and is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeInclSearchButtons((com.obdalio.uicomponent.databinding.ViewButtonSearchBarcodeBinding) object, fieldId);
            case 1 :
                return onChangeViewModelInspirationHeader((androidx.lifecycle.MutableLiveData<com.obdalio.configuration.homepage.InspirationHeader>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclSearchButtons(com.obdalio.uicomponent.databinding.ViewButtonSearchBarcodeBinding InclSearchButtons, int fieldId) {
        // Only a whole-object change (BR._all) sets flag 0x1, and 0x1 fails both the 0xe and 0xc
        // masks, so that pass only reaches the executeBindingsOn calls at the end.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInspirationHeader(androidx.lifecycle.MutableLiveData<com.obdalio.configuration.homepage.InspirationHeader> ViewModelInspirationHeader, int fieldId) {
        // Flag 0x2 passes 0xe but not 0xc, so a new header value refreshes only the card
        // visibility, background image and title, leaving the carousel and search callbacks as
        // they were.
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
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelInspirationHeaderGetImageURL = null;
        com.obdalio.uicomponent.views.listcarousel.ListCarouselViewModel viewModelListCarouselViewModel = null;
        java.lang.String viewModelInspirationHeaderGetTitle = null;
        com.obdalio.myjumbo.MyJumboViewModel viewModel = mViewModel;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnBarcodeClickKotlinJvmFunctionsFunction0 = null;
        com.obdalio.configuration.homepage.InspirationHeader viewModelInspirationHeaderGetValue = null;
        androidx.lifecycle.MutableLiveData<com.obdalio.configuration.homepage.InspirationHeader> viewModelInspirationHeader = null;
        boolean viewModelInspirationHeaderGetValueNullViewModelInspirationHeaderGetValue = false;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnSearchClickKotlinJvmFunctionsFunction0 = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inspirationHeader
                        viewModelInspirationHeader = viewModel.getInspirationHeader();
                    }
                    // Re-registering slot 1 on each header pass moves the observer onto the
                    // current LiveData, or drops it when viewModel or its LiveData is null, so
                    // later value changes reach onChangeViewModelInspirationHeader.
                    updateLiveDataRegistration(1, viewModelInspirationHeader);


                    if (viewModelInspirationHeader != null) {
                        // read viewModel.inspirationHeader.getValue()
                        viewModelInspirationHeaderGetValue = viewModelInspirationHeader.getValue();
                    }


                        // True only when the LiveData holds a value; with no value the card's
                        // visibility flag is false and the URL and title stay null.
                        viewModelInspirationHeaderGetValueNullViewModelInspirationHeaderGetValue = (viewModelInspirationHeaderGetValue) != (null);
                    if (viewModelInspirationHeaderGetValue != null) {
                        // read viewModel.inspirationHeader.getValue().getImageURL()
                        viewModelInspirationHeaderGetImageURL = viewModelInspirationHeaderGetValue.getImageURL();
                        // read viewModel.inspirationHeader.getValue().getTitle()
                        viewModelInspirationHeaderGetTitle = viewModelInspirationHeaderGetValue.getTitle();
                    }
            }
            if ((dirtyFlags & 0xcL) != 0) {



                    // With a null viewModel both callbacks and the carousel model stay null and
                    // are pushed to the views as null below.
                    if (viewModel != null) {
                        // read viewModel::onBarcodeClick
                        viewModelOnBarcodeClickKotlinJvmFunctionsFunction0 = (((mViewModelOnBarcodeClickKotlinJvmFunctionsFunction0 == null) ? (mViewModelOnBarcodeClickKotlinJvmFunctionsFunction0 = new com.obdalio.myjumbo.databinding.FragmentMyjumboLoggedInBindingImpl.Function0Impl()) : mViewModelOnBarcodeClickKotlinJvmFunctionsFunction0).setValue(viewModel));
                        // read viewModel::onSearchClick
                        viewModelOnSearchClickKotlinJvmFunctionsFunction0 = (((mViewModelOnSearchClickKotlinJvmFunctionsFunction0 == null) ? (mViewModelOnSearchClickKotlinJvmFunctionsFunction0 = new com.obdalio.myjumbo.databinding.FragmentMyjumboLoggedInBindingImpl.Function0Impl1()) : mViewModelOnSearchClickKotlinJvmFunctionsFunction0).setValue(viewModel));
                        // read viewModel.listCarouselViewModel
                        viewModelListCarouselViewModel = viewModel.getListCarouselViewModel();
                    }
            }
        }
        // Reached on flag 0x4 or 0x8; a header-only change (0x2) leaves the carousel and search
        // callbacks untouched.
        if ((dirtyFlags & 0xcL) != 0) {

            this.carousel.setViewModel(viewModelListCarouselViewModel);
            this.inclSearchButtons.setOnBarcodeClick(viewModelOnBarcodeClickKotlinJvmFunctionsFunction0);
            this.inclSearchButtons.setOnSearchClick(viewModelOnSearchClickKotlinJvmFunctionsFunction0);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Set only on the 0x8 pass because mCallback23 never changes; the view model is read
            // when the click happens, not here.
            this.cvInspirationHeader.setOnClickListener(mCallback23);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.cvInspirationHeader, viewModelInspirationHeaderGetValueNullViewModelInspirationHeaderGetValue);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setBackgroundImageFromUrl(this.mboundView3, viewModelInspirationHeaderGetImageURL);
            com.obdalio.uicomponent.core.TextViewExtentionsKt.setTextFromHtml(this.mboundView4, viewModelInspirationHeaderGetTitle);
        }
        // The contained bindings are executed on every pass, whatever flags were set, so their own
        // pending changes are flushed along with this binding's.
        executeBindingsOn(inclSearchButtons);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView14);
        executeBindingsOn(mboundView16);
    }
    /**
     * Adapts onSearchClick to a Kotlin Function0 for the search include; setValue returns null for
     * a null model, so the include gets no callback rather than one with nothing behind it.
     */
    public static class Function0Impl1 implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        private com.obdalio.myjumbo.MyJumboViewModel value;
        public Function0Impl1 setValue(com.obdalio.myjumbo.MyJumboViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public kotlin.Unit invoke() {
            // null is safe, short circuit on value null
            value.onSearchClick();
            return null;
        }
    }
    /**
     * Same adapter pattern as Function0Impl1, but for onBarcodeClick; one instance is kept in
     * mViewModelOnBarcodeClickKotlinJvmFunctionsFunction0 and re-pointed on each bind.
     */
    public static class Function0Impl implements kotlin.jvm.functions.Function0<kotlin.Unit> {
        private com.obdalio.myjumbo.MyJumboViewModel value;
        public Function0Impl setValue(com.obdalio.myjumbo.MyJumboViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public kotlin.Unit invoke() {
            // null is safe, short circuit on value null
            value.onBarcodeClick();
            return null;
        }
    }
    /**
     * sourceId is not checked because mCallback23, with id 1, is the only listener created here;
     * the click is dropped when no view model is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.obdalio.myjumbo.MyJumboViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onInspirationHeaderClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inclSearchButtons
        flag 1 (0x2L): viewModel.inspirationHeader
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
