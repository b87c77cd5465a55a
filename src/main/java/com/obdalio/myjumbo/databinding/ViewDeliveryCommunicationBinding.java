/*
 * Exposes sixteen views of the delivery banner layout, a Group plus fifteen text views, and holds
 * the view model that the subclass binds to them. Besides the footer, main and main-end texts, the
 * text views form tvTop, tvMid and tvBot series, each numbered 1, 2, 4 and 5. Instances come from
 * inflate, which resolves R.layout.view_delivery_communication, or from bind on a view that is
 * already inflated. The overloads without a component pass DataBindingUtil's default component.
 * The protected constructor takes the views in alphabetical field order.
 */
package com.obdalio.myjumbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdalio.myjumbo.R;

/**
 * Delivery communication banner with the rolling live ETA digits.
 */
public abstract class ViewDeliveryCommunicationBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group sets the visibility of all the views it references at once.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group groupDeliveryContent;

  @NonNull
  public final android.widget.TextView tvBot1;

  @NonNull
  public final android.widget.TextView tvBot2;

  @NonNull
  public final android.widget.TextView tvBot4;

  @NonNull
  public final android.widget.TextView tvBot5;

  @NonNull
  public final android.widget.TextView tvDeliveryCommunicationFooter;

  @NonNull
  public final android.widget.TextView tvDeliveryCommunicationMain;

  @NonNull
  public final android.widget.TextView tvDeliveryCommunicationMainEnd;

  @NonNull
  public final android.widget.TextView tvMid1;

  @NonNull
  public final android.widget.TextView tvMid2;

  @NonNull
  public final android.widget.TextView tvMid4;

  @NonNull
  public final android.widget.TextView tvMid5;

  @NonNull
  public final android.widget.TextView tvTop1;

  @NonNull
  public final android.widget.TextView tvTop2;

  @NonNull
  public final android.widget.TextView tvTop4;

  @NonNull
  public final android.widget.TextView tvTop5;

  @Bindable
  protected com.obdalio.myjumbo.delivery.DeliveryCommunicationViewViewModel mViewModel;

  /**
   * The parameters follow alphabetical field order. A subclass must cast its binding slots to
   * match, because its slots are numbered differently.
   */
  protected ViewDeliveryCommunicationBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.Group groupDeliveryContent, android.widget.TextView tvBot1, android.widget.TextView tvBot2, android.widget.TextView tvBot4, android.widget.TextView tvBot5, android.widget.TextView tvDeliveryCommunicationFooter, android.widget.TextView tvDeliveryCommunicationMain, android.widget.TextView tvDeliveryCommunicationMainEnd, android.widget.TextView tvMid1, android.widget.TextView tvMid2, android.widget.TextView tvMid4, android.widget.TextView tvMid5, android.widget.TextView tvTop1, android.widget.TextView tvTop2, android.widget.TextView tvTop4, android.widget.TextView tvTop5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupDeliveryContent = groupDeliveryContent;
    this.tvBot1 = tvBot1;
    this.tvBot2 = tvBot2;
    this.tvBot4 = tvBot4;
    this.tvBot5 = tvBot5;
    this.tvDeliveryCommunicationFooter = tvDeliveryCommunicationFooter;
    this.tvDeliveryCommunicationMain = tvDeliveryCommunicationMain;
    this.tvDeliveryCommunicationMainEnd = tvDeliveryCommunicationMainEnd;
    this.tvMid1 = tvMid1;
    this.tvMid2 = tvMid2;
    this.tvMid4 = tvMid4;
    this.tvMid5 = tvMid5;
    this.tvTop1 = tvTop1;
    this.tvTop2 = tvTop2;
    this.tvTop4 = tvTop4;
    this.tvTop5 = tvTop5;
  }

  /**
   * The subclass shown stores the model, marks it dirty and schedules a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable com.obdalio.myjumbo.delivery.DeliveryCommunicationViewViewModel viewModel);

  @Nullable
  public com.obdalio.myjumbo.delivery.DeliveryCommunicationViewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewDeliveryCommunicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDeliveryCommunicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters.
    return ViewDataBinding.<ViewDeliveryCommunicationBinding>inflateInternal(inflater, R.layout.view_delivery_communication, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDeliveryCommunicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDeliveryCommunicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the banner root is returned detached.
    return ViewDataBinding.<ViewDeliveryCommunicationBinding>inflateInternal(inflater, R.layout.view_delivery_communication, null, false, component);
  }

  public static ViewDeliveryCommunicationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDeliveryCommunicationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.view_delivery_communication.
    return (ViewDeliveryCommunicationBinding)bind(component, view, R.layout.view_delivery_communication);
  }
}
