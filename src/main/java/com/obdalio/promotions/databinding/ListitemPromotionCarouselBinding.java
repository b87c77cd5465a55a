/*
 * Base of the binding for the promotion carousel list item. It exposes the RecyclerView
 * promoCarousel and a bindable PromotionCarouselItem, and it leaves setViewModel to the
 * implementation. Every inflate and bind overload ends at the listitem_promotion_carousel layout.
 * The short forms fill in DataBindingUtil's default component, and the deprecated forms take the
 * component explicitly.
 */
package com.obdalio.promotions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.promotions.R;

public abstract class ListitemPromotionCarouselBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView promoCarousel;

  /**
   * Protected so the implementation can assign it; getViewModel only returns it.
   */
  @Bindable
  protected com.obdalio.promotions.tabs.PromotionListItemViewModel.PromotionCarouselItem mViewModel;

  protected ListitemPromotionCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView promoCarousel) {
    // _localFieldCount tells the base class how many observable fields the implementation tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.promoCarousel = promoCarousel;
  }

  public abstract void setViewModel(@Nullable com.obdalio.promotions.tabs.PromotionListItemViewModel.PromotionCarouselItem viewModel);

  @Nullable
  public com.obdalio.promotions.tabs.PromotionListItemViewModel.PromotionCarouselItem getViewModel() {
    // Returns the last item that was set, or null before any has been set.
    return mViewModel;
  }

  @NonNull
  public static ListitemPromotionCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemPromotionCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListitemPromotionCarouselBinding>inflateInternal(inflater, R.layout.listitem_promotion_carousel, root, attachToRoot, component);
  }

  @NonNull
  public static ListitemPromotionCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListitemPromotionCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so the root receives no layout parameters
    // from a container.
    return ViewDataBinding.<ListitemPromotionCarouselBinding>inflateInternal(inflater, R.layout.listitem_promotion_carousel, null, false, component);
  }

  @NonNull
  public static ListitemPromotionCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListitemPromotionCarouselBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from listitem_promotion_carousel, whose layout id is
    // used for the lookup.
    return (ListitemPromotionCarouselBinding)bind(component, view, R.layout.listitem_promotion_carousel);
  }
}
