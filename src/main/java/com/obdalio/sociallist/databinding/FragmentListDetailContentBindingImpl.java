/*
 * Turns the inflated list-detail content tree into a 21-slot array through mapBindings, using a
 * table of nested layouts and a table of id-to-slot entries, then keeps the slots it needs as
 * fields. State is shared through mDirtyFlags, a bit set guarded by synchronized(this):
 * setViewModel, invalidateAll and LiveData or child-binding changes set bits and request a rebind.
 * executeBindings then takes and clears the bits, re-reads only the view-model branches those bits
 * cover, re-registers LiveData observers in slots 2 to 4, and pushes the results into the loading,
 * error and products-header child bindings and the visibility of a Group. Each pass finishes by
 * running the four child bindings' own pending work.
 */
package com.obdalio.sociallist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obdalio.base.error.ErrorLayoutViewModel;
import com.obdalio.sociallist.BR;
import com.obdalio.uicomponent.core.ViewExtensionsKt;
import com.obdalio.uicomponent.databinding.FilterLayoutBinding;
import com.obdalio.uicomponent.databinding.ViewDividerBinding;

public class FragmentListDetailContentBindingImpl extends FragmentListDetailContentBinding {

  /**
   * Describes nested layouts by the slot of the view that contains them, so mapBindings can place
   * each nested binding at a fixed index in the 21-element array.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(21);
    // Layouts included inside slot 1 (the ConstraintLayout kept as mboundView1): loading at slot 7
    // and error at slot 8, which the constructor casts to include and layoutErrorState.
    sIncludes.setIncludes(1, 
            new String[] {"loading_layout", "error_layout"},
            new int[] {7, 8},
            new int[] {com.obdalio.uicomponent.R.layout.loading_layout,
                    com.obdalio.uicomponent.R.layout.error_layout});
    // Layouts included inside slot 3, the sticky header: the products header at slot 5 and the
    // divider at slot 6.
    sIncludes.setIncludes(3, 
            new String[] {"fragment_list_detail_header_products", "view_divider"},
            new int[] {5, 6},
            new int[] {com.obdalio.sociallist.R.layout.fragment_list_detail_header_products,
                    com.obdalio.uicomponent.R.layout.view_divider});
    // Views found by id go to slots 9 to 20; the constructor depends on these exact indices, so
    // changing one here means changing the matching cast.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.obdalio.sociallist.R.id.appbar, 9);
    sViewsWithIds.put(com.obdalio.sociallist.R.id.toolbar, 10);
    sViewsWithIds.put(com.obdalio.sociallist.R.id.search_spacer, 11);
    sViewsWithIds.put(com.obdalio.sociallist.R.id.tv_search_count, 12);
    sViewsWithIds.put(com.obdalio.sociallist.R.id.bt_filters, 13);
    sViewsWithIds.put(com.obdalio.sociallist.R.id.bt_sort, 14);
    sViewsWithIds.put(com.obdalio.sociallist.R.id.sort_spacer, 15);
    sViewsWithIds.put(com.obdalio.sociallist.R.id.rv_products, 16);
    sViewsWithIds.put(com.obdalio.sociallist.R.id.delisted_overlay, 17);
    sViewsWithIds.put(com.obdalio.sociallist.R.id.delisted_background, 18);
    sViewsWithIds.put(com.obdalio.sociallist.R.id.delisted_wrapper, 19);
    sViewsWithIds.put(com.obdalio.sociallist.R.id.delisted_products_list, 20);
  }
  // views
  @NonNull
  private final CoordinatorLayout mboundView0;
  /**
   * Built from slot 4 only when that slot holds a view, otherwise left null; nothing else in this
   * class calls into it.
   */
  @Nullable
  private final FilterLayoutBinding mboundView01;
  @NonNull
  private final ConstraintLayout mboundView1;
  @NonNull
  private final Group mboundView2;
  /**
   * Receives the listHeader's products header view model during executeBindings.
   */
  @Nullable
  private final FragmentListDetailHeaderProductsBinding mboundView3;
  @Nullable
  private final ViewDividerBinding mboundView31;

