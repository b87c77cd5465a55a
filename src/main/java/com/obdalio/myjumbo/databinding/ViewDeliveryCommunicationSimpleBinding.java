/*
 * Gives typed access to the single-line banner's group and main text view. It holds the same
 * delivery view model type as the full banner binding. Instances come from inflate with
 * R.layout.view_delivery_communication_simple or from bind on an existing view. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated ones. A subclass
 * implements setViewModel and passes both views through the protected constructor.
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
 * Delivery communication banner with a single text line.
 */
public abstract class ViewDeliveryCommunicationSimpleBinding extends ViewDataBinding {
  /**
   * This field has the same name and type as in the full banner binding, but the two classes share
   * no supertype besides ViewDataBinding.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group groupDeliveryContent;

  @NonNull
  public final android.widget.TextView tvDeliveryCommunicationMain;

  @Bindable
  protected com.obdalio.myjumbo.delivery.DeliveryCommunicationViewViewModel mViewModel;

  /**
   * The parameters follow alphabetical field order: the group, then the main text.
   */
  protected ViewDeliveryCommunicationSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.Group groupDeliveryContent, android.widget.TextView tvDeliveryCommunicationMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupDeliveryContent = groupDeliveryContent;
    this.tvDeliveryCommunicationMain = tvDeliveryCommunicationMain;
  }

  /**
   * The subclass stores the model and schedules a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable com.obdalio.myjumbo.delivery.DeliveryCommunicationViewViewModel viewModel);

  @Nullable
  public com.obdalio.myjumbo.delivery.DeliveryCommunicationViewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewDeliveryCommunicationSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDeliveryCommunicationSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters.
    return ViewDataBinding.<ViewDeliveryCommunicationSimpleBinding>inflateInternal(inflater, R.layout.view_delivery_communication_simple, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDeliveryCommunicationSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDeliveryCommunicationSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewDeliveryCommunicationSimpleBinding>inflateInternal(inflater, R.layout.view_delivery_communication_simple, null, false, component);
  }

  public static ViewDeliveryCommunicationSimpleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDeliveryCommunicationSimpleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.view_delivery_communication_simple.
    return (ViewDeliveryCommunicationSimpleBinding)bind(component, view, R.layout.view_delivery_communication_simple);
  }
}
