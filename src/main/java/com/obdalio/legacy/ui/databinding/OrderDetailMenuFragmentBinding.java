/*
 * Binds the order_detail_menu_fragment layout, a FrameLayout root, to six typed fields. Five of
 * them are looked up beneath the root, and one is the root itself. inflate builds the tree and
 * passes its root to bind. bind either returns a binding with every field set or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public final class OrderDetailMenuFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llMenuContainer;

  /**
   * This field refers to the same FrameLayout as rootView and getRoot, so it is only an alias, not
   * a separate child.
   */
  @NonNull
  public final FrameLayout orderDetailMenuActivityLayout;

  @NonNull
  public final TypefaceTextView orderDetailMenuAddVoucherCode;

  @NonNull
  public final TypefaceTextView orderDetailMenuChangeLocation;

  @NonNull
  public final TypefaceTextView orderDetailMenuChangeProducts;

  @NonNull
  public final LinearLayout orderDetailMenuClose;

  /**
   * Callers get instances only from bind, so every argument here has already been found non-null.
   */
  private OrderDetailMenuFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llMenuContainer, @NonNull FrameLayout orderDetailMenuActivityLayout,
      @NonNull TypefaceTextView orderDetailMenuAddVoucherCode,
      @NonNull TypefaceTextView orderDetailMenuChangeLocation,
      @NonNull TypefaceTextView orderDetailMenuChangeProducts,
      @NonNull LinearLayout orderDetailMenuClose) {
    this.rootView = rootView;
    this.llMenuContainer = llMenuContainer;
    this.orderDetailMenuActivityLayout = orderDetailMenuActivityLayout;
    this.orderDetailMenuAddVoucherCode = orderDetailMenuAddVoucherCode;
    this.orderDetailMenuChangeLocation = orderDetailMenuChangeLocation;
    this.orderDetailMenuChangeProducts = orderDetailMenuChangeProducts;
    this.orderDetailMenuClose = orderDetailMenuClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached by the addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.order_detail_menu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailMenuFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom. Example: if ll_menu_container and the add-voucher view are found
    // but order_detail_menu_change_location is not, id is left at that ID, and the change-products
    // and close lookups are skipped.
    missingId: {
      id = R.id.ll_menu_container;
      LinearLayout llMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMenuContainer == null) {
        break missingId;
      }

      // The root is used directly because findChildViewById skips the root and searches only its
      // descendants. A non-FrameLayout root fails here with ClassCastException, before any later
      // lookup.
      FrameLayout orderDetailMenuActivityLayout = (FrameLayout) rootView;

      id = R.id.order_detail_menu_add_voucher_code;
      // The result is cast to TypefaceTextView on assignment, so a view with this ID but of
      // another class throws ClassCastException rather than being treated as missing.
      TypefaceTextView orderDetailMenuAddVoucherCode = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailMenuAddVoucherCode == null) {
        break missingId;
      }

      id = R.id.order_detail_menu_change_location;
      TypefaceTextView orderDetailMenuChangeLocation = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailMenuChangeLocation == null) {
        break missingId;
      }

      id = R.id.order_detail_menu_change_products;
      TypefaceTextView orderDetailMenuChangeProducts = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailMenuChangeProducts == null) {
        break missingId;
      }

      id = R.id.order_detail_menu_close;
      LinearLayout orderDetailMenuClose = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailMenuClose == null) {
        break missingId;
      }

      // Only reached when no lookup broke out of the block, so none of the arguments is null.
      return new OrderDetailMenuFragmentBinding((FrameLayout) rootView, llMenuContainer,
          orderDetailMenuActivityLayout, orderDetailMenuAddVoucherCode,
          orderDetailMenuChangeLocation, orderDetailMenuChangeProducts, orderDetailMenuClose);
    }
    // getResourceName gives a readable name of the form package:id/entry for the message, rather
    // than the bare integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
