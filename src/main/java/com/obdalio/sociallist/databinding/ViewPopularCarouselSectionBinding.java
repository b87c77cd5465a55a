/*
 * Declares the data-binding contract for the view_popular_carousel_section layout: a
 * ListCarouselView reference and one bindable section view model. Subclasses implement
 * setViewModel to forward that model's carousel data into the view. The static inflate and bind
 * factories either inflate the layout or wrap an existing view, and they use the default binding
 * component when the caller gives none.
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
import com.obdalio.sociallist.view.mylists.PopularListsCarouselSectionViewModel;
import com.obdalio.uicomponent.views.listcarousel.ListCarouselView;

public abstract class ViewPopularCarouselSectionBinding extends ViewDataBinding {
  @NonNull
  public final ListCarouselView popularListsCarousel;

  /**
   * Holds the section model; the subclass reads its carousel view model during binding instead of
   * handing the view this object.
   */
  @Bindable
  protected PopularListsCarouselSectionViewModel mViewModel;

  protected ViewPopularCarouselSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListCarouselView popularListsCarousel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popularListsCarousel = popularListsCarousel;
  }

  /**
   * Subclasses store the value, mark it dirty and schedule a rebind, so the carousel updates on
   * the next pass.
   */
  public abstract void setViewModel(@Nullable PopularListsCarouselSectionViewModel viewModel);

  @Nullable
  public PopularListsCarouselSectionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static ViewPopularCarouselSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPopularCarouselSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPopularCarouselSectionBinding>inflateInternal(inflater, R.layout.view_popular_carousel_section, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view to a
   * hierarchy.
   */
  @NonNull
  public static ViewPopularCarouselSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPopularCarouselSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewPopularCarouselSectionBinding>inflateInternal(inflater, R.layout.view_popular_carousel_section, null, false, component);
  }

  /**
   * The view must come from view_popular_carousel_section, because the result is cast to this
   * type.
   */
  public static ViewPopularCarouselSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPopularCarouselSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewPopularCarouselSectionBinding)bind(component, view, R.layout.view_popular_carousel_section);
  }
}
