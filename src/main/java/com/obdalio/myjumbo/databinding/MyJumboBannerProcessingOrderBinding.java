/*
 * Declares the typed binding for the my_jumbo_banner_processing_order layout. Public final fields
 * expose its seven views, including a MaterialButton, and a nullable isVisible variable is applied
 * by a subclass. Static inflate and bind factories create instances. Every factory routes to
 * ViewDataBinding.inflateInternal or bind with this layout's id, and the overloads without a
 * component use DataBindingUtil's default one.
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

import com.google.android.material.button.MaterialButton;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateView;
import com.obdalio.myjumbo.R;
import com.obdalio.myjumbo.order.JumboRelevantOrderBannerView;

public abstract class MyJumboBannerProcessingOrderBinding extends ViewDataBinding {
  @NonNull
  public final JumboContentStateView bannerPupProcessingContentStateView;

  @NonNull
  public final MaterialButton btPupBarcode;

  @NonNull
  public final JumboRelevantOrderBannerView buttonProcessingPupOrder;

  @NonNull
  public final ImageView openOrderBannerIcon;

  @NonNull
  public final TypefaceTextView processingPupOrderDate;

  @NonNull
  public final TypefaceTextView processingPupOrderRowHour;

  @NonNull
  public final TypefaceTextView processingPupText;

  /**
   * Null until setIsVisible runs. Only the subclass setter assigns it.
   */
  @Bindable
  protected Boolean mIsVisible;

  /**
   * Receives views that were already located. _localFieldCount tells the base class how many
   * observable fields the subclass watches.
   */
  protected MyJumboBannerProcessingOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, JumboContentStateView bannerPupProcessingContentStateView,
      MaterialButton btPupBarcode, JumboRelevantOrderBannerView buttonProcessingPupOrder,
      ImageView openOrderBannerIcon, TypefaceTextView processingPupOrderDate,
      TypefaceTextView processingPupOrderRowHour, TypefaceTextView processingPupText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerPupProcessingContentStateView = bannerPupProcessingContentStateView;
    this.btPupBarcode = btPupBarcode;
    this.buttonProcessingPupOrder = buttonProcessingPupOrder;
    this.openOrderBannerIcon = openOrderBannerIcon;
    this.processingPupOrderDate = processingPupOrderDate;
    this.processingPupOrderRowHour = processingPupOrderRowHour;
    this.processingPupText = processingPupText;
  }

  /**
   * Implementations keep the value in mIsVisible and request a rebind to apply it.
   */
  public abstract void setIsVisible(@Nullable Boolean isVisible);

  /**
   * Returns the raw stored value, which is null before any set.
   */
  @Nullable
  public Boolean getIsVisible() {
    return mIsVisible;
  }

  /**
   * Follows LayoutInflater: with attachToRoot true the view is added to root, and root must then
   * be non-null.
   */
  @NonNull
  public static MyJumboBannerProcessingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyJumboBannerProcessingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyJumboBannerProcessingOrderBinding>inflateInternal(inflater, R.layout.my_jumbo_banner_processing_order, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving the result unattached.
   */
  @NonNull
  public static MyJumboBannerProcessingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyJumboBannerProcessingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyJumboBannerProcessingOrderBinding>inflateInternal(inflater, R.layout.my_jumbo_banner_processing_order, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static MyJumboBannerProcessingOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyJumboBannerProcessingOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id resolving to this binding type.
    return (MyJumboBannerProcessingOrderBinding)bind(component, view, R.layout.my_jumbo_banner_processing_order);
  }
}
