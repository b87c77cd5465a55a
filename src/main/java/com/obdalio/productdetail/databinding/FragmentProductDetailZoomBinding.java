/*
 * Gives typed access to the views of the fragment_product_detail_zoom layout and to its
 * ProductDetailZoomViewModel, with the same inflate and bind entry points as the other bindings in
 * this package. The two divider fields are nested bindings for included divider layouts, not plain
 * views. Instances come from the static factories, which hand
 * R.layout.fragment_product_detail_zoom to the data binding library. The constructor stores the
 * references a subclass supplies.
 */
package com.obdalio.productdetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.obdalio.productdetail.R;
import com.obdalio.productdetail.zoom.ProductDetailZoomViewModel;
import com.obdalio.uicomponent.databinding.ViewDividerBinding;
import com.obdalio.uicomponent.views.LockableViewPager;

public abstract class FragmentProductDetailZoomBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  /**
   * A binding of its own for an included layout; FragmentProductDetailZoomBindingImpl registers it
   * and divider2 as contained bindings and forwards invalidation and lifecycle calls to them.
   */
  @NonNull
  public final ViewDividerBinding divider1;

  @NonNull
  public final ViewDividerBinding divider2;

  @NonNull
  public final Guideline guidelineEndMargin;

  @NonNull
  public final Guideline guidelineStartMargin;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final TextView tip2;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LockableViewPager zoomableImagePager;

  @Bindable
  protected ProductDetailZoomViewModel mViewModel;

  /**
   * Arguments follow the field order, with guidelineEndMargin before guidelineStartMargin. A
   * subclass mapping views by slot must keep end before start, since both are Guideline and a swap
   * would not fail to compile.
   */
  protected FragmentProductDetailZoomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, ViewDividerBinding divider1,
      ViewDividerBinding divider2, Guideline guidelineEndMargin, Guideline guidelineStartMargin,
      RecyclerView rvImages, TextView tip1, TextView tip2, Toolbar toolbar,
      LockableViewPager zoomableImagePager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.guidelineEndMargin = guidelineEndMargin;
    this.guidelineStartMargin = guidelineStartMargin;
    this.rvImages = rvImages;
    this.tip1 = tip1;
    this.tip2 = tip2;
    this.toolbar = toolbar;
    this.zoomableImagePager = zoomableImagePager;
  }

  /**
   * Left to the subclass; FragmentProductDetailZoomBindingImpl only stores the model in
   * mViewModel.
   */
  public abstract void setViewModel(@Nullable ProductDetailZoomViewModel viewModel);

  @Nullable
  public ProductDetailZoomViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Adds the inflated layout to root only when attachToRoot is true; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentProductDetailZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProductDetailZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProductDetailZoomBinding>inflateInternal(inflater, R.layout.fragment_product_detail_zoom, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductDetailZoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the caller must place the returned root view
   * itself.
   */
  @Deprecated
  @NonNull
  public static FragmentProductDetailZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProductDetailZoomBinding>inflateInternal(inflater, R.layout.fragment_product_detail_zoom, null, false, component);
  }

  /**
   * Binds an existing root view of the zoom layout using DataBindingUtil's default component.
   */
  @NonNull
  public static FragmentProductDetailZoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProductDetailZoomBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentProductDetailZoomBinding)bind(component, view, R.layout.fragment_product_detail_zoom);
  }
}
