/*
 * Holds typed references to every view the list-detail content layout marks with an id, plus a
 * bindable view model, so that callers reach views through fields instead of lookups. The static
 * inflate and bind factories are the entry points: each resolves to
 * ViewDataBinding.inflateInternal or the base bind with R.layout.fragment_list_detail_content, and
 * the overloads without a component pass DataBindingUtil.getDefaultComponent(). The concrete
 * subclass implements setViewModel and hands the views to the protected constructor after mapping
 * them out of the inflated tree. Nested loading and error layouts are exposed as their own binding
 * objects, not as plain views.
 */
package com.obdalio.sociallist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.obdalio.sociallist.R;
import com.obdalio.sociallist.view.listdetail.ListDetailViewModel;
import com.obdalio.uicomponent.databinding.ErrorLayoutBinding;
import com.obdalio.uicomponent.databinding.LoadingLayoutBinding;

/**
 * Abstract so that only a subclass that knows how to rebind the view model can be created, and it
 * is always created through the static factories below.
 */
public abstract class FragmentListDetailContentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MaterialButton btFilters;

  @NonNull
  public final MaterialButton btSort;

  @NonNull
  public final View delistedBackground;

  @NonNull
  public final ConstraintLayout delistedOverlay;

  @NonNull
  public final RecyclerView delistedProductsList;

  @NonNull
  public final LinearLayout delistedWrapper;

  /**
   * Binding of the nested loading layout; its field name is the one the layout gives it, and the
   * subclass drives it through setIsLoading.
   */
  @NonNull
  public final LoadingLayoutBinding include;

  @NonNull
  public final ErrorLayoutBinding layoutErrorState;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final View searchSpacer;

  @NonNull
  public final View sortSpacer;

  @NonNull
  public final LinearLayout stickyHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvSearchCount;

  /**
   * Current view model, null until setViewModel runs or after it is given null; getViewModel
   * returns this field as it stands.
   */
  @Bindable
  protected ListDetailViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve; the subclass
   * passes 5, one for each case its onFieldChange handles.
   */
  protected FragmentListDetailContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, MaterialButton btFilters, MaterialButton btSort,
      View delistedBackground, ConstraintLayout delistedOverlay, RecyclerView delistedProductsList,
      LinearLayout delistedWrapper, LoadingLayoutBinding include,
      ErrorLayoutBinding layoutErrorState, RecyclerView rvProducts, View searchSpacer,
      View sortSpacer, LinearLayout stickyHeader, Toolbar toolbar,
      AppCompatTextView tvSearchCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.btFilters = btFilters;
    this.btSort = btSort;
    this.delistedBackground = delistedBackground;
    this.delistedOverlay = delistedOverlay;
    this.delistedProductsList = delistedProductsList;
    this.delistedWrapper = delistedWrapper;
    this.include = include;
    this.layoutErrorState = layoutErrorState;
    this.rvProducts = rvProducts;
    this.searchSpacer = searchSpacer;
    this.sortSpacer = sortSpacer;
    this.stickyHeader = stickyHeader;
    this.toolbar = toolbar;
    this.tvSearchCount = tvSearchCount;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind, so views update on the
   * next binding pass rather than at once.
   */
  public abstract void setViewModel(@Nullable ListDetailViewModel viewModel);

  @Nullable
  public ListDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentListDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when true the inflated root is added to root, and when
    // false root only supplies layout parameters.
    return ViewDataBinding.<FragmentListDetailContentBinding>inflateInternal(inflater, R.layout.fragment_list_detail_content, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentListDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentListDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<FragmentListDetailContentBinding>inflateInternal(inflater, R.layout.fragment_list_detail_content, null, false, component);
  }

  public static FragmentListDetailContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentListDetailContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_list_detail_content, since the layout
    // id passed here picks the concrete binding class.
    return (FragmentListDetailContentBinding)bind(component, view, R.layout.fragment_list_detail_content);
  }
}
