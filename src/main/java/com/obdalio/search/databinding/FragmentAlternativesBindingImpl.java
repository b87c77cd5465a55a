/*
 * Keeps the alternatives layout in sync with an AlternativesViewModel. The constructor resolves
 * views and included layouts by slot index, links the three included bindings as children and
 * calls invalidateAll to schedule a first full pass. Setting the view model, or a change in the
 * observed product count LiveData, loading LiveData or product binding, sets bits in mDirtyFlags.
 * executeBindings takes and clears those bits under the object lock, reads only the view model
 * values that those bits require, updates the views and then runs pending bindings on the
 * children. LiveData values only arrive while a lifecycle owner is set.
 */
package com.obdalio.search.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.obdalio.base.error.ErrorLayoutViewModel;
import com.obdalio.product.ProductViewModel;
import com.obdalio.product.databinding.ListitemProductBinding;
import com.obdalio.search.BR;
import com.obdalio.search.alternatives.AlternativesViewModel;
import com.obdalio.uicomponent.R;
import com.obdalio.uicomponent.core.ViewExtensionsKt;
import com.obdalio.uicomponent.databinding.ErrorLayoutBinding;
import com.obdalio.uicomponent.databinding.LoadingLayoutBinding;

@SuppressWarnings("unchecked")
@SuppressLint("RestrictedApi")
public class FragmentAlternativesBindingImpl extends FragmentAlternativesBinding {

  /**
   * Slot table for the 13 binding entries: the root (slot 0) includes the error and loading
   * layouts at slots 6 and 7, and the ConstraintLayout (slot 2) includes the product item at slot
   * 5.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to slots for views that are found by id instead of by tag: appbar 8, divider 9,
   * rv_results 10, divider3 11, btn_finished 12.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The size of 13 must match the count given to mapBindings, so the valid slots are 0 to 12.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(0, new String[]{"error_layout", "loading_layout"}, new int[]{6,7}, new int[]{R.layout.error_layout, R.layout.loading_layout});
    sIncludes.setIncludes(2, new String[]{"listitem_product"}, new int[]{5}, new int[]{com.obdalio.product.R.layout.listitem_product});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.obdalio.search.R.id.appbar, 8);
    sViewsWithIds.put(com.obdalio.search.R.id.divider, 9);
    sViewsWithIds.put(com.obdalio.search.R.id.rv_results, 10);
    sViewsWithIds.put(com.obdalio.search.R.id.divider3, 11);
    sViewsWithIds.put(com.obdalio.search.R.id.btn_finished, 12);
  }
  @NonNull
  private final CoordinatorLayout mboundView0;
  /**
   * The error and loading bindings are private, so only this class assigns their view model and
   * loading flag.
   */
  @NonNull
  private final ErrorLayoutBinding mboundView01;
  @NonNull
  private final LoadingLayoutBinding mboundView02;
  @NonNull
  private final ConstraintLayout mboundView2;

  // Bits: 0x1 product count, 0x2 loading, 0x4 product binding, 0x8 view model, 0x10 invalidate all
  private long mDirtyFlags = -1L;

