/*
 * Binds the product_sl_row resource to typed references for a row container, five text views for
 * amount, price, old price, promotion and title, an unavailable label and a price wrapper.
 * Inflating goes through an inflate overload, which delegates to bind. bind resolves all eight
 * children by ID under the RelativeLayout root and constructs the binding only when every one
 * exists. Otherwise it throws an exception naming the first missing ID.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public final class ProductSlRowBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to RelativeLayout, so the layout root must be
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field and the seven that follow are assigned once in the constructor and never
   * reassigned. Callers update their contents but cannot swap the views.
   */
  @NonNull
  public final LinearLayout productsSlRowContainer;

  @NonNull
  public final TypefaceTextView productsSlRowTxtAmount;

  @NonNull
  public final TypefaceTextView productsSlRowTxtPrice;

  @NonNull
  public final TypefaceTextView productsSlRowTxtPriceOld;

  @NonNull
  public final TypefaceTextView productsSlRowTxtPromotion;

  @NonNull
  public final TypefaceTextView productsSlRowTxtTitle;

  @NonNull
  public final TypefaceTextView productsSlRowTxtUnavailable;

  @NonNull
  public final LinearLayout wrapperPrice;

  private ProductSlRowBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout productsSlRowContainer,
      @NonNull TypefaceTextView productsSlRowTxtAmount,
      @NonNull TypefaceTextView productsSlRowTxtPrice,
      @NonNull TypefaceTextView productsSlRowTxtPriceOld,
      @NonNull TypefaceTextView productsSlRowTxtPromotion,
      @NonNull TypefaceTextView productsSlRowTxtTitle,
      @NonNull TypefaceTextView productsSlRowTxtUnavailable, @NonNull LinearLayout wrapperPrice) {
    this.rootView = rootView;
    this.productsSlRowContainer = productsSlRowContainer;
    this.productsSlRowTxtAmount = productsSlRowTxtAmount;
    this.productsSlRowTxtPrice = productsSlRowTxtPrice;
    this.productsSlRowTxtPriceOld = productsSlRowTxtPriceOld;
    this.productsSlRowTxtPromotion = productsSlRowTxtPromotion;
    this.productsSlRowTxtTitle = productsSlRowTxtTitle;
    this.productsSlRowTxtUnavailable = productsSlRowTxtUnavailable;
    this.wrapperPrice = wrapperPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSlRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with a null parent and attachToParent
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSlRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when parent is given. parent only supplies layout
    // params, and the view is added explicitly below, which throws if attachToParent is true but
    // parent is null.
    View root = inflater.inflate(R.layout.product_sl_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSlRowBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID and then searches. A null result breaks out with id still holding
    // that ID. For example, if products_sl_row_txt_price_old is missing, the container, amount and
    // price views are found and then discarded, and the exception names
    // products_sl_row_txt_price_old. The later lookups are never attempted, so further missing IDs
    // stay unreported.
    missingId: {
      id = R.id.products_sl_row_container;
      LinearLayout productsSlRowContainer = ViewBindings.findChildViewById(rootView, id);
      if (productsSlRowContainer == null) {
        break missingId;
      }

      id = R.id.products_sl_row_txt_amount;
      TypefaceTextView productsSlRowTxtAmount = ViewBindings.findChildViewById(rootView, id);
      if (productsSlRowTxtAmount == null) {
        break missingId;
      }

      id = R.id.products_sl_row_txt_price;
      TypefaceTextView productsSlRowTxtPrice = ViewBindings.findChildViewById(rootView, id);
      if (productsSlRowTxtPrice == null) {
        break missingId;
      }

      id = R.id.products_sl_row_txt_price_old;
      TypefaceTextView productsSlRowTxtPriceOld = ViewBindings.findChildViewById(rootView, id);
      if (productsSlRowTxtPriceOld == null) {
        break missingId;
      }

      id = R.id.products_sl_row_txt_promotion;
      TypefaceTextView productsSlRowTxtPromotion = ViewBindings.findChildViewById(rootView, id);
      if (productsSlRowTxtPromotion == null) {
        break missingId;
      }

      id = R.id.products_sl_row_txt_title;
      TypefaceTextView productsSlRowTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (productsSlRowTxtTitle == null) {
        break missingId;
      }

      id = R.id.products_sl_row_txt_unavailable;
      TypefaceTextView productsSlRowTxtUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (productsSlRowTxtUnavailable == null) {
        break missingId;
      }

      id = R.id.wrapper_price;
      LinearLayout wrapperPrice = ViewBindings.findChildViewById(rootView, id);
      if (wrapperPrice == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed, which is the only path that creates an
      // instance.
      return new ProductSlRowBinding((RelativeLayout) rootView, productsSlRowContainer,
          productsSlRowTxtAmount, productsSlRowTxtPrice, productsSlRowTxtPriceOld,
          productsSlRowTxtPromotion, productsSlRowTxtTitle, productsSlRowTxtUnavailable,
          wrapperPrice);
    }
    // Converts the recorded ID into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
