/*
 * Binds a layout that is inflated straight into a container supplied by the caller, so the
 * binding's root is that container and not a view of the layout's own. The only inflate overload
 * requires a parent, inflates into it and binds against it. bind then finds the discount amount
 * text and its LinearLayout container among the parent's descendants, and throws with the missing
 * resource name if either is absent.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public final class TotalDiscountOrderPreviewLayoutBinding implements ViewBinding {
  /**
   * This is typed as a plain View because it holds whatever container the views were inflated
   * into, not a fixed layout root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TypefaceTextView orderDetailAmountTotalDiscount;

  @NonNull
  public final LinearLayout orderDetailAmountTotalDiscountContainer;

  private TotalDiscountOrderPreviewLayoutBinding(@NonNull View rootView,
      @NonNull TypefaceTextView orderDetailAmountTotalDiscount,
      @NonNull LinearLayout orderDetailAmountTotalDiscountContainer) {
    this.rootView = rootView;
    this.orderDetailAmountTotalDiscount = orderDetailAmountTotalDiscount;
    this.orderDetailAmountTotalDiscountContainer = orderDetailAmountTotalDiscountContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TotalDiscountOrderPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with the message "parent", because every step below needs
    // a container to inflate into and search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to it. There is
    // no separate attach step and no way to get a detached copy.
    inflater.inflate(R.layout.total_discount_order_preview_layout, parent);
    // The return value of inflate is ignored. Binding against the parent works because the
    // inflated views now sit beneath it.
    return bind(parent);
  }

  @NonNull
  public static TotalDiscountOrderPreviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The text view is checked first, so if both views are missing the exception names
      // order_detail_amount_total_discount.
      id = R.id.order_detail_amount_total_discount;
      TypefaceTextView orderDetailAmountTotalDiscount = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailAmountTotalDiscount == null) {
        break missingId;
      }

      id = R.id.order_detail_amount_total_discount_container;
      LinearLayout orderDetailAmountTotalDiscountContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailAmountTotalDiscountContainer == null) {
        break missingId;
      }

      // The root is passed on without a cast, so any ViewGroup can host this layout.
      return new TotalDiscountOrderPreviewLayoutBinding(rootView, orderDetailAmountTotalDiscount,
          orderDetailAmountTotalDiscountContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
