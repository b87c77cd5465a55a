/*
 * Binds the views of a product detail screen to a ProductDetailViewModel and keeps them in step
 * with its LiveData values. Setting the view model, or a change in any of the eighteen observed
 * fields (seventeen LiveData plus one included binding), sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes a snapshot of those bits and clears them. It reads only the
 * LiveData whose bits are set, derives texts and visibility flags, and writes them to the views
 * and to the three included layouts. Clicks on seven views arrive through numbered listeners at
 * _internalCallbackOnClick, which forwards each one to the current view model. Every change to
 * mDirtyFlags happens under synchronized(this).
 */
package com.obdalio.productdetail.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obdalio.product.ProductBindingAdaptersKt;
import com.obdalio.productdetail.BR;
import com.obdalio.productdetail.ProductDetailViewModel;
import com.obdalio.productdetail.allergens.AllergenModel;
import com.obdalio.productdetail.collapsible.MedicineCollapsibleListItemVM;
import com.obdalio.services.product.data.Availability;
import com.obdalio.services.product.data.Product;
import com.obdalio.services.promotion.ProductPromotion;
import com.obdalio.uicomponent.core.ImageViewExtensionsKt;
import com.obdalio.uicomponent.core.TextViewExtentionsKt;
import com.obdalio.uicomponent.core.ViewExtensionsKt;
import com.obdalio.uicomponent.views.quantityselector.QuantitySelectorViewModel;
import com.obdalio.uicomponent.views.stackedsticker.StackedStickerViewModel;
import com.obdalio.uicomponent.views.stackedsticker.VerticalStackedStickerView;
import com.obdalio.uicomponent.views.stackedsticker.VerticalStackedStickerViewKt;
import com.obdalio.uicomponent.views.stackedtag.StackedTagView;
import com.obdalio.uicomponent.views.stackedtag.StackedTagViewModel;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Serves as the Listener for the numbered OnClickListener instances built in the constructor, so
 * all seven click handlers reach _internalCallbackOnClick together with their id.
 */
public class FragmentProductDetailBindingImpl extends FragmentProductDetailBinding implements com.obdalio.productdetail.generated.callback.OnClickListener.Listener {

