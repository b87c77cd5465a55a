/*
 * Renders recipe-ingredient entries of a shopping list and decides which screen a tap on one
 * opens. Every method casts the incoming item to SLIIngredient and reads its linked product, which
 * can be null when the ingredient has no matched product. An available product gets its product
 * title, amount, promotion, prices and the detail screen. A missing or unavailable product gets a
 * search chevron and the replace popup, and a missing one also gets a plain custom title.
 * setContent lets populateView fill the title, amount and promotion parts of the row first, then
 * fills the price views of the same row itself.
 */
package com.eldevex.jumboclient.modules.ui.provider;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.ui.component.image.JumboAsyncImageView;
import com.eldevex.jumboclient.application.util.CurrencyHelper;
import com.eldevex.jumboclient.modules.ui.activity.products.ProductDetailsShoppingListActivity;
import com.eldevex.jumboclient.modules.ui.activity.products.ProductReplacePopupActivity;
import com.obdalio.basketlegacy.domain.data.recipes.IngredientSLHolder;
import com.obdalio.basketlegacy.domain.data.recipes.SLIIngredient;
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingListItem;
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingListItemType;
import com.obdalio.basketlegacy.manager.ShoppingListItemViewProvider;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.product.data.Price;
import com.obdalio.services.product.data.ProductListItem;
import com.obdalio.services.product.data.QuantityUnit;

public class IngredientSLIViewProvider implements ShoppingListItemViewProvider {

  @Override
  public int getChevron(ShoppingListItem shoppingListItem) {

    // The cast requires the item to be an SLIIngredient; an item of another class passed here
    // throws ClassCastException.
    ProductListItem product = ((SLIIngredient) shoppingListItem).getData().getProduct();

    if ((product != null && product.getAvailability().isAvailable())) {
      // An available product returns -1 instead of a drawable id; an unmatched or unavailable
      // ingredient shows the search icon instead.
      return -1;
    } else {
      return R.drawable.core_icon_products_search_circle;
    }
  }

  @Override
  public String getType() {

    return ShoppingListItemType.INGREDIENT.getValue();
  }

  @Override
  public int getLayoutResource(SlMode mode) {

    // Only LIST mode has a layout; any other mode falls through to -1.
    switch (mode) {
      case LIST:
        return R.layout.recipe_sl_row;
    }
    return -1;
  }

  @Override
  public void setContent(Context context, View holderView, ShoppingListItem shoppingListItem, SlMode mode) {

    final SLIIngredient sliIngredient = (SLIIngredient) shoppingListItem;
    final ProductListItem product = sliIngredient.getData().getProduct();

    TypefaceTextView title   = (TypefaceTextView) holderView.findViewById(R.id.products_sl_row_txt_title);
    JumboAsyncImageView icon = (JumboAsyncImageView) holderView.findViewById(R.id.ingredient_sl_row_image);
    TypefaceTextView amount  = (TypefaceTextView) holderView.findViewById(R.id.products_sl_row_txt_amount);
    TypefaceTextView priceOld = (TypefaceTextView) holderView.findViewById(R.id.products_sl_row_txt_price_old);
    TypefaceTextView price   = (TypefaceTextView) holderView.findViewById(R.id.products_sl_row_txt_price);

    switch (mode) {
      case LIST: {

        // Runs before the price logic so the right title container, amount and promotion label are
        // set before the price views are adjusted.
        populateView(holderView, shoppingListItem, product);

        // Without an available product, both price views are GONE and take no space; with one,
        // visibility depends on whether the item's price is flagged as updated.
        if (product != null && product.getAvailability().isAvailable()) {

          Price productPrice = product.getPrices().getPrice();
          Price promotionalPrice = product.getPrices().getPromotionalPrice();

          // Until the price is flagged updated, the price view is INVISIBLE rather than GONE, so
          // it keeps its layout space while showing nothing.
          if (sliIngredient.isPriceUpdated()) {

            if (productPrice == null && promotionalPrice == null) {
              priceOld.setVisibility(View.GONE);
              price.setVisibility(View.INVISIBLE);
            } else {

                price.setVisibility(View.VISIBLE);
              // Example: a promotional price of 1,99 with a regular price of 2,49 shows 1,99 as
              // the main price and 2,49 as the old price; a promotional price alone hides the
              // old-price view.
              if (promotionalPrice != null) {
                price.setText(getDisplayPrice(promotionalPrice));
                if (productPrice != null) {
                  priceOld.setVisibility(View.VISIBLE);
                  priceOld.setText(productPrice.getFormattedStringWithoutCurrencySymbol());
                } else {
                  priceOld.setVisibility(View.GONE);
                }

              } else {
                // The both-null case was handled above, so productPrice is non-null in this
                // branch.
                price.setText(getDisplayPrice(productPrice));
                priceOld.setVisibility(View.GONE);
              }
            }
          } else {
            priceOld.setVisibility(View.GONE);
            price.setVisibility(View.INVISIBLE);
          }
        } else {

          priceOld.setVisibility(View.GONE);
          price.setVisibility(View.GONE);
        }

      }
      break;
    }
  }

