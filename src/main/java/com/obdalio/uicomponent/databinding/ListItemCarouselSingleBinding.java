/*
 * Holds typed references to the views of the list_item_carousel_single layout, where a single list
 * image sits inside a MaterialCardView, plus the CarouselItemViewModel they show. Static inflate
 * and bind overloads without a component argument delegate to deprecated twins that pass
 * DataBindingUtil's default component on to ViewDataBinding.inflateInternal or bind with this
 * layout id. The binding created for the layout supplies the located views through the protected
 * constructor, which only stores them. Setting the model is abstract so the subclass can track
 * dirty state and schedule a rebind; getViewModel returns the stored field.
 */
package com.obdalio.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.obdalio.uicomponent.R;
import com.obdalio.uicomponent.views.listcarousel.CarouselItemViewModel;

@SuppressWarnings("unchecked")
public abstract class ListItemCarouselSingleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAuthorIcon;

  @NonNull
  public final ImageView ivListImage;

  /**
   * The card wrapping the list image; it is exposed for code use, as no model value is written to
   * it.
   */
  @NonNull
  public final MaterialCardView mcvListImage;

  @NonNull
  public final ImageView tvAuthorVerification;

  @NonNull
  public final AppCompatTextView tvListCreator;

  @NonNull
  public final AppCompatTextView tvListSubtitle;

  @NonNull
  public final AppCompatTextView tvListTitle;

  @Bindable
  protected CarouselItemViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches; the
   * views arrive already found.
   */
  protected ListItemCarouselSingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAuthorIcon, ImageView ivListImage, MaterialCardView mcvListImage,
      ImageView tvAuthorVerification, AppCompatTextView tvListCreator,
      AppCompatTextView tvListSubtitle, AppCompatTextView tvListTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAuthorIcon = ivAuthorIcon;
    this.ivListImage = ivListImage;
    this.mcvListImage = mcvListImage;
    this.tvAuthorVerification = tvAuthorVerification;
    this.tvListCreator = tvListCreator;
    this.tvListSubtitle = tvListSubtitle;
    this.tvListTitle = tvListTitle;
  }

  public abstract void setViewModel(@Nullable CarouselItemViewModel viewModel);

  @Nullable
  public CarouselItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListItemCarouselSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root and attachToRoot arguments follow LayoutInflater's rules, where a root that is not
    // attached to only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCarouselSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemCarouselSingleBinding>inflateInternal(inflater, R.layout.list_item_carousel_single, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemCarouselSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCarouselSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attaching, so the caller must place the returned root view in a
    // hierarchy.
    return ViewDataBinding.<ListItemCarouselSingleBinding>inflateInternal(inflater, R.layout.list_item_carousel_single, null, false, component);
  }

  public static ListItemCarouselSingleBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemCarouselSingleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The general binding returned by ViewDataBinding.bind is cast to this layout's binding type.
    return (ListItemCarouselSingleBinding)bind(component, view, R.layout.list_item_carousel_single);
  }
}
