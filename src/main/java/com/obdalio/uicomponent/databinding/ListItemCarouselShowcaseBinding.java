/*
 * Holds typed references to the views of the list_item_carousel_showcase layout and the
 * CarouselItemViewModel they show, and offers static factories that either inflate that layout or
 * wrap an existing view of it. Each inflate and bind overload without a component argument
 * delegates to its deprecated twin, passing DataBindingUtil's default component. That twin hands
 * the layout id to ViewDataBinding's inflateInternal or bind, and the binding created for the
 * layout fills the final view fields through the protected constructor. Setting the model is
 * abstract so the subclass can mark its bindings dirty and schedule a rebind, while getViewModel
 * just returns the stored field.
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

import com.obdalio.uicomponent.R;
import com.obdalio.uicomponent.views.listcarousel.CarouselItemViewModel;
import com.obdalio.uicomponent.views.showcasethumbnail.ShowcaseThumbnailImageView;

@SuppressWarnings("unchecked")
public abstract class ListItemCarouselShowcaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAuthorIcon;

  @NonNull
  public final ShowcaseThumbnailImageView mivImages;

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
   * The views arrive already located, so the constructor only stores them; _localFieldCount is the
   * number of observable fields the subclass will watch.
   */
  protected ListItemCarouselShowcaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAuthorIcon, ShowcaseThumbnailImageView mivImages, ImageView tvAuthorVerification,
      AppCompatTextView tvListCreator, AppCompatTextView tvListSubtitle, AppCompatTextView tvListTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAuthorIcon = ivAuthorIcon;
    this.mivImages = mivImages;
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
  public static ListItemCarouselShowcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root and attachToRoot arguments follow LayoutInflater's rules: with a root but no
    // attaching, the root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCarouselShowcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemCarouselShowcaseBinding>inflateInternal(inflater, R.layout.list_item_carousel_showcase, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemCarouselShowcaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCarouselShowcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ListItemCarouselShowcaseBinding>inflateInternal(inflater, R.layout.list_item_carousel_showcase, null, false, component);
  }

  public static ListItemCarouselShowcaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemCarouselShowcaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type, so the result is cast to this
    // layout's binding.
    return (ListItemCarouselShowcaseBinding)bind(component, view, R.layout.list_item_carousel_showcase);
  }
}
