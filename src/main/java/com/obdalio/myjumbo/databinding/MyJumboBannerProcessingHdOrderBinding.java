/*
 * Declares the typed binding for the my_jumbo_banner_processing_hd_order layout. Public final
 * fields expose its six views, a nullable isVisible variable is left to a subclass to apply, and
 * static factories inflate or bind the layout. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with this layout's id. The overloads without a component
 * pass DataBindingUtil's default component.
 */
package com.obdalio.myjumbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateView;
import com.obdalio.myjumbo.R;
import com.obdalio.myjumbo.order.JumboRelevantOrderBannerView;

public abstract class MyJumboBannerProcessingHdOrderBinding extends ViewDataBinding {
  @NonNull
  public final JumboContentStateView bannerHdProcessingContentStateView;

  @NonNull
  public final JumboRelevantOrderBannerView buttonProcessingHdOrder;

  @NonNull
  public final ImageView openOrderBannerIcon;

  @NonNull
  public final TypefaceTextView processingHdOrderDate;

  @NonNull
  public final TypefaceTextView processingHdOrderRowHour;

  @NonNull
  public final TypefaceTextView processingHdText;

  /**
   * Holds null until setIsVisible is called. Only the subclass setter writes it.
   */
  @Bindable
  protected Boolean mIsVisible;

  /**
   * The views arrive already located. _localFieldCount is the number of observable fields the
   * subclass tracks.
   */
  protected MyJumboBannerProcessingHdOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, JumboContentStateView bannerHdProcessingContentStateView,
      JumboRelevantOrderBannerView buttonProcessingHdOrder, ImageView openOrderBannerIcon,
      TypefaceTextView processingHdOrderDate, TypefaceTextView processingHdOrderRowHour,
      TypefaceTextView processingHdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerHdProcessingContentStateView = bannerHdProcessingContentStateView;
    this.buttonProcessingHdOrder = buttonProcessingHdOrder;
    this.openOrderBannerIcon = openOrderBannerIcon;
    this.processingHdOrderDate = processingHdOrderDate;
    this.processingHdOrderRowHour = processingHdOrderRowHour;
    this.processingHdText = processingHdText;
  }

  /**
   * Implementations store the value in mIsVisible and schedule a rebind to apply it.
   */
  public abstract void setIsVisible(@Nullable Boolean isVisible);

  /**
   * Returns the stored value as is, so null is possible before the first set.
   */
  @Nullable
  public Boolean getIsVisible() {
    return mIsVisible;
  }

  /**
   * As with LayoutInflater, attachToRoot true adds the inflated view to root. root may be null
   * only when attachToRoot is false.
   */
  @NonNull
  public static MyJumboBannerProcessingHdOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyJumboBannerProcessingHdOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyJumboBannerProcessingHdOrderBinding>inflateInternal(inflater, R.layout.my_jumbo_banner_processing_hd_order, root, attachToRoot, component);
  }

  @NonNull
  public static MyJumboBannerProcessingHdOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyJumboBannerProcessingHdOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyJumboBannerProcessingHdOrderBinding>inflateInternal(inflater, R.layout.my_jumbo_banner_processing_hd_order, null, false, component);
  }

  /**
   * For a view already inflated from this layout, it returns a binding over that existing
   * hierarchy.
   */
  public static MyJumboBannerProcessingHdOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyJumboBannerProcessingHdOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MyJumboBannerProcessingHdOrderBinding)bind(component, view, R.layout.my_jumbo_banner_processing_hd_order);
  }
}
