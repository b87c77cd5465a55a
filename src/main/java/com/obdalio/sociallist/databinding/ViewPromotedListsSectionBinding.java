/*
 * Declares the binding type for the view_promoted_lists_section layout: it holds the
 * ListCarouselView and the bindable PromotedListsCarouselViewModel, and offers static factories
 * that inflate or bind that layout. Each factory without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its overload that takes one. The subclass implements
 * setViewModel, which stores the value and passes its carousel view model into the view.
 */
package com.obdalio.sociallist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.sociallist.R;
import com.obdalio.sociallist.view.mylists.PromotedListsCarouselViewModel;
import com.obdalio.uicomponent.views.listcarousel.ListCarouselView;

public abstract class ViewPromotedListsSectionBinding extends ViewDataBinding {
  /**
   * The only bound view, taken from slot 0 of the mapped views.
   */
  @NonNull
  public final ListCarouselView carouselPromotedLists;

  /**
   * Written only by setViewModel in the subclass; getViewModel returns it, null until one is set.
   */
  @Bindable
  protected PromotedListsCarouselViewModel mViewModel;

  protected ViewPromotedListsSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListCarouselView carouselPromotedLists) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carouselPromotedLists = carouselPromotedLists;
  }

  public abstract void setViewModel(@Nullable PromotedListsCarouselViewModel viewModel);

  @Nullable
  public PromotedListsCarouselViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewPromotedListsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPromotedListsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<ViewPromotedListsSectionBinding>inflateInternal(inflater, R.layout.view_promoted_lists_section, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPromotedListsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPromotedListsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and without parent layout parameters.
    return ViewDataBinding.<ViewPromotedListsSectionBinding>inflateInternal(inflater, R.layout.view_promoted_lists_section, null, false, component);
  }

  @NonNull
  public static ViewPromotedListsSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPromotedListsSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a view_promoted_lists_section layout; the result is cast to this
    // type.
    return (ViewPromotedListsSectionBinding)bind(component, view, R.layout.view_promoted_lists_section);
  }
}
