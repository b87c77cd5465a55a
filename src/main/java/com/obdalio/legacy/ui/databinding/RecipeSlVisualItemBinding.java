/*
 * Gives typed access to the nine child views of a row inflated from
 * R.layout.recipe_sl_visual_item, whose root must be a LinearLayout. Compared with
 * RecipeSlRowBinding it has no price, promotion or price wrapper views. It adds an image view and
 * a view bound under fake_center_view. It reuses several ids from that row, one with a different
 * view class. inflate creates the row and passes it to bind. bind either fills every field or
 * throws a NullPointerException naming the first id it could not find.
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
import com.eldevex.jumboclient.application.ui.component.image.JumboAsyncImageView;
import com.obdalio.legacy.ui.R;

public final class RecipeSlVisualItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as plain View, so any view class declared under this id in the layout satisfies the
   * lookup and the field type.
   */
  @NonNull
  public final View fakeCenterView;

  @NonNull
  public final JumboAsyncImageView ingredientSlRowImage;

  @NonNull
  public final LinearLayout productsSlRowContainer;

  @NonNull
  public final TypefaceTextView productsSlRowTxtAmount;

  @NonNull
  public final TypefaceTextView productsSlRowTxtTitle;

  @NonNull
  public final TypefaceTextView productsSlRowTxtUnavailable;

  @NonNull
  public final LinearLayout recipeSlCustomTitle;

  /**
   * RelativeLayout here but LinearLayout in RecipeSlRowBinding under the same id. Changing the
   * view class in either layout means changing the matching field type too.
   */
  @NonNull
  public final RelativeLayout recipeSlProductTitle;

  @NonNull
  public final TypefaceTextView recipeSlRowTxtTitle;

  /**
   * Private so the only way in is bind, which passes nine views it has already found.
   */
  private RecipeSlVisualItemBinding(@NonNull LinearLayout rootView, @NonNull View fakeCenterView,
      @NonNull JumboAsyncImageView ingredientSlRowImage,
      @NonNull LinearLayout productsSlRowContainer,
      @NonNull TypefaceTextView productsSlRowTxtAmount,
      @NonNull TypefaceTextView productsSlRowTxtTitle,
      @NonNull TypefaceTextView productsSlRowTxtUnavailable,
      @NonNull LinearLayout recipeSlCustomTitle,
      @NonNull RelativeLayout recipeSlProductTitle,
      @NonNull TypefaceTextView recipeSlRowTxtTitle) {
    this.rootView = rootView;
    this.fakeCenterView = fakeCenterView;
    this.ingredientSlRowImage = ingredientSlRowImage;
    this.productsSlRowContainer = productsSlRowContainer;
    this.productsSlRowTxtAmount = productsSlRowTxtAmount;
    this.productsSlRowTxtTitle = productsSlRowTxtTitle;
    this.productsSlRowTxtUnavailable = productsSlRowTxtUnavailable;
    this.recipeSlCustomTitle = recipeSlCustomTitle;
    this.recipeSlProductTitle = recipeSlProductTitle;
    this.recipeSlRowTxtTitle = recipeSlRowTxtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeSlVisualItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's LayoutParams are not built from a container. Whatever
    // attaches the row later has to supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeSlVisualItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the row root that bind expects. Attaching is done
    // by addView afterwards, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.recipe_sl_visual_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeSlVisualItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then names it in the error.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing. With both
      // fake_center_view and ingredient_sl_row_image absent, the error names fake_center_view.
      id = R.id.fake_center_view;
      View fakeCenterView = ViewBindings.findChildViewById(rootView, id);
      if (fakeCenterView == null) {
        break missingId;
      }

      id = R.id.ingredient_sl_row_image;
      JumboAsyncImageView ingredientSlRowImage = ViewBindings.findChildViewById(rootView, id);
      if (ingredientSlRowImage == null) {
        break missingId;
      }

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
      RelativeLayout recipeSlProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (recipeSlProductTitle == null) {
        break missingId;
      }

      id = R.id.recipe_sl_row_txt_title;
      TypefaceTextView recipeSlRowTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (recipeSlRowTxtTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all nine lookups pass. A root of another class with
      // every child present fails with ClassCastException here.
      return new RecipeSlVisualItemBinding((LinearLayout) rootView, fakeCenterView,
          ingredientSlRowImage, productsSlRowContainer, productsSlRowTxtAmount,
          productsSlRowTxtTitle, productsSlRowTxtUnavailable, recipeSlCustomTitle,
          recipeSlProductTitle, recipeSlRowTxtTitle);
    }
    // If recipe_sl_row_txt_title were the only missing child, id would be
    // R.id.recipe_sl_row_txt_title. The message would end in its full resource name, of the form
    // package:id/recipe_sl_row_txt_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