  public FragmentAlternativesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree and fills a 13-element array using sIncludes and
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentAlternativesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of observed local fields: 0 is the product count, 1 is loading and 2 is the
    // product binding, matching the cases in onFieldChange. Each cast depends on the slot order;
    // toolbar (1), productCount (3) and divider2 (4) are found through tags.
    super(bindingComponent, root, 3
        , (AppBarLayout) bindings[8]
        , (MaterialButton) bindings[12]
        , (View) bindings[9]
        , (View) bindings[4]
        , (View) bindings[11]
        , (ListitemProductBinding) bindings[5]
        , (TextView) bindings[3]
        , (RecyclerView) bindings[10]
        , (Toolbar) bindings[1]
        );
    // Clears the lookup tags once the views are resolved.
    this.divider2.setTag(null);
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView01 = (ErrorLayoutBinding) bindings[6];
    // Registers each included binding as a child, so its rebind requests are routed through this
    // binding.
    setContainedBinding(this.mboundView01);
    this.mboundView02 = (LoadingLayoutBinding) bindings[7];
    setContainedBinding(this.mboundView02);
    this.mboundView2 = (ConstraintLayout) bindings[2];
    this.mboundView2.setTag(null);
    setContainedBinding(this.product);
    this.productCount.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    // Schedules the first full bind, so the views get default values even before a view model is
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 alone passes every mask tested in executeBindings (0x1b, 0x19, 0x1a, 0x18); for
        // example 0x10 & 0x19 = 0x10, which is nonzero.
        mDirtyFlags = 0x10L;
    }
    // The children are invalidated as well, because executeBindingsOn only runs work that is
    // already pending in them.
    product.invalidateAll();
    mboundView01.invalidateAll();
    mboundView02.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // This binding's own bits are checked first, and pending work in any child also counts as
        // pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (product.hasPendingBindings()) {
        return true;
    }
    if (mboundView01.hasPendingBindings()) {
        return true;
    }
    if (mboundView02.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel variable is recognised; any other id returns false so the caller knows it
    // was not applied.
    if (BR.viewModel == variableId) {
      setViewModel((AlternativesViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable AlternativesViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x8 lies in all four masks, so a new view model refreshes the count, loading, product,
        // title and error view model.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Passed on to the children so their LiveData is observed under the same lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    product.setLifecycleOwner(lifecycleOwner);
    mboundView01.setLifecycleOwner(lifecycleOwner);
    mboundView02.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The ids follow the registration slots used in executeBindings and the constructor; an
    // unknown id returns false and triggers no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelProductCount((MutableLiveData<Integer>) object, fieldId);
      case 1 :
        return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
      case 2 :
        return onChangeProduct((ListitemProductBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelProductCount(MutableLiveData<Integer> ViewModelProductCount, int fieldId) {
    // Only BR._all, a whole-value change, marks the count dirty; returning true asks the base
    // class to schedule a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLoading(LiveData<Boolean> ViewModelLoading, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x4 is in none of the view masks, so this only causes a pass in which
   * executeBindingsOn(product) runs.
   */
  private boolean onChangeProduct(ListitemProductBinding Product, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so a change that arrives during the pass
    // sets fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AlternativesViewModel viewModel = mViewModel;
    // Defaults are used when the view model or a value is null: the count label is hidden, loading
    // is false and the title is 0.
    Integer viewModelProductCountGetValue = null;
    boolean viewModelProductCountGetValueIsNull = false;
    boolean viewModelProductCountGetValueNotNull = false;
    boolean viewModelLoadingGetValue = false;
    ErrorLayoutViewModel viewModelErrorViewModel = null;
    ProductViewModel viewModelProductVM = null;
    int viewModelTitle = 0;
    String productCountQuantityString = null;

    // 0x1b combines the count, loading, view model and invalidate-all bits, so a product-only
    // change (0x4) skips all reads.
    if ((dirtyFlags & 0x1bL) != 0) {
        // 0x19 is the count bit, the view model bit and invalidate all.
        if ((dirtyFlags & 0x19L) != 0) {
            MutableLiveData<Integer> viewModelProductCount = null;
            if (viewModel != null) {
                viewModelProductCount = viewModel.getProductCount();
            }
            // The registration is repeated on each pass, so the observer follows the LiveData of a
            // replaced view model, and null removes it.
            updateLiveDataRegistration(0, viewModelProductCount);
            if (viewModelProductCount != null) {
                viewModelProductCountGetValue = viewModelProductCount.getValue();
            }
            viewModelProductCountGetValueIsNull = viewModelProductCountGetValue == null;
            viewModelProductCountGetValueNotNull = viewModelProductCountGetValue != null;
            if (viewModelProductCountGetValueIsNull) {
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x20L;
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            LiveData<Boolean> viewModelLoading = null;
            if (viewModel != null) {
                viewModelLoading = viewModel.getLoading();
            }
            updateLiveDataRegistration(1, viewModelLoading);
            // safeUnbox turns null into false, so a missing LiveData or a null value shows as not
            // loading.
            viewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
        }
        // These are plain getters that are not observed, so they are refreshed only when the view
        // model is replaced or everything is invalidated.
        if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
            viewModelProductVM = viewModel.getProductVM();
            viewModelTitle = viewModel.getTitle();
            viewModelErrorViewModel = viewModel.getErrorViewModel();
        }
    }
    if ((dirtyFlags & 0x19L) != 0) {
        // A null count becomes 0 for the plural lookup. For example, a value of 3 picks the plural
        // form for 3 and formats 3 into it.
        int productCountValue = viewModelProductCountGetValueIsNull ? 0 : viewModelProductCountGetValue;
        productCount.getResources().getQuantityString(com.obdalio.libraries.l10n.R.plurals.alternative_product_count, productCountValue, Integer.valueOf(productCountValue));
        productCountQuantityString = productCount.getResources().getQuantityString(com.obdalio.libraries.l10n.R.plurals.alternative_product_count, productCountValue, Integer.valueOf(productCountValue));
    }
    if ((dirtyFlags & 0x19L) != 0) {
        // The divider and the label show only when the count is non-null, so a count of 0 still
        // shows the zero-form text.
        ViewExtensionsKt.setViewVisibility(this.divider2, viewModelProductCountGetValueNotNull);
        ViewExtensionsKt.setViewVisibility(this.productCount, viewModelProductCountGetValueNotNull);
        TextViewBindingAdapter.setText(this.productCount, productCountQuantityString);
    }
    if ((dirtyFlags & 0x18L) != 0) {
        this.mboundView01.setViewModel(viewModelErrorViewModel);
        this.product.setViewModel(viewModelProductVM);
        // The title is passed to the toolbar as a string resource id.
        this.toolbar.setTitle(viewModelTitle);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        this.mboundView02.setIsLoading(viewModelLoadingGetValue);
    }
    // The children run their pending bindings in this same pass, after their view models and
    // loading flag were assigned above.
    executeBindingsOn(product);
    executeBindingsOn(mboundView01);
    executeBindingsOn(mboundView02);
  }
}
