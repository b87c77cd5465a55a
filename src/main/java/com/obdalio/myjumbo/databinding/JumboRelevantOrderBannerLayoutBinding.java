/*
 * Declares the typed handle for the relevant-order banner layout: two buttons, two text views, a
 * delivery communication view, five nested banner bindings and a RelevantOrderBannerViewModel
 * variable. A concrete subclass passes the view references into the constructor and implements
 * setViewModel. Callers get instances only through the static inflate and bind methods. These go
 * through ViewDataBinding with the layout id jumbo_relevant_order_banner_layout, so the returned
 * object is the binding class registered for that layout. The overloads without a component
 * argument use DataBindingUtil.getDefaultComponent().
 */
package com.obdalio.myjumbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.obdalio.myjumbo.R;
import com.obdalio.myjumbo.delivery.DeliveryCommunicationView;
import com.obdalio.myjumbo.order.RelevantOrderBannerViewModel;

public abstract class JumboRelevantOrderBannerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btMyOrders;

  @NonNull
  public final MaterialButton btService;

  @NonNull
  public final MyjumboBannerFirstorderBinding layoutFirstOrder;

  @NonNull
  public final MyjumboBannerOpenOrderBinding layoutOpenOder;

  @NonNull
  public final MyJumboBannerProcessingHdOrderBinding layoutProcessingHd;

  @NonNull
  public final MyJumboBannerProcessingOrderBinding layoutProcessingPup;

  @NonNull
  public final MyjumboBannerReorderBinding layoutReorder;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final DeliveryCommunicationView vDeliveryCommunication;

  @Bindable
  protected RelevantOrderBannerViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields with it;
   * every view and nested binding is stored once into a final field.
   */
  protected JumboRelevantOrderBannerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btMyOrders, MaterialButton btService,
      MyjumboBannerFirstorderBinding layoutFirstOrder, MyjumboBannerOpenOrderBinding layoutOpenOder,
      MyJumboBannerProcessingHdOrderBinding layoutProcessingHd,
      MyJumboBannerProcessingOrderBinding layoutProcessingPup,
      MyjumboBannerReorderBinding layoutReorder, TextView tvTip, TextView tvTitle,
      DeliveryCommunicationView vDeliveryCommunication) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btMyOrders = btMyOrders;
    this.btService = btService;
    this.layoutFirstOrder = layoutFirstOrder;
    this.layoutOpenOder = layoutOpenOder;
    this.layoutProcessingHd = layoutProcessingHd;
    this.layoutProcessingPup = layoutProcessingPup;
    this.layoutReorder = layoutReorder;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.vDeliveryCommunication = vDeliveryCommunication;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable RelevantOrderBannerViewModel viewModel);

  @Nullable
  public RelevantOrderBannerViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; with attachToRoot false, root only supplies layout parameters and
   * the view is not added to it.
   */
  @NonNull
  public static JumboRelevantOrderBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JumboRelevantOrderBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the binding class, so this cast holds only while that layout maps to
    // this type.
    return ViewDataBinding.<JumboRelevantOrderBannerLayoutBinding>inflateInternal(inflater, R.layout.jumbo_relevant_order_banner_layout, root, attachToRoot, component);
  }

  @NonNull
  public static JumboRelevantOrderBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JumboRelevantOrderBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must attach the returned root
    // view itself.
    return ViewDataBinding.<JumboRelevantOrderBannerLayoutBinding>inflateInternal(inflater, R.layout.jumbo_relevant_order_banner_layout, null, false, component);
  }

  @NonNull
  public static JumboRelevantOrderBannerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JumboRelevantOrderBannerLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (JumboRelevantOrderBannerLayoutBinding)bind(component, view, R.layout.jumbo_relevant_order_banner_layout);
  }
}