  /**
   * Switches between two title containers: the product title block, with amount, unavailable and
   * promotion labels, when a product is linked, and the custom title container otherwise. Each
   * branch sets the visibility of both containers, so the result does not depend on what the view
   * showed before.
   */
  private void populateView(View holderView,
                            ShoppingListItem shoppingListItem,
                            ProductListItem product) {

    if(product != null) {

      final View customTitleContainer = holderView.findViewById(R.id.recipe_sl_custom_title);
      customTitleContainer.setVisibility(View.GONE);
      holderView.findViewById(R.id.recipe_sl_product_title)
          .setVisibility(View.VISIBLE);

      TypefaceTextView title = (TypefaceTextView) holderView.findViewById(R.id.products_sl_row_txt_title);
      TypefaceTextView amount = (TypefaceTextView) holderView.findViewById(R.id.products_sl_row_txt_amount);
      TypefaceTextView unavailable = (TypefaceTextView) holderView.findViewById(R.id.products_sl_row_txt_unavailable);
      TypefaceTextView promotion = (TypefaceTextView) holderView.findViewById(R.id.products_sl_row_txt_promotion);

      title.setText(shoppingListItem.getTitle());

      // An unavailable product shows the unavailable label and hides the amount; the label's text
      // is not set here.
      if (product.getAvailability().isAvailable()) {

        unavailable.setVisibility(View.GONE);
        SLIIngredient sliIngredient = (SLIIngredient) shoppingListItem;
        String amountTxt = sliIngredient.getData().getAmountUnit();
        // Both null and an empty string hide the amount; shown text is lower-cased using the
        // default locale.
        if (amountTxt != null && !TextUtils.isEmpty(amountTxt)) {
          amount.setText(amountTxt.toLowerCase());
          amount.setVisibility(View.VISIBLE);
        } else {
          amount.setVisibility(View.GONE);
        }
      } else {

        unavailable.setVisibility(View.VISIBLE);
        amount.setVisibility(View.GONE);

      }

      // findViewById returns null when the layout has no promotion view, so the label is only
      // filled when the view exists and the product has a non-empty promotion label.
      if (promotion != null) {

        String priceOldTxt = null;

        if (product.getPromotion() != null) {
          priceOldTxt = product.getPromotion()
              .getLabel();
        }

        if (priceOldTxt != null && !TextUtils.isEmpty(priceOldTxt)) {
          promotion.setText(priceOldTxt);
          promotion.setVisibility(View.VISIBLE);
        } else {
          promotion.setVisibility(View.GONE);
        }
      }
    } else {

      final View productTitleContainer = holderView.findViewById(R.id.recipe_sl_custom_title);
      productTitleContainer.setVisibility(View.VISIBLE);
      holderView.findViewById(R.id.recipe_sl_product_title).setVisibility(View.GONE);

      // The custom container uses its own title view id, different from the product title view.
      TypefaceTextView title = (TypefaceTextView) holderView.findViewById(
          R.id.recipe_sl_row_txt_title);

      title.setText(shoppingListItem.getTitle());

    }

  }

  /**
   * Routes the same way as onItemClicked: an available product opens its detail screen for the
   * given list position, and anything else opens the replace popup with only the item title.
   */
  @Override
  public Intent onItemActionClicked(Context context,
                                    ShoppingListItem item,
                                    int shoppingListPosition) {

    ProductListItem product = ((SLIIngredient) item).getData().getProduct();

    if(product != null && product.getAvailability().isAvailable()) {
      return ProductDetailsShoppingListActivity.getActivityIntent(context, product, shoppingListPosition);
    } else {
      return ProductReplacePopupActivity.getStartIntent(context, item.getTitle());
    }

  }

  /**
   * Unlike the other methods, this one checks the holder and the product for null, and falls back
   * to the PIECES unit when either is missing or the product gives no quantity option.
   */
  @Override
  public QuantityUnit getUnit(ShoppingListItem item) {
    QuantityUnit quantityUnit = null;
    IngredientSLHolder ingredientSLHolder = ((SLIIngredient) item).getData();
    if(ingredientSLHolder != null) {
      ProductListItem productListItem = ingredientSLHolder.getProduct();
      if(productListItem != null) {
        quantityUnit = productListItem.getQuantityOption();
      }
    }

    if(quantityUnit == null) {
      quantityUnit = QuantityUnit.Companion.getPIECES();
    }

    return quantityUnit;
  }

  @Override
  public Intent onItemClicked(Context context,
                              ShoppingListItem item,
                              int shoppingListPosition) {

    ProductListItem product = ((SLIIngredient) item).getData().getProduct();

    if(product != null && product.getAvailability().isAvailable()) {
      return ProductDetailsShoppingListActivity.getActivityIntent(context, product, shoppingListPosition);
    } else {
      return ProductReplacePopupActivity.getStartIntent(context, item.getTitle());
    }

  }

  /**
   * Passes the same formatted amount twice, with the currency type, to CurrencyHelper to build the
   * superscript price text; the caller must pass a non-null price.
   */
  private CharSequence getDisplayPrice(Price price) {
    return CurrencyHelper.getSuperScriptSpannablePrice(price.getFormattedStringWithoutCurrencySymbol(), price.getFormattedStringWithoutCurrencySymbol(), price.getCurrencyType());
  }

}
