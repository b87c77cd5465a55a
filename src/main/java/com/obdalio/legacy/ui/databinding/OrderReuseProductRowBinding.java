/*
 * Binds one order-reuse product row: a LinearLayout root holding a checkable area with a checkbox
 * image, a quantity label, an unavailable label and a title. inflate creates the row and hands its
 * root to bind. bind resolves five children by id in a fixed order and reuses the root itself as
 * the row field. The first missing child stops binding and is named in the exception.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.modules.ui.view.CheckableImageView;
import com.obdalio.legacy.ui.R;

/**
 * A view binding for the R.layout.order_reuse_product_row layout file.
 */
public final class OrderReuseProductRowBinding implements ViewBinding {
  /**
   * Both this field and orderReuseRow hold the same LinearLayout instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout orderReuseCheckableAreaView;

  @NonNull
  public final CheckableImageView orderReuseCheckbox;

  @NonNull
  public final TypefaceTextView orderReuseProductQuantity;

  @NonNull
  public final TypefaceTextView orderReuseProductRowUnavailable;

  /**
   * Not a child: bind assigns the root view here, so any change to it also changes getRoot's view.
   */
  @NonNull
  public final LinearLayout orderReuseRow;

  @NonNull
  public final TypefaceTextView orderReuseTxtTitle;

  private OrderReuseProductRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout orderReuseCheckableAreaView,
      @NonNull CheckableImageView orderReuseCheckbox,
      @NonNull TypefaceTextView orderReuseProductQuantity,
      @NonNull TypefaceTextView orderReuseProductRowUnavailable,
      @NonNull LinearLayout orderReuseRow, @NonNull TypefaceTextView orderReuseTxtTitle) {
    this.rootView = rootView;
    this.orderReuseCheckableAreaView = orderReuseCheckableAreaView;
    this.orderReuseCheckbox = orderReuseCheckbox;
    this.orderReuseProductQuantity = orderReuseProductQuantity;
    this.orderReuseProductRowUnavailable = orderReuseProductRowUnavailable;
    this.orderReuseRow = orderReuseRow;
    this.orderReuseTxtTitle = orderReuseTxtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderReuseProductRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderReuseProductRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the optional parent only provides layout parameters.
    View root = inflater.inflate(R.layout.order_reuse_product_row, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderReuseProductRowBinding bind(@NonNull View rootView) {
    // Lookup order is checkable area, checkbox, quantity, unavailable label, then title. For
    // example, if only the title is missing, the four earlier lookups succeed and the error names
    // order_reuse_txt_title.
    int id;
    missingId: {
      id = R.id.order_reuse_checkable_area_view;
      LinearLayout orderReuseCheckableAreaView = ViewBindings.findChildViewById(rootView, id);
      if (orderReuseCheckableAreaView == null) {
        break missingId;
      }

      id = R.id.order_reuse_checkbox;
      CheckableImageView orderReuseCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (orderReuseCheckbox == null) {
        break missingId;
      }

      id = R.id.order_reuse_product_quantity;
      TypefaceTextView orderReuseProductQuantity = ViewBindings.findChildViewById(rootView, id);
      if (orderReuseProductQuantity == null) {
        break missingId;
      }

      id = R.id.order_reuse_product_row_unavailable;
      TypefaceTextView orderReuseProductRowUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (orderReuseProductRowUnavailable == null) {
        break missingId;
      }

      // The root carries the row id, so it is used directly instead of being searched for; id
      // keeps the previous value here, which does no harm because no break follows before id is
      // reassigned.
      LinearLayout orderReuseRow = (LinearLayout) rootView;

      id = R.id.order_reuse_txt_title;
      TypefaceTextView orderReuseTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderReuseTxtTitle == null) {
        break missingId;
      }

      // Reached only when all five searched views were found, so none of the @NonNull fields is
      // null.
      return new OrderReuseProductRowBinding((LinearLayout) rootView, orderReuseCheckableAreaView,
          orderReuseCheckbox, orderReuseProductQuantity, orderReuseProductRowUnavailable,
          orderReuseRow, orderReuseTxtTitle);
    }
    // id holds the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
