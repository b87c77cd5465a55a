/*
 * Gives typed access to the eleven child views of a row inflated from R.layout.recipe_sl_row,
 * whose root must be a RelativeLayout. The children are three LinearLayouts, a price wrapper, and
 * text views for titles, amount, current and old price, promotion and unavailability. inflate
 * creates the row and passes it to bind. bind looks up each id in a fixed order and either returns
 * a binding with every field filled or throws a NullPointerException naming the first id it could
 * not find. The fields are final and set once, so a binding always refers to the one row it was
 * built from.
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

public final class RecipeSlRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Shares its id with the same field in RecipeSlVisualItemBinding, so code written against either
   * row can use this name.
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
  public final LinearLayout recipeSlCustomTitle;

  /**
   * Typed LinearLayout here but RelativeLayout in RecipeSlVisualItemBinding under the same id.
   * Code handling both rows can only treat it as a common supertype such as View.
   */
  @NonNull
  public final LinearLayout recipeSlProductTitle;

  @NonNull
  public final TypefaceTextView recipeSlRowTxtTitle;

  @NonNull
  public final LinearLayout wrapperPrice;

  /**
   * Private: the only caller is bind, after every view passed in has been found.
   */
  private RecipeSlRowBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout productsSlRowContainer,
      @NonNull TypefaceTextView productsSlRowTxtAmount,
      @NonNull TypefaceTextView productsSlRowTxtPrice,
      @NonNull TypefaceTextView productsSlRowTxtPriceOld,
      @NonNull TypefaceTextView productsSlRowTxtPromotion,
      @NonNull TypefaceTextView productsSlRowTxtTitle,
      @NonNull TypefaceTextView productsSlRowTxtUnavailable,
      @NonNull LinearLayout recipeSlCustomTitle, @NonNull LinearLayout recipeSlProductTitle,
      @NonNull TypefaceTextView recipeSlRowTxtTitle, @NonNull LinearLayout wrapperPrice) {
    this.rootView = rootView;
    this.productsSlRowContainer = productsSlRowContainer;
    this.productsSlRowTxtAmount = productsSlRowTxtAmount;
    this.productsSlRowTxtPrice = productsSlRowTxtPrice;
    this.productsSlRowTxtPriceOld = productsSlRowTxtPriceOld;
    this.productsSlRowTxtPromotion = productsSlRowTxtPromotion;
    this.productsSlRowTxtTitle = productsSlRowTxtTitle;
    this.productsSlRowTxtUnavailable = productsSlRowTxtUnavailable;
    this.recipeSlCustomTitle = recipeSlCustomTitle;
    this.recipeSlProductTitle = recipeSlProductTitle;
    this.recipeSlRowTxtTitle = recipeSlRowTxtTitle;
    this.wrapperPrice = wrapperPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeSlRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container-derived LayoutParams. The caller that adds the
    // row later must provide suitable ones.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeSlRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the row root, which bind needs,
    // instead of parent. The row is attached by addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.recipe_sl_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeSlRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then names it in the error.
    int id;
    // Each successful lookup overwrites id before the next one. After a break, id holds exactly
    // the id that failed, and the earlier ones are known to be present.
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

      id = R.id.recipe_sl_custom_title;
      LinearLayout recipeSlCustomTitle = ViewBindings.findChildViewById(rootView, id);
      if (recipeSlCustomTitle == null) {
        break missingId;
      }

      id = R.id.recipe_sl_product_title;
      LinearLayout recipeSlProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (recipeSlProductTitle == null) {
        break missingId;
      }

      id = R.id.recipe_sl_row_txt_title;
      TypefaceTextView recipeSlRowTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (recipeSlRowTxtTitle == null) {
        break missingId;
      }

      id = R.id.wrapper_price;
      LinearLayout wrapperPrice = ViewBindings.findChildViewById(rootView, id);
      if (wrapperPrice == null) {
        break missingId;
      }

      // The root cast happens only after all eleven lookups succeed. A non-RelativeLayout root
      // with all children present throws ClassCastException rather than the missing-view error.
      return new RecipeSlRowBinding((RelativeLayout) rootView, productsSlRowContainer,
          productsSlRowTxtAmount, productsSlRowTxtPrice, productsSlRowTxtPriceOld,
          productsSlRowTxtPromotion, productsSlRowTxtTitle, productsSlRowTxtUnavailable,
          recipeSlCustomTitle, recipeSlProductTitle, recipeSlRowTxtTitle, wrapperPrice);
    }
    // Example: if only wrapper_price is missing, all ten earlier lookups pass. id is
    // R.id.wrapper_price and the message ends with its resource name, of the form
    // package:id/wrapper_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