  public FragmentListDetailContentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks root and fills a 21-element array using sIncludes and sViewsWithIds; slots
    // with no matching view stay null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private FragmentListDetailContentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 5 local fields, matching slots 0 to 4 in onFieldChange; slot 3 is cast to
    // LinearLayout and becomes stickyHeader.
    super(bindingComponent, root, 5
      , (com.google.android.material.appbar.AppBarLayout) bindings[9]
      , (com.google.android.material.button.MaterialButton) bindings[13]
      , (com.google.android.material.button.MaterialButton) bindings[14]
      , (android.view.View) bindings[18]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
      , (androidx.recyclerview.widget.RecyclerView) bindings[20]
      , (android.widget.LinearLayout) bindings[19]
      , (com.obdalio.uicomponent.databinding.LoadingLayoutBinding) bindings[7]
      , (com.obdalio.uicomponent.databinding.ErrorLayoutBinding) bindings[8]
      , (androidx.recyclerview.widget.RecyclerView) bindings[16]
      , (android.view.View) bindings[11]
      , (android.view.View) bindings[15]
      , (android.widget.LinearLayout) bindings[3]
      , (androidx.appcompat.widget.Toolbar) bindings[10]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
      );
    // Links the child binding to this one so the child is treated as part of this binding rather
    // than rebinding on its own.
    setContainedBinding(this.include);
    setContainedBinding(this.layoutErrorState);
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    // Clears the tag the layout used to mark this view for mapping, leaving the tag free once
    // mapping is done.
    this.mboundView0.setTag(null);
    Object _new_mboundView01 = bindings[4];
    this.mboundView01 = _new_mboundView01 != null ? FilterLayoutBinding.bind((View) _new_mboundView01) : null;
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (androidx.constraintlayout.widget.Group) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (FragmentListDetailHeaderProductsBinding) bindings[5];
    setContainedBinding(this.mboundView3);
    this.mboundView31 = (ViewDividerBinding) bindings[6];
    setContainedBinding(this.mboundView31);
    this.stickyHeader.setTag(null);
    // Attaches this binding to the root view so it can later be retrieved from that view.
    setRootTag(root);
    // Schedules the first full binding pass, so every view gets a value even before a view model
    // is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 6 (0x40) is part of every mask in executeBindings (0x7c, 0x64, 0x68, 0x70, 0x60),
        // so the next pass recomputes every expression; the assignment also drops any bits already
        // pending.
        mDirtyFlags = 0x40L;
    }
    // Children keep their own dirty bits, which this class's flags do not cover, so each must be
    // invalidated separately.
    mboundView3.invalidateAll();
    mboundView31.invalidateAll();
    include.invalidateAll();
    layoutErrorState.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True when this binding or any of the four children still has work; a true result is returned
    // before the remaining children are checked.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (mboundView3.hasPendingBindings()) {
        return true;
    }
    if (mboundView31.hasPendingBindings()) {
        return true;
    }
    if (include.hasPendingBindings()) {
        return true;
    }
    if (layoutErrorState.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.obdalio.sociallist.view.listdetail.ListDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.obdalio.sociallist.view.listdetail.ListDetailViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x20 is in all four branch masks (0x64, 0x68, 0x70, 0x60), so a new model makes the
      // next pass re-read combinedLoading, listHeader, showFilterSortBar and errorViewModel.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  /**
   * Passes the same owner to the four children so their LiveData observers follow this binding's
   * lifecycle.
   */
  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.mboundView3.setLifecycleOwner(lifecycleOwner);
    this.mboundView31.setLifecycleOwner(lifecycleOwner);
    this.include.setLifecycleOwner(lifecycleOwner);
    this.layoutErrorState.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutErrorState((com.obdalio.uicomponent.databinding.ErrorLayoutBinding) object, fieldId);
      case 1 :
        return onChangeInclude((com.obdalio.uicomponent.databinding.LoadingLayoutBinding) object, fieldId);
      case 2 :
        return onChangeViewModelCombinedLoading((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onChangeViewModelListHeader((androidx.lifecycle.MutableLiveData<com.obdalio.sociallist.view.listdetail.ListDetailHeaderViewModel>) object, fieldId);
      case 4 :
        return onChangeViewModelShowFilterSortBar((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  /**
   * Only the whole-object notice BR._all marks the slot dirty; a change to a single property
   * returns false and causes no rebind from here.
   */
  private boolean onChangeLayoutErrorState(com.obdalio.uicomponent.databinding.ErrorLayoutBinding LayoutErrorState, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeInclude(com.obdalio.uicomponent.databinding.LoadingLayoutBinding Include, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelCombinedLoading(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelCombinedLoading, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelListHeader(androidx.lifecycle.MutableLiveData<com.obdalio.sociallist.view.listdetail.ListDetailHeaderViewModel> ViewModelListHeader, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelShowFilterSortBar(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowFilterSortBar, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags in one locked step, so a change that arrives while this pass
    // runs sets fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.obdalio.sociallist.view.listdetail.ListDetailViewModel viewModel = mViewModel;
    java.lang.Boolean viewModelCombinedLoadingGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowFilterSortBar = null;
    ErrorLayoutViewModel viewModelErrorViewModel = null;
    boolean viewModelCombinedLoadingGetValueUnbox = false;
    com.obdalio.sociallist.view.listdetail.ListDetailHeaderViewModel.ProductsHeaderViewModel viewModelListHeaderProductsHeaderViewModel = null;
    java.lang.Boolean viewModelShowFilterSortBarGetValue = null;
    boolean viewModelShowFilterSortBarGetValueUnbox = false;
    com.obdalio.sociallist.view.listdetail.ListDetailHeaderViewModel viewModelListHeaderGetValue = null;
    androidx.lifecycle.MutableLiveData<com.obdalio.sociallist.view.listdetail.ListDetailHeaderViewModel> viewModelListHeader = null;
    androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelCombinedLoading = null;

    // 0x7c covers flags 2 to 6; when only flag 0 or 1 (a child changed) is set, no view-model
    // value is read, and the pass goes straight to running the children.
    if ((dirtyFlags & 0x7cL) != 0) {


        // 0x64 combines combinedLoading (0x4), viewModel (0x20) and full invalidation (0x40).
        if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.combinedLoading
                    viewModelCombinedLoading = viewModel.getCombinedLoading();
                }
                // Moves the observer in slot 2 to the current LiveData; when the view model is
                // null the value passed is null, so slot 2 ends up observing nothing.
                updateLiveDataRegistration(2, viewModelCombinedLoading);


                if (viewModelCombinedLoading != null) {
                    // read viewModel.combinedLoading.getValue()
                    viewModelCombinedLoadingGetValue = viewModelCombinedLoading.getValue();
                }
            // read ViewDataBinding.safeUnbox(viewModel.combinedLoading.getValue())
            viewModelCombinedLoadingGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCombinedLoadingGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {



                if (viewModel != null) {
                    // read viewModel.listHeader
                    viewModelListHeader = viewModel.getListHeader();
                }
        updateLiveDataRegistration(3, viewModelListHeader);


                if (viewModelListHeader != null) {
                    // read viewModel.listHeader.getValue()
                    viewModelListHeaderGetValue = viewModelListHeader.getValue();
                }


                // When listHeader holds no value, the products header view model stays null and
                // null is what mboundView3 receives.
                if (viewModelListHeaderGetValue != null) {
                    // read viewModel.listHeader.getValue().productsHeaderViewModel
                    viewModelListHeaderProductsHeaderViewModel = viewModelListHeaderGetValue.getProductsHeaderViewModel();
                }
        }
        if ((dirtyFlags & 0x70L) != 0) {



                if (viewModel != null) {
                    // read viewModel.showFilterSortBar
                    viewModelShowFilterSortBar = viewModel.getShowFilterSortBar();
                }
        // Registers slot 4 so a later change to showFilterSortBar sets bit 0x10 and triggers a
        // rebind.
        updateLiveDataRegistration(4, viewModelShowFilterSortBar);


        if ((dirtyFlags & 0x70L) != 0) {
                if (viewModelShowFilterSortBar != null) {
                    // read viewModel.showFilterSortBar.getValue()
                    viewModelShowFilterSortBarGetValue = viewModelShowFilterSortBar.getValue();
                }
            // read ViewDataBinding.safeUnbox(viewModel.showFilterSortBar.getValue())
            viewModelShowFilterSortBarGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowFilterSortBarGetValue);
        }
        }
        // errorViewModel is read directly, not observed, so it refreshes only when the view model
        // is set again or everything is invalidated.
        if ((dirtyFlags & 0x60L) != 0) {



                if (viewModel != null) {
                    // read viewModel.errorViewModel
                    viewModelErrorViewModel = viewModel.getErrorViewModel();
                }
        }
    }
    // Each setter below runs under the same mask as the read that produced its value, so a view is
    // touched only when its input may have changed.
    if ((dirtyFlags & 0x64L) != 0) {

        this.include.setIsLoading(viewModelCombinedLoadingGetValueUnbox);
    }
    if ((dirtyFlags & 0x60L) != 0) {

        this.layoutErrorState.setViewModel(viewModelErrorViewModel);
    }
    if ((dirtyFlags & 0x70L) != 0) {

        // Drives the Group in slot 2 from the unboxed flag, which is false when the view model or
        // its value is missing.
        ViewExtensionsKt.setViewVisibility(this.mboundView2, viewModelShowFilterSortBarGetValueUnbox);
    }
    if ((dirtyFlags & 0x68L) != 0) {

        this.mboundView3.setViewModel(viewModelListHeaderProductsHeaderViewModel);
    }
    // Runs the children now, after their variables were set above, so they bind the new values in
    // this same pass.
    executeBindingsOn(mboundView3);
    executeBindingsOn(mboundView31);
    executeBindingsOn(include);
    executeBindingsOn(layoutErrorState);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): layoutErrorState
      flag 1 (0x2L): include
      flag 2 (0x4L): viewModel.combinedLoading
      flag 3 (0x8L): viewModel.listHeader
      flag 4 (0x10L): viewModel.showFilterSortBar
      flag 5 (0x20L): viewModel
      flag 6 (0x40L): null
    flag mapping end*/
}
