/*
 * Concrete binding for the product row. It maps the views found in the inflated tree, tracks what
 * needs refreshing in the bit set mDirtyFlags, and in executeBindings copies the bound
 * CheckableProductListItem's image, quantity, title, tag and availability data into the views. The
 * bits are 0x1 for the checked LiveData, 0x2 for the included unavailable-reason binding, 0x4 for
 * a new view model and 0x8 for a full refresh including one-time setup. Setters and observed
 * changes set bits and request a rebind, and executeBindings consumes them. A click on the
 * checkbox goes through the generated OnClickListener to the view model's onCheckClicked.
 */
package com.obdalio.legacy.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.eldevex.jumboclient.modules.ui.fragment.products.selectproducts.CheckableProductListItem;
import com.obdalio.basketlegacy.domain.data.products.SLIProduct;
import com.obdalio.legacy.ui.BR;
import com.obdalio.legacy.ui.generated.callback.OnClickListener;
import com.obdalio.product.R;

public class SelectProductsDialogProductRowBindingImpl extends SelectProductsDialogProductRowBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots in total. setIncludes(4, ...) says the view in slot 4 (contentLayout)
        // contains the tag_unavailable_reason include, whose binding goes into slot 7.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(4, 
            new String[] {"tag_unavailable_reason"},
            new int[] {7},
            new int[] {R.layout.tag_unavailable_reason});
        sViewsWithIds = new SparseIntArray();
        // Views that carry an id but no binding expression are listed here; checkable_area_view
        // lands in slot 8.
        sViewsWithIds.put(com.obdalio.legacy.ui.R.id.checkable_area_view, 8);
    }
    // views
    @NonNull
    private final com.obdalio.uicomponent.views.quantityselector.UnPressableLinearLayout rootView;
    /**
     * Slot 4, the container of the included unavailable-reason layout.
     */
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    /**
     * Created once in the constructor with callback id 1 and set on the checkbox during the first
     * full bind.
     */
    @Nullable
    private final android.view.View.OnClickListener callback;

    /**
     * Starts with every bit set, but the constructor's invalidateAll immediately replaces this
     * with 0x8.
     */
    private long mDirtyFlags = -1L;
    public SelectProductsDialogProductRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a nine-element array by slot, which the
        // private constructor then casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SelectProductsDialogProductRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: slot 0 holds the checked LiveData and slot 1 the included binding,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.obdalio.uicomponent.views.stackedtag.StackedTagView) bindings[6]
            , (com.obdalio.product.databinding.TagUnavailableReasonBinding) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            );
        // Clearing these tags removes the markers data binding placed in the layout to find the
        // views during mapping.
        this.imgProduct.setTag(null);
        this.rootView = (com.obdalio.uicomponent.views.quantityselector.UnPressableLinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[4];
        this.contentLayout.setTag(null);
        this.productCheckbox.setTag(null);
        this.productQuantity.setTag(null);
        this.stg.setTag(null);
        // Registers the included binding as a child of this one, so it is invalidated and executed
        // together with this binding.
        setContainedBinding(this.tagUnavailableReason);
        this.txtTitle.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        callback = new OnClickListener(this, 1);
        // Schedules the first full bind, which also attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is included in all three masks tested by executeBindings, so a full
                // invalidation refreshes every view and repeats the one-time setup.
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, or its views would keep stale values.
        tagUnavailableReason.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this one.
        if (tagUnavailableReason.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable this layout declares; any other id is rejected by
        // returning false.
        if (BR.viewModel == variableId) {
            setViewModel((CheckableProductListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CheckableProductListItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting 0x4 makes the next executeBindings re-read every view-model property.
            // notifyPropertyChanged tells observers of the @Bindable getter, and requestRebind
            // schedules the pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the included binding observe LiveData with the same lifecycle.
        tagUnavailableReason.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the observable was registered in: 0 through
        // updateLiveDataRegistration(0, ...) and 1 for the included binding.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChecked((com.obdalio.base.extensions.NonNullLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeTagUnavailableReason((com.obdalio.product.databinding.TagUnavailableReasonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChecked(com.obdalio.base.extensions.NonNullLiveData<java.lang.Boolean> ViewModelChecked, int fieldId) {
        // Only BR._all sets the bit; returning true tells the framework a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTagUnavailableReason(com.obdalio.product.databinding.TagUnavailableReasonBinding TagUnavailableReason, int fieldId) {
        // Same rule as the checked LiveData, for changes reported by the included binding.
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
        // Flags are copied and cleared under the lock, so a change arriving while views are
        // updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelQuantityGet = null;
        java.lang.String viewModelPrimaryImageUrlGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCheckedGet = false;
        com.obdalio.services.product.data.Availability viewModelAvailabilityGet = null;
        java.lang.String viewModelProductTitle = null;
        com.obdalio.uicomponent.views.stackedtag.StackedTagViewModel viewModelTagViewModelGet = null;
        com.eldevex.jumboclient.modules.ui.fragment.products.selectproducts.CheckableProductListItem viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxNotViewModelAvailabilityGetAvailable = false;
        com.obdalio.base.extensions.NonNullLiveData<java.lang.Boolean> viewModelChecked = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelTagViewModelIsEmpty = false;
        SLIProduct viewModelProduct = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxNotViewModelAvailabilityGetAvailable_1 = false;
        boolean viewModelQuantityJavaLangObjectNull = false;

        // 0xd is 0x1 | 0x4 | 0x8. For example, when only the checked LiveData changes (0x1), this
        // block re-reads checked, the inner 0xc block is skipped, and only the checkbox state is
        // updated below.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.checked
                    viewModelChecked = viewModel.getChecked();
                }
                // Swaps the LiveData observed in slot 0; a null viewModel leaves null here, so
                // nothing is observed in that slot.
                updateLiveDataRegistration(0, viewModelChecked);


                // safeUnbox turns a null LiveData value into false, so the checkbox is unchecked
                // rather than failing.
                if (viewModelChecked != null) {
                    // read viewModel.checked.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCheckedGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelChecked.getValue());
                }
            // 0xc is 0x4 | 0x8: the non-checkbox properties are re-read only for a new view model
            // or a full refresh.
            if ((dirtyFlags & 0xcL) != 0) {


                    // without an availability the product counts as unavailable
                    androidxDatabindingViewDataBindingSafeUnboxNotViewModelAvailabilityGetAvailable = !androidxDatabindingViewDataBindingSafeUnboxNotViewModelAvailabilityGetAvailable;
                    androidxDatabindingViewDataBindingSafeUnboxNotViewModelAvailabilityGetAvailable_1 = !androidxDatabindingViewDataBindingSafeUnboxNotViewModelAvailabilityGetAvailable_1;

                // With a null viewModel every property stays null, so the views below are cleared
                // rather than keeping old values.
                if (viewModel != null) {
                    // read viewModel.primaryImageUrl
                    viewModelPrimaryImageUrlGet = viewModel.getPrimaryImageUrl();
                    // read viewModel.availability
                    viewModelAvailabilityGet = viewModel.getAvailability();
                    // read viewModel.product
                    viewModelProduct = viewModel.getProduct();
                    // read viewModel.quantity
                    viewModelQuantityGet = viewModel.getQuantity();
                    // read viewModel.tagViewModel
                    viewModelTagViewModelGet = viewModel.getTagViewModel();
                }


                // With an availability present, the flag used for the unavailable tag becomes the
                // negation of isAvailable; for example isAvailable true gives false for that tag.
                if (viewModelAvailabilityGet != null) {
                    // read viewModel.availability.available
                    androidxDatabindingViewDataBindingSafeUnboxNotViewModelAvailabilityGetAvailable_1 = viewModelAvailabilityGet.isAvailable();
                    // read !(viewModel.availability.available)
                    androidxDatabindingViewDataBindingSafeUnboxNotViewModelAvailabilityGetAvailable = !androidxDatabindingViewDataBindingSafeUnboxNotViewModelAvailabilityGetAvailable_1;
                }
                // read viewModel.quantity != null
                viewModelQuantityJavaLangObjectNull = (viewModelQuantityGet) != (null);


                if (viewModelProduct != null) {
                    // read viewModel.product.title
                    viewModelProductTitle = viewModelProduct.getTitle();
                }


                // A null tagViewModel leaves isEmpty false, so after the negation below the tag
                // view's visibility flag is true even though its model is null.
                if (viewModelTagViewModelGet != null) {
                    // read viewModel.tagViewModel.isEmpty()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTagViewModelIsEmpty = viewModelTagViewModelGet.isEmpty();
                }
                // read !(viewModel.tagViewModel.isEmpty())
                androidxDatabindingViewDataBindingSafeUnboxViewModelTagViewModelIsEmpty = !androidxDatabindingViewDataBindingSafeUnboxViewModelTagViewModelIsEmpty;
            }
        }

        // Runs for a new view model or a full refresh and pushes the values read above into the
        // views.
        if ((dirtyFlags & 0xcL) != 0) {

            com.obdalio.uicomponent.core.ImageViewExtensionsKt.loadFrom(this.imgProduct, viewModelPrimaryImageUrlGet, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imgProduct.getContext(), com.obdalio.libraries.resources.R.drawable.img_product_list_error), false, false, false);
            // The quantity view's visibility follows whether quantity is non-null, and its text is
            // set to the same value.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.productQuantity, viewModelQuantityJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productQuantity, viewModelQuantityGet);
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.stg, androidxDatabindingViewDataBindingSafeUnboxViewModelTagViewModelIsEmpty);
            this.stg.setViewModel(viewModelTagViewModelGet);
            // The included tag's root visibility follows the negated availability flag computed
            // above.
            com.obdalio.uicomponent.core.ViewExtensionsKt.setViewVisibility(this.tagUnavailableReason.getRoot(), androidxDatabindingViewDataBindingSafeUnboxNotViewModelAvailabilityGetAvailable);
            this.tagUnavailableReason.setAvailability(viewModelAvailabilityGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitle, viewModelProductTitle);
        }
        // Only invalidateAll sets 0x8, so the click listener and the compact orientation are
        // applied once per full invalidation, not on every property change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.productCheckbox.setOnClickListener(callback);
            this.stg.setOrientation(com.obdalio.uicomponent.views.stackedtag.StackedTagView.Orientation.COMPACT);
        }
        // Also runs when only the checked LiveData changed, which keeps the checkbox in step with
        // that value.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.productCheckbox, androidxDatabindingViewDataBindingSafeUnboxViewModelCheckedGet);
        }
        // Runs the included binding's pending work in the same pass, so the setAvailability call
        // above takes effect immediately.
        executeBindingsOn(tagUnavailableReason);
    }
    /**
     * sourceId is not checked because callback id 1 is the only callback. A click while no view
     * model is bound does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.eldevex.jumboclient.modules.ui.fragment.products.selectproducts.CheckableProductListItem viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onCheckClicked();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.checked
        flag 1 (0x2L): tagUnavailableReason
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