    /**
     * Describes which positions in the 49-slot bindings array hold included layouts. Each
     * setIncludes call gives the host view's slot, the include name, the slot that receives its
     * binding, and its layout resource.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(49);
        // The loading layout is included in the root (slot 0), and its binding lands in slot 34,
        // which is read back as mboundView34.
        sIncludes.setIncludes(0, 
            new String[] {"loading_layout"},
            new int[] {34},
            new int[] {com.obdalio.uicomponent.R.layout.loading_layout});
        // The unavailable-reason tag sits inside the ConstraintLayout at slot 1. Its binding goes
        // to slot 32, the only TagUnavailableReasonBinding handed to the superclass.
        sIncludes.setIncludes(1, 
            new String[] {"tag_unavailable_reason"},
            new int[] {32},
            new int[] {com.obdalio.product.R.layout.tag_unavailable_reason});
        // The collapsible medicine view is included inside the LinearLayout at slot 29, but its
        // binding is stored at slot 33. That is why mboundView29 reads bindings[33] and not
        // bindings[29].
        sIncludes.setIncludes(29, 
            new String[] {"view_collapsible_medicine"},
            new int[] {33},
            new int[] {com.obdalio.productdetail.R.layout.view_collapsible_medicine});
        // Views that are only looked up by id and carry no binding expressions get slots 35 to 48,
        // after the tagged views and the included bindings at 32 to 34.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.obdalio.productdetail.R.id.appbar, 35);
        sViewsWithIds.put(com.obdalio.productdetail.R.id.toolbar, 36);
        sViewsWithIds.put(com.obdalio.productdetail.R.id.product_detail_scrollview, 37);
        sViewsWithIds.put(com.obdalio.productdetail.R.id.guideline_start_margin, 38);
        sViewsWithIds.put(com.obdalio.productdetail.R.id.guideline_end_margin, 39);
        sViewsWithIds.put(com.obdalio.productdetail.R.id.product_image_section, 40);
        sViewsWithIds.put(com.obdalio.productdetail.R.id.guideline_sticker_start_margin, 41);
        sViewsWithIds.put(com.obdalio.productdetail.R.id.guideline_sticker_end_margin, 42);
        sViewsWithIds.put(com.obdalio.productdetail.R.id.product_image_pager, 43);
        sViewsWithIds.put(com.obdalio.productdetail.R.id.product_thumbnail_images_list, 44);
        sViewsWithIds.put(com.obdalio.productdetail.R.id.product_contents_container, 45);
        sViewsWithIds.put(com.obdalio.productdetail.R.id.product_info_barrier, 46);
        sViewsWithIds.put(com.obdalio.productdetail.R.id.lifestyle_images, 47);
        sViewsWithIds.put(com.obdalio.productdetail.R.id.rv_bottom_section, 48);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Binding of the included loading layout. executeBindings drives it only through setIsLoading.
     */
    @NonNull
    private final com.obdalio.uicomponent.databinding.LoadingLayoutBinding mboundView34;
    @NonNull
    private final ConstraintLayout mboundView1;
    @NonNull
    private final Group mboundView19;
    @NonNull
    private final ImageView mboundView2;
    /**
     * Named after its host slot 29, but it holds the included collapsible medicine binding taken
     * from slot 33 and receives the medicine view model.
     */
    @NonNull
    private final ViewCollapsibleMedicineBinding mboundView29;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final LinearLayout mboundView30;
    @NonNull
    private final VerticalStackedStickerView mboundView4;
    /**
     * Click listeners, each created with a fixed id that _internalCallbackOnClick switches on:
     * 13→1 surcharge, 14→2 replace, 15→3 go to promotion, 16→4 promo validity, 17→5 ivNixLink,
     * 18→6 tvNixLink, 19→7 allergen selection. They are attached in the 0x80000 branch of
     * executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    /**
     * mapBindings walks the root view and fills a 49-slot array using the include and id tables
     * above, then hands the array to the private constructor.
     */
    public FragmentProductDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    private FragmentProductDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 18 is the number of locally observed fields, matching local ids 0 to 17 in onFieldChange
        // and updateLiveDataRegistration. Each cast must match the slot mapBindings gave that
        // view.
        super(bindingComponent, root, 18
            , (com.google.android.material.appbar.AppBarLayout) bindings[35]
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[28]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[39]
            , (androidx.constraintlayout.widget.Guideline) bindings[38]
            , (androidx.constraintlayout.widget.Guideline) bindings[42]
            , (androidx.constraintlayout.widget.Guideline) bindings[41]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[47]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[45]
            , (androidx.core.widget.NestedScrollView) bindings[37]
            , (androidx.viewpager.widget.ViewPager) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.Barrier) bindings[46]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[44]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (com.obdalio.uicomponent.views.quantityselector.FullWidthQuantitySelector) bindings[17]
            , (com.obdalio.uicomponent.views.quantityselector.FullWidthQuantitySelector) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.obdalio.product.databinding.TagUnavailableReasonBinding) bindings[32]
            , (androidx.appcompat.widget.Toolbar) bindings[36]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.obdalio.uicomponent.views.stackedtag.StackedTagView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.ImageView) bindings[5]
            );
        // Clears the tag mapBindings used to locate each bound view, so no view keeps the marker
        // once setup is done.
        this.btGoToPromotion.setTag(null);
        this.btReplace.setTag(null);
        this.btnAllergenSelectionScreenTrigger.setTag(null);
        this.bulletPointSeparator.setTag(null);
        this.clPromoValidity.setTag(null);
        this.infoIcon.setTag(null);
        this.ivNixLink.setTag(null);
        // Views with binding expressions but no id are kept in mboundView fields named after their
        // slot.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView34 = (com.obdalio.uicomponent.databinding.LoadingLayoutBinding) bindings[34];
        // Registers the included binding as a child of this one. The parent also invalidates,
        // checks and executes it explicitly in invalidateAll, hasPendingBindings and
        // executeBindings.
        setContainedBinding(this.mboundView34);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView19 = (Group) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView29 = (ViewCollapsibleMedicineBinding) bindings[33];
        setContainedBinding(this.mboundView29);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (LinearLayout) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView4 = (VerticalStackedStickerView) bindings[4];
        this.mboundView4.setTag(null);
        this.medicineInfo.setTag(null);
        this.productBadgeDescription.setTag(null);
        this.productContents.setTag(null);
        this.productPrice.setTag(null);
        this.productPromoPrice.setTag(null);
        this.productTitle.setTag(null);
        this.productUnitprice.setTag(null);
        this.quantitySelector.setTag(null);
        this.quantitySelectorBottom.setTag(null);
        this.supSurcharge.setTag(null);
        setContainedBinding(this.tagUnavailableReason);
        this.tvNixLink.setTag(null);
        this.tvPromoInfo.setTag(null);
        this.tvPromoValidity.setTag(null);
        this.tvSupCharge.setTag(null);
        this.tvTagPrimary.setTag(null);
        this.tvUserAllergens.setTag(null);
        this.userAllergensContainer.setTag(null);
        this.zoomImages.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback15 = new com.obdalio.productdetail.generated.callback.OnClickListener(this, 3);
        mCallback16 = new com.obdalio.productdetail.generated.callback.OnClickListener(this, 4);
        mCallback13 = new com.obdalio.productdetail.generated.callback.OnClickListener(this, 1);
        mCallback14 = new com.obdalio.productdetail.generated.callback.OnClickListener(this, 2);
        mCallback19 = new com.obdalio.productdetail.generated.callback.OnClickListener(this, 7);
        mCallback17 = new com.obdalio.productdetail.generated.callback.OnClickListener(this, 5);
        mCallback18 = new com.obdalio.productdetail.generated.callback.OnClickListener(this, 6);
        // The field initializer set mDirtyFlags to all ones, but invalidateAll replaces that with
        // 0x80000 and schedules the first full bind.
        invalidateAll();
    }

    /**
     * Forces a complete rebind. Bit 0x80000 is part of each mask that selects a view model value,
     * so every value is re-read and the one-time listener setup runs again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: any pending bits are superseded, because
                // 0x80000 already makes each section run.
                mDirtyFlags = 0x80000L;
        }
        // The included bindings are invalidated as well, so their own views are fully rebound when
        // executeBindingsOn reaches them.
        tagUnavailableReason.invalidateAll();
        mboundView29.invalidateAll();
        mboundView34.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding or any of its three included bindings still has work pending.
     * The own flags are read under the same lock the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tagUnavailableReason.hasPendingBindings()) {
            return true;
        }
        if (mboundView29.hasPendingBindings()) {
            return true;
        }
        if (mboundView34.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted. Any other id returns false, telling the caller the variable
     * was not taken, and nothing changes.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obdalio.productdetail.ProductDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obdalio.productdetail.ProductDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40000 is part of every per-value mask, so the next executeBindings re-reads each
            // LiveData from the new object and moves every observer registration to it.
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Passes the lifecycle owner on to the three included bindings, so the LiveData they observe
     * follows the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tagUnavailableReason.setLifecycleOwner(lifecycleOwner);
        mboundView29.setLifecycleOwner(lifecycleOwner);
        mboundView34.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change to its handler by local id. Ids 0–10 and 12–17 are the LiveData registered
     * under the same numbers in executeBindings, and id 11 is the included tag binding. Each
     * handler sets dirty bit 1 << id (0x1 through 0x20000). 0x40000 marks a new view model and
     * 0x80000 a full invalidation.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelQsScrolledOutOfView((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelProductLiveData((androidx.lifecycle.MutableLiveData<com.obdalio.services.product.data.Product>) object, fieldId);
            case 2 :
                return onChangeViewModelStickerViewModel((androidx.lifecycle.LiveData<com.obdalio.uicomponent.views.stackedsticker.StackedStickerViewModel>) object, fieldId);
            case 3 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelNoImages((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelBadgeImage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelStackedTagViewModel((androidx.lifecycle.MutableLiveData<com.obdalio.uicomponent.views.stackedtag.StackedTagViewModel>) object, fieldId);
            case 7 :
                return onChangeViewModelShouldReplaceIconBeVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelShouldQsBeVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelMedicineViewModel((androidx.lifecycle.LiveData<com.obdalio.productdetail.collapsible.MedicineCollapsibleListItemVM>) object, fieldId);
            case 10 :
                return onChangeViewModelPrice((androidx.lifecycle.LiveData<java.lang.CharSequence>) object, fieldId);
            case 11 :
                // The included tag binding sets 0x800, which the main mask 0xff7ff leaves out.
                // Such a change therefore only leads to executeBindingsOn for that include.
                return onChangeTagUnavailableReason((com.obdalio.product.databinding.TagUnavailableReasonBinding) object, fieldId);
            case 12 :
                return onChangeViewModelPromotionValidityPeriod((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelProductRelevantAllergens((androidx.lifecycle.MutableLiveData<java.util.List<com.obdalio.productdetail.allergens.AllergenModel>>) object, fieldId);
            case 14 :
                return onChangeViewModelPromotion((androidx.lifecycle.LiveData<com.obdalio.services.promotion.ProductPromotion>) object, fieldId);
            case 15 :
                return onChangeViewModelUnitToUnitPrice((androidx.lifecycle.LiveData<kotlin.Pair<java.lang.Integer, java.lang.String>>) object, fieldId);
            case 16 :
                return onChangeViewModelProductSupSurcharge((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeViewModelOriginalPrice((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        // Unknown ids are ignored and do not request a rebind.
        return false;
    }
    /**
     * LiveData changes arrive with BR._all. The handler marks bit 0x1 and returns true so that a
     * rebind is scheduled, and ignores any other field id. Each handler below follows this pattern
     * with its own bit.
     */
    private boolean onChangeViewModelQsScrolledOutOfView(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelQsScrolledOutOfView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProductLiveData(androidx.lifecycle.MutableLiveData<com.obdalio.services.product.data.Product> ViewModelProductLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStickerViewModel(androidx.lifecycle.LiveData<com.obdalio.uicomponent.views.stackedsticker.StackedStickerViewModel> ViewModelStickerViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoImages(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelNoImages, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBadgeImage(androidx.lifecycle.LiveData<java.lang.String> ViewModelBadgeImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStackedTagViewModel(androidx.lifecycle.MutableLiveData<com.obdalio.uicomponent.views.stackedtag.StackedTagViewModel> ViewModelStackedTagViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShouldReplaceIconBeVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShouldReplaceIconBeVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShouldQsBeVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShouldQsBeVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMedicineViewModel(androidx.lifecycle.LiveData<com.obdalio.productdetail.collapsible.MedicineCollapsibleListItemVM> ViewModelMedicineViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrice(androidx.lifecycle.LiveData<java.lang.CharSequence> ViewModelPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the included tag binding. Its bit 0x800 is excluded from the value
     * computations in executeBindings.
     */
    private boolean onChangeTagUnavailableReason(com.obdalio.product.databinding.TagUnavailableReasonBinding TagUnavailableReason, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPromotionValidityPeriod(androidx.lifecycle.LiveData<java.lang.String> ViewModelPromotionValidityPeriod, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProductRelevantAllergens(androidx.lifecycle.MutableLiveData<java.util.List<com.obdalio.productdetail.allergens.AllergenModel>> ViewModelProductRelevantAllergens, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPromotion(androidx.lifecycle.LiveData<com.obdalio.services.promotion.ProductPromotion> ViewModelPromotion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnitToUnitPrice(androidx.lifecycle.LiveData<kotlin.Pair<java.lang.Integer, java.lang.String>> ViewModelUnitToUnitPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProductSupSurcharge(androidx.lifecycle.LiveData<java.lang.String> ViewModelProductSupSurcharge, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOriginalPrice(androidx.lifecycle.LiveData<java.lang.String> ViewModelOriginalPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in three stages: read and clear the dirty bits, compute values for
     * the sections whose bits are set, then write only to the views those sections feed, finishing
     * with the included bindings. While it runs, the local dirtyFlags gains extra bits above
     * 0x80000. These only record which way a condition went (pairs such as 0x800000/0x400000), so
     * later steps format just the text that will be shown. They never reach mDirtyFlags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A change reported after this point sets a fresh bit
        // and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the view model field once, so the whole pass works on a single object.
        ProductDetailViewModel viewModel = mViewModel;
        boolean shouldQsBeVisibleValue = false;
        String promotionValidityPeriodValue = null;
        LiveData<String> viewModelPromotionValidityPeriod = null;
        boolean hasMaxApplications = false;
        int maxApplications = 0;
        boolean unitToUnitPriceMissing = false;
        boolean hasUnitToUnitPrice = false;
        String badgeImageValue = null;
        Function1<Integer, Unit> onMaxAmountReached = null;
        String badgeDescription = null;
        boolean hasMedicineUrl = false;
        StackedTagViewModel stackedTagViewModelValue = null;
        MedicineCollapsibleListItemVM medicineViewModelValue = null;
        boolean hasOriginalPrice = false;
        boolean noImagesValue = false;
        boolean shouldReplaceIconBeVisibleValue = false;
        boolean hasBadgeDescription = false;
        CharSequence priceValue = null;
        boolean hasPromotion = false;
        boolean hasProduct = false;
        boolean nixProduct = false;
        String quantity = null;
        boolean hasStackedTag = false;
        boolean hasRelevantAllergens = false;
        boolean hasImages = false;
        Pair<Integer, String> unitToUnitPriceValue = null;
        boolean loadingValue = false;
        String promoValidityText = null;
        String supSurchargeText = null;
        StackedStickerViewModel stickerViewModelValue = null;
        boolean isUnavailable = false;
        Availability availability = null;
        String title = null;
        boolean hasQuantity = false;
        LiveData<String> viewModelOriginalPrice = null;
        String originalPriceValue = null;
        boolean hasSupSurcharge = false;
        QuantitySelectorViewModel qsState = null;

        // 0xff7ff covers bits 0x1–0x400 and 0x1000–0x80000, every bit except the included tag's
        // 0x800. A change that only touched that include skips all of the work below.
        if ((dirtyFlags & 0xff7ffL) != 0) {
            // Each section below uses the mask own bit | 0x40000 | 0x80000. The product section
            // runs for a new product value, a new view model or a full invalidation.
            if ((dirtyFlags & 0xc0002L) != 0) {
                MutableLiveData<Product> viewModelProductLiveData = null;
                if (viewModel != null) {
                    viewModelProductLiveData = viewModel.getProductLiveData();
                }
                // Registering before reading moves the observer for local id 1 onto the current
                // LiveData. Passing null, as happens with a null view model, drops the
                // observation.
                updateLiveDataRegistration(1, viewModelProductLiveData);
                Product product = null;
                if (viewModelProductLiveData != null) {
                    product = viewModelProductLiveData.getValue();
                }
                String medicineUrl = null;
                if (product != null) {
                    badgeDescription = product.getBadgeDescription();
                    availability = product.getAvailability();
                    nixProduct = product.isNixProduct();
                    medicineUrl = product.getMedicineUrl();
                    quantity = product.getQuantity();
                    title = product.getTitle();
                }
                // A null product leaves every text null and every flag false. The product
                // container and the optional lines below then all receive false.
                hasProduct = product != null;
                hasBadgeDescription = badgeDescription != null;
                hasMedicineUrl = medicineUrl != null;
                hasQuantity = quantity != null;
                // Records which way hasBadgeDescription went. showBulletPointSeparator later reads
                // hasBadgeDescription directly.
                dirtyFlags |= hasBadgeDescription ? 0x800000L : 0x400000L;
                // A null availability counts as unavailable: availability null → false →
                // isUnavailable true, so the unavailable tag is shown.
                isUnavailable = !(availability != null ? availability.isAvailable() : false);
            }
            if ((dirtyFlags & 0xc0004L) != 0) {
                LiveData<StackedStickerViewModel> viewModelStickerViewModel = null;
                if (viewModel != null) {
                    viewModelStickerViewModel = viewModel.getStickerViewModel();
                }
                // Same register-then-read order for the sticker model at local id 2. A null value
                // is passed on to the sticker view as is.
                updateLiveDataRegistration(2, viewModelStickerViewModel);
                if (viewModelStickerViewModel != null) {
                    stickerViewModelValue = viewModelStickerViewModel.getValue();
                }
            }
            if ((dirtyFlags & 0xc0008L) != 0) {
                LiveData<Boolean> viewModelLoading = null;
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(3, viewModelLoading);
                // safeUnbox turns a null Boolean into false, so an unset loading value passes
                // false to setIsLoading.
                loadingValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
            }
            if ((dirtyFlags & 0xc0010L) != 0) {
                LiveData<Boolean> viewModelNoImages = null;
                if (viewModel != null) {
                    viewModelNoImages = viewModel.getNoImages();
                }
                updateLiveDataRegistration(4, viewModelNoImages);
                noImagesValue = ViewDataBinding.safeUnbox(viewModelNoImages != null ? viewModelNoImages.getValue() : null);
                // hasImages is the inverse, so the placeholder image and zoomImages always receive
                // opposite visibility flags.
                hasImages = !noImagesValue;
            }
            if ((dirtyFlags & 0xc0020L) != 0) {
                LiveData<String> viewModelBadgeImage = null;
                if (viewModel != null) {
                    viewModelBadgeImage = viewModel.getBadgeImage();
                }
                updateLiveDataRegistration(5, viewModelBadgeImage);
                if (viewModelBadgeImage != null) {
                    badgeImageValue = viewModelBadgeImage.getValue();
                }
            }
            if ((dirtyFlags & 0xc0040L) != 0) {
                MutableLiveData<StackedTagViewModel> viewModelStackedTagViewModel = null;
                if (viewModel != null) {
                    viewModelStackedTagViewModel = viewModel.getStackedTagViewModel();
                }
                updateLiveDataRegistration(6, viewModelStackedTagViewModel);
                if (viewModelStackedTagViewModel != null) {
                    stackedTagViewModelValue = viewModelStackedTagViewModel.getValue();
                }
                // The primary tag view is passed visibility true only when the tag view model is
                // non-null.
                hasStackedTag = stackedTagViewModelValue != null;
            }
            if ((dirtyFlags & 0xc0080L) != 0) {
                LiveData<Boolean> viewModelShouldReplaceIconBeVisible = null;
                if (viewModel != null) {
                    viewModelShouldReplaceIconBeVisible = viewModel.getShouldReplaceIconBeVisible();
                }
                updateLiveDataRegistration(7, viewModelShouldReplaceIconBeVisible);
                shouldReplaceIconBeVisibleValue = ViewDataBinding.safeUnbox(viewModelShouldReplaceIconBeVisible != null
                        ? viewModelShouldReplaceIconBeVisible.getValue() : null);
            }
            // qsState and onMaxAmountReached come from plain getters, not LiveData, so they are
            // read only for a new view model or a full invalidation. Later changes inside the view
            // model do not reach the selectors until one of those happens.
            if ((dirtyFlags & 0xc0000L) != 0 && viewModel != null) {
                qsState = viewModel.getQsState();
                onMaxAmountReached = viewModel.getOnMaxAmountReached();
            }
            // Runs when shouldQsBeVisible (0x100), qsScrolledOutOfView (0x1), the view model or
            // everything changed. The scroll state only matters while the selector is allowed to
            // show.
            if ((dirtyFlags & 0xc0101L) != 0) {
                LiveData<Boolean> viewModelShouldQsBeVisible = null;
                if (viewModel != null) {
                    viewModelShouldQsBeVisible = viewModel.getShouldQsBeVisible();
                }
                updateLiveDataRegistration(8, viewModelShouldQsBeVisible);
                shouldQsBeVisibleValue = ViewDataBinding.safeUnbox(viewModelShouldQsBeVisible != null ? viewModelShouldQsBeVisible.getValue() : null);
                // When visible, 0x8000000 and 0x2000000 enable the scroll-state read and the
                // showQuantitySelector step. Otherwise 0x4000000 and 0x1000000 are set and the
                // scroll state is never read.
                if (shouldQsBeVisibleValue) {
                    dirtyFlags |= 0xa000000L;
                }
                else {
                    dirtyFlags |= 0x5000000L;
                }
            }
            if ((dirtyFlags & 0xc0200L) != 0) {
                LiveData<MedicineCollapsibleListItemVM> viewModelMedicineViewModel = null;
                if (viewModel != null) {
                    viewModelMedicineViewModel = viewModel.getMedicineViewModel();
                }
                updateLiveDataRegistration(9, viewModelMedicineViewModel);
                if (viewModelMedicineViewModel != null) {
                    medicineViewModelValue = viewModelMedicineViewModel.getValue();
                }
            }
            if ((dirtyFlags & 0xc0400L) != 0) {
                LiveData<CharSequence> viewModelPrice = null;
                if (viewModel != null) {
                    viewModelPrice = viewModel.getPrice();
                }
                updateLiveDataRegistration(10, viewModelPrice);
                if (viewModelPrice != null) {
                    priceValue = viewModelPrice.getValue();
                }
            }
            if ((dirtyFlags & 0xc1000L) != 0) {
                if (viewModel != null) {
                    viewModelPromotionValidityPeriod = viewModel.getPromotionValidityPeriod();
                }
                // Local id 12 can be registered twice in one pass, here and in the promo-info
                // step. Both calls get their LiveData from getPromotionValidityPeriod.
                updateLiveDataRegistration(12, viewModelPromotionValidityPeriod);
                if (viewModelPromotionValidityPeriod != null) {
                    promotionValidityPeriodValue = viewModelPromotionValidityPeriod.getValue();
                }
                // The period is formatted into the promo_validity_period string, and a null period
                // is still passed to the format.
                promoValidityText = tvPromoValidity.getResources()
                        .getString(com.obdalio.libraries.l10n.R.string.promo_validity_period, promotionValidityPeriodValue);
            }
            if ((dirtyFlags & 0xc2000L) != 0) {
                MutableLiveData<List<AllergenModel>> viewModelProductRelevantAllergens = null;
                if (viewModel != null) {
                    viewModelProductRelevantAllergens = viewModel.getProductRelevantAllergens();
                }
                updateLiveDataRegistration(13, viewModelProductRelevantAllergens);
                List<AllergenModel> relevantAllergens = null;
                if (viewModelProductRelevantAllergens != null) {
                    relevantAllergens = viewModelProductRelevantAllergens.getValue();
                }
                // A null list and an empty list both give false. For example, a list of two
                // allergens gives size 2 > 0, which is true.
                hasRelevantAllergens = (relevantAllergens != null ? relevantAllergens.size() : 0) > 0;
            }
            // Also runs for a validity period change (0x1000), because the promo info text
            // combines the period with the promotion's maximum number of applications.
            if ((dirtyFlags & 0xc5000L) != 0) {
                LiveData<ProductPromotion> viewModelPromotion = null;
                if (viewModel != null) {
                    viewModelPromotion = viewModel.getPromotion();
                }
                updateLiveDataRegistration(14, viewModelPromotion);
                ProductPromotion promotion = null;
                if (viewModelPromotion != null) {
                    promotion = viewModelPromotion.getValue();
                }
                if (promotion != null) {
                    maxApplications = promotion.getMaxApplications();
                }
                // maxApplications stays 0 when the promotion is null, so hasMaxApplications is
                // false. For example, 3 applications sets 0x20000000, and 0 sets 0x10000000.
                hasMaxApplications = maxApplications > 0;
                if (hasMaxApplications) {
                    dirtyFlags |= 0x20000000L;
                }
                else {
                    dirtyFlags |= 0x10000000L;
                }
                // hasPromotion is recomputed only when the promotion or the view model changed.
                // For a period-only change it stays false, but the promo group's visibility is
                // also left untouched, because that write is gated on 0xc4000.
                hasPromotion = (dirtyFlags & 0xc4000L) != 0 && promotion != null;
            }
            // The unit price depends on both unitToUnitPrice (0x8000) and originalPrice (0x20000).
            // The line is shown only when a unit price pair exists and no original price does.
            if ((dirtyFlags & 0xe8000L) != 0) {
                LiveData<Pair<Integer, String>> viewModelUnitToUnitPrice = null;
                if (viewModel != null) {
                    viewModelUnitToUnitPrice = viewModel.getUnitToUnitPrice();
                }
                updateLiveDataRegistration(15, viewModelUnitToUnitPrice);
                if (viewModelUnitToUnitPrice != null) {
                    unitToUnitPriceValue = viewModelUnitToUnitPrice.getValue();
                }
                hasUnitToUnitPrice = unitToUnitPriceValue != null;
                // 0x200000 requests the original-price read further down. Without it,
                // originalPriceMissing stays false and so does showUnitPrice.
                if (hasUnitToUnitPrice) {
                    dirtyFlags |= 0x200000L;
                }
                else {
                    dirtyFlags |= 0x100000L;
                }
                // The text itself is rebuilt only when the pair or the view model changed, not for
                // an original-price change alone. 0x40000000 marks a present pair whose text must
                // be formatted.
                if ((dirtyFlags & 0xc8000L) != 0) {
                    unitToUnitPriceMissing = unitToUnitPriceValue == null;
                    if (unitToUnitPriceMissing) {
                        dirtyFlags |= 0x80000000L;
                    }
                    else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
            }
            // The surcharge text is built from the sup_surcharge string even when the value is
            // null. In that case hasSupSurcharge is false and the three surcharge views receive
            // false.
            if ((dirtyFlags & 0xd0000L) != 0) {
                LiveData<String> viewModelProductSupSurcharge = null;
                if (viewModel != null) {
                    viewModelProductSupSurcharge = viewModel.getProductSupSurcharge();
                }
                updateLiveDataRegistration(16, viewModelProductSupSurcharge);
                String supSurchargeValue = null;
                if (viewModelProductSupSurcharge != null) {
                    supSurchargeValue = viewModelProductSupSurcharge.getValue();
                }
                String supSurchargeString = tvSupCharge.getResources()
                        .getString(com.obdalio.libraries.l10n.R.string.sup_surcharge, supSurchargeValue);
                hasSupSurcharge = supSurchargeValue != null;
                // Formatting with a single %s yields the string's text unchanged.
                supSurchargeText = String.format("%s", supSurchargeString);
            }
            // Fills the method-level viewModelOriginalPrice and originalPriceValue, which the unit
            // price step further down can reuse.
            if ((dirtyFlags & 0xe0000L) != 0) {
                if (viewModel != null) {
                    viewModelOriginalPrice = viewModel.getOriginalPrice();
                }
                updateLiveDataRegistration(17, viewModelOriginalPrice);
                if (viewModelOriginalPrice != null) {
                    originalPriceValue = viewModelOriginalPrice.getValue();
                }
                hasOriginalPrice = originalPriceValue != null;
            }
        }
        boolean showBulletPointSeparator = false;
        boolean showQuantitySelector = false;
        boolean qsScrolledOutOfViewValue = false;
        // Entered only when shouldQsBeVisible was true in this pass. Only then is the scroll-state
        // LiveData at local id 0 registered and read.
        if ((dirtyFlags & 0xa000000L) != 0) {
            MutableLiveData<Boolean> viewModelQsScrolledOutOfView = null;
            if (viewModel != null) {
                viewModelQsScrolledOutOfView = viewModel.getQsScrolledOutOfView();
            }
            updateLiveDataRegistration(0, viewModelQsScrolledOutOfView);
            qsScrolledOutOfViewValue = ViewDataBinding.safeUnbox(viewModelQsScrolledOutOfView != null ? viewModelQsScrolledOutOfView.getValue() : null);
            // The inline quantity selector may show only while it has not been scrolled out of
            // view.
            if ((dirtyFlags & 0x2000000L) != 0) {
                showQuantitySelector = !qsScrolledOutOfViewValue;
            }
        }
        // The separator appears only between a badge description and a quantity. Badge and
        // quantity both present → true; badge missing → false, whatever the quantity.
        if ((dirtyFlags & 0xc0002L) != 0) {
            showBulletPointSeparator = hasBadgeDescription ? hasQuantity : false;
        }
        String unitToUnitPriceText = null;
        // Formatted only for a pair that is present (bit 0x40000000). The first element goes
        // through safeUnbox before getString uses it together with the second.
        if ((dirtyFlags & 0x40000000L) != 0) {
            String unitToUnitPriceSecond = null;
            Integer unitToUnitPriceFirst = null;
            if (unitToUnitPriceValue != null) {
                unitToUnitPriceSecond = unitToUnitPriceValue.getSecond();
                unitToUnitPriceFirst = unitToUnitPriceValue.getFirst();
            }
            // the first value of the pair is the string resource of the unit price text
            unitToUnitPriceText = getRoot().getContext().getString(ViewDataBinding.safeUnbox(unitToUnitPriceFirst), unitToUnitPriceSecond);
        }
        String promoInfoWithMaxText = null;
        String promoInfoText = null;
        // Only one of the two promo texts is formatted, chosen by hasMaxApplications: 0x10000000
        // selects the plain text and 0x20000000 the text with the maximum.
        if ((dirtyFlags & 0x30000000L) != 0) {
            // The period is read again because this step also runs for a promotion-only change,
            // when the validity section above was skipped. With a null view model it falls back to
            // that section's locals, which are then null.
            LiveData<String> validityPeriod = viewModel != null ? viewModel.getPromotionValidityPeriod()
                    : viewModelPromotionValidityPeriod;
            updateLiveDataRegistration(12, validityPeriod);
            String validityPeriodValue = validityPeriod != null ? validityPeriod.getValue() : promotionValidityPeriodValue;
            if ((dirtyFlags & 0x10000000L) != 0) {
                promoInfoText = tvPromoInfo.getResources()
                        .getString(com.obdalio.libraries.l10n.R.string.product_promo_info, validityPeriodValue);
            }
            // For example, maxApplications 3 formats product_promo_info_with_max with the period
            // and the boxed 3.
            if ((dirtyFlags & 0x20000000L) != 0) {
                promoInfoWithMaxText = tvPromoInfo.getResources()
                        .getString(com.obdalio.libraries.l10n.R.string.product_promo_info_with_max, validityPeriodValue,
                        Integer.valueOf(maxApplications));
            }
        }
        boolean originalPriceMissing = false;
        // Runs only when a unit price pair exists. The original price is re-read here because a
        // change to the pair alone (0x8000) skipped the original price section.
        if ((dirtyFlags & 0x200000L) != 0) {
            if (viewModel != null) {
                viewModelOriginalPrice = viewModel.getOriginalPrice();
            }
            updateLiveDataRegistration(17, viewModelOriginalPrice);
            if (viewModelOriginalPrice != null) {
                originalPriceValue = viewModelOriginalPrice.getValue();
            }
            originalPriceMissing = originalPriceValue == null;
        }
        boolean showUnitPrice = false;
        // For example: pair present and original price null → unit price line visible; pair
        // present and original price set → hidden; no pair → hidden.
        if ((dirtyFlags & 0xe8000L) != 0) {
            showUnitPrice = hasUnitToUnitPrice ? originalPriceMissing : false;
        }
        // VISIBLE is only a default. It is used only when the quantity selector section runs, and
        // that section overwrites it.
        int quantitySelectorVisibility = View.VISIBLE;
        if ((dirtyFlags & 0xc0101L) != 0) {
            // Without permission to show, both the inline selector and the sliding bottom bar are
            // switched off, whatever the scroll state.
            if (!shouldQsBeVisibleValue) {
                showQuantitySelector = false;
                qsScrolledOutOfViewValue = false;
            }
            dirtyFlags |= showQuantitySelector ? 0x200000000L : 0x100000000L;
            // INVISIBLE rather than GONE keeps the inline selector's space in the layout. For
            // example: allowed and scrolled out → INVISIBLE and slideInUp gets true; allowed and
            // in view → VISIBLE and false; not allowed → INVISIBLE and false.
            quantitySelectorVisibility = showQuantitySelector ? View.VISIBLE : View.INVISIBLE;
        }
        else {
            // The value is unused here, because the slide-in call below is gated on the same
            // 0xc0101 mask.
            qsScrolledOutOfViewValue = false;
        }
        String promoInfo = null;
        if ((dirtyFlags & 0xc5000L) != 0) {
            // For example, maxApplications 0 or no promotion selects the plain product_promo_info
            // text.
            promoInfo = hasMaxApplications ? promoInfoWithMaxText : promoInfoText;
        }
        String unitPriceText = null;
        if ((dirtyFlags & 0xc8000L) != 0) {
            // A missing pair sets the text to null instead of leaving the previous text in place.
            unitPriceText = unitToUnitPriceMissing ? null : unitToUnitPriceText;
        }

        // batch finished
        if ((dirtyFlags & 0x80000L) != 0) {
            // Runs only on a full invalidation, including the first pass. Listeners, tag
            // orientation and the allergen caution prefix do not depend on the view model, so they
            // are not redone when it changes.
            this.btGoToPromotion.setOnClickListener(mCallback15);
            this.btReplace.setOnClickListener(mCallback14);
            this.btnAllergenSelectionScreenTrigger.setOnClickListener(mCallback19);
            this.clPromoValidity.setOnClickListener(mCallback16);
            this.ivNixLink.setOnClickListener(mCallback17);
            this.supSurcharge.setOnClickListener(mCallback13);
            this.tvNixLink.setOnClickListener(mCallback18);
            this.tvTagPrimary.setOrientation(StackedTagView.Orientation.AUTO);
            // Puts the caution string in front of the allergen text through setPrefixInKalamBold.
            TextViewExtentionsKt.setPrefixInKalamBold(this.tvUserAllergens,
                    this.tvUserAllergens.getResources().getString(com.obdalio.libraries.l10n.R.string.caution));
        }
        // The replace button follows the view model's shouldReplaceIconBeVisible flag. A null
        // value counts as false.
        if ((dirtyFlags & 0xc0080L) != 0) {
            ViewExtensionsKt.setViewVisibility(this.btReplace, shouldReplaceIconBeVisibleValue);
        }
        if ((dirtyFlags & 0xc0002L) != 0) {
            ViewExtensionsKt.setViewVisibility(this.bulletPointSeparator, showBulletPointSeparator);
            ViewExtensionsKt.setViewVisibility(this.ivNixLink, nixProduct);
            // The product container at slot 1 is visible only once a product value is present.
            ViewExtensionsKt.setViewVisibility(this.mboundView1, hasProduct);
            ViewExtensionsKt.setViewVisibility(this.medicineInfo, hasMedicineUrl);
            TextViewBindingAdapter.setText(this.productBadgeDescription, badgeDescription);
            ViewExtensionsKt.setViewVisibility(this.productBadgeDescription, hasBadgeDescription);
            TextViewBindingAdapter.setText(this.productContents, quantity);
            ViewExtensionsKt.setViewVisibility(this.productContents, hasQuantity);
            TextViewBindingAdapter.setText(this.productTitle, title);
            // The included tag's root receives the visibility. Its inner views are driven by
            // setAvailability and rebound by executeBindingsOn at the end.
            ViewExtensionsKt.setViewVisibility(this.tagUnavailableReason.getRoot(), isUnavailable);
            this.tagUnavailableReason.setAvailability(availability);
            ViewExtensionsKt.setViewVisibility(this.tvNixLink, nixProduct);
        }
        // The info icon, the surcharge row and its text all share hasSupSurcharge.
        if ((dirtyFlags & 0xd0000L) != 0) {
            ViewExtensionsKt.setViewVisibility(this.infoIcon, hasSupSurcharge);
            ViewExtensionsKt.setViewVisibility(this.supSurcharge, hasSupSurcharge);
            TextViewBindingAdapter.setText(this.tvSupCharge, supSurchargeText);
            ViewExtensionsKt.setViewVisibility(this.tvSupCharge, hasSupSurcharge);
        }
        // Passes the loading flag on to the included loading layout.
        if ((dirtyFlags & 0xc0008L) != 0) {
            this.mboundView34.setIsLoading(loadingValue);
        }
        // The Group at slot 19 gets visibility true only while a promotion value is present.
        if ((dirtyFlags & 0xc4000L) != 0) {
            ViewExtensionsKt.setViewVisibility(this.mboundView19, hasPromotion);
        }
        // The placeholder image at slot 2 shows for noImages, and zoomImages shows for the
        // opposite case.
        if ((dirtyFlags & 0xc0010L) != 0) {
            ViewExtensionsKt.setViewVisibility(this.mboundView2, noImagesValue);
            ViewExtensionsKt.setViewVisibility(this.zoomImages, hasImages);
        }
        if ((dirtyFlags & 0xc0200L) != 0) {
            // The medicine include receives the LiveData's current value, which is null when the
            // view model has none.
            this.mboundView29.setViewModel(medicineViewModelValue);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {
            // Loads the badge image from badgeImageValue, with all remaining options set to null
            // or false.
            ImageViewExtensionsKt.loadFrom(this.mboundView3, badgeImageValue, null, null, false, false, false);
        }
        // Both views are updated together: the LinearLayout at slot 30 slides in when the allowed
        // inline selector is scrolled out, and the inline selector gets the matching visibility.
        if ((dirtyFlags & 0xc0101L) != 0) {
            ProductBindingAdaptersKt.slideInUp(this.mboundView30, qsScrolledOutOfViewValue);
            this.quantitySelector.setVisibility(quantitySelectorVisibility);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {
            // Hands the current sticker model, possibly null, to the stacked sticker view at slot
            // 4.
            VerticalStackedStickerViewKt.setViewModel(this.mboundView4, stickerViewModelValue);
        }
        if ((dirtyFlags & 0xc0400L) != 0) {
            TextViewBindingAdapter.setText(this.productPrice, priceValue);
        }
        // The original price view shows its text, and is visible only when that text is non-null.
        if ((dirtyFlags & 0xe0000L) != 0) {
            TextViewBindingAdapter.setText(this.productPromoPrice, originalPriceValue);
            ViewExtensionsKt.setViewVisibility(this.productPromoPrice, hasOriginalPrice);
        }
        // Text and visibility of the unit price use different masks. The text does not depend on
        // the original price, but the visibility does.
        if ((dirtyFlags & 0xc8000L) != 0) {
            TextViewBindingAdapter.setText(this.productUnitprice, unitPriceText);
        }
        if ((dirtyFlags & 0xe8000L) != 0) {
            ViewExtensionsKt.setViewVisibility(this.productUnitprice, showUnitPrice);
        }
        // Both quantity selectors are bound to the same qsState object. Only the inline one
        // receives onMaxAmountReached.
        if ((dirtyFlags & 0xc0000L) != 0) {
            this.quantitySelector.setViewModel(qsState);
            this.quantitySelector.setOnMaxAmountReached(onMaxAmountReached);
            this.quantitySelectorBottom.setViewModel(qsState);
        }
        // Shows whichever promo text was chosen above.
        if ((dirtyFlags & 0xc5000L) != 0) {
            TextViewBindingAdapter.setText(this.tvPromoInfo, promoInfo);
        }
        if ((dirtyFlags & 0xc1000L) != 0) {
            TextViewBindingAdapter.setText(this.tvPromoValidity, promoValidityText);
        }
        // The primary tag view gets both its visibility and its model from the stacked tag value.
        if ((dirtyFlags & 0xc0040L) != 0) {
            ViewExtensionsKt.setViewVisibility(this.tvTagPrimary, hasStackedTag);
            this.tvTagPrimary.setViewModel(stackedTagViewModelValue);
        }
        // The allergen container gets visibility true only for a non-empty relevant-allergens
        // list.
        if ((dirtyFlags & 0xc2000L) != 0) {
            ViewExtensionsKt.setViewVisibility(this.userAllergensContainer, hasRelevantAllergens);
        }
        // The included bindings run last, so the values just set on them (availability, medicine
        // view model, loading flag) take effect in this same pass.
        executeBindingsOn(tagUnavailableReason);
        executeBindingsOn(mboundView29);
        executeBindingsOn(mboundView34);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each listener was given in the constructor.
        switch(sourceId) {
            // Each case reads mViewModel once into a local and does nothing while no view model is
            // set. Case 1 comes from the surcharge view.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.obdalio.productdetail.ProductDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.showSupInfo();
                }
                break;
            }
            // Comes from btReplace.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.obdalio.productdetail.ProductDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.replace();
                }
                break;
            }
            // Comes from btGoToPromotion.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.obdalio.productdetail.ProductDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.openPromotion();
                }
                break;
            }
            // Comes from clPromoValidity. It toggles the view model's collapsible promotion info
            // state, and skips the call when either the view model or that state is null.
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.obdalio.productdetail.ProductDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.promotionInfoState
                com.obdalio.uicomponent.views.CollapsibleViewModel viewModelPromotionInfoState = null;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelPromotionInfoState = viewModel.getPromotionInfoState();

                    if (viewModelPromotionInfoState != null) {
                        // read viewModel.promotionInfoState.toggle()
                        viewModelPromotionInfoState.toggle();
                    }
                }
                break;
            }
            // Comes from ivNixLink. Case 6 comes from tvNixLink and calls the same openNix, so the
            // two Nix link views behave alike.
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.obdalio.productdetail.ProductDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.openNix();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.obdalio.productdetail.ProductDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.openNix();
                }
                break;
            }
            // Comes from the allergen selection trigger. The clicked view is passed on to
            // navigateToAllergens.
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.obdalio.productdetail.ProductDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.navigateToAllergens(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
