/*
 * Renders plain product entries of a shopping list and chooses the screen a tap on one opens.
 * Every method casts the item to SLIProduct and reads its product without a null check, so each
 * item must carry a product. For an available product, setContent fills the title, amount, price
 * pair and promotion label. For an unavailable one it hides those parts and states whether the
 * product is out of assortment or only unavailable. The chevron and the row tap follow
 * isOrderable, while the action button responds only to unavailable products.
 */
package com.eldevex.jumboclient.modules.ui.provider;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.util.CurrencyHelper;
import com.eldevex.jumboclient.modules.ui.activity.products.ProductDetailsShoppingListActivity;
import com.eldevex.jumboclient.modules.ui.activity.products.ProductReplacePopupActivity;
import com.obdalio.basketlegacy.domain.data.products.SLIProduct;
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingListItem;
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingListItemType;
import com.obdalio.basketlegacy.manager.ShoppingListItemViewProvider;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.product.data.Price;
import com.obdalio.services.product.data.QuantityUnit;
import com.obdalio.services.product.data.UnavailabilityReason;

public class ProductSLIViewProvider implements ShoppingListItemViewProvider {

    @Override
    public int getChevron(ShoppingListItem shoppingListItem) {
        // Orderable items return -1 instead of a drawable id; others show the
        // core_button_replacesku drawable.
        if(shoppingListItem.isOrderable()) {
            return -1;
        }
        return R.drawable.core_button_replacesku;
    }

    @Override
    public String getType() {

        return ShoppingListItemType.PRODUCT.getValue();
    }

    @Override
    public int getLayoutResource(SlMode mode) {

        // Only LIST mode has a layout; any other mode falls through to -1.
        switch (mode) {
            case LIST:
                return R.layout.product_sl_row;
        }
        return -1;
    }

    @Override
    public void setContent(Context context, View holderView,
                           ShoppingListItem shoppingListItem,
                           SlMode mode) {

        switch (mode) {
            case LIST:


                TypefaceTextView title = (TypefaceTextView) holderView.findViewById(R.id.products_sl_row_txt_title);
                TypefaceTextView amount = (TypefaceTextView) holderView.findViewById(R.id.products_sl_row_txt_amount);
                TypefaceTextView unavailable = (TypefaceTextView) holderView.findViewById(R.id.products_sl_row_txt_unavailable);
                TypefaceTextView promotion = (TypefaceTextView) holderView.findViewById(R.id.products_sl_row_txt_promotion);
                TypefaceTextView priceOld = (TypefaceTextView) holderView.findViewById(R.id.products_sl_row_txt_price_old);
                TypefaceTextView price = (TypefaceTextView) holderView.findViewById(R.id.products_sl_row_txt_price);

                title.setText(shoppingListItem.getTitle());

                // The cast requires the item to be an SLIProduct, as it does in every method here.
                SLIProduct product = (SLIProduct) shoppingListItem;

                if (product.getProduct().getAvailability().isAvailable()) {
                    unavailable.setVisibility(View.GONE);
                    String text = product.getAmountUnit();
                    // Both null and an empty string hide the amount; shown text is lower-cased
                    // using the default locale.
                    if (text != null && !TextUtils.isEmpty(text)) {
                        amount.setText(text.toLowerCase());
                        amount.setVisibility(View.VISIBLE);
                    } else {
                        amount.setVisibility(View.GONE);
                    }
                    // Prices appear only when the product has a prices object and the item's price
                    // is flagged as updated; otherwise the price view is INVISIBLE and keeps its
                    // space.
                    if (product.getProduct().getPrices() != null && product.isPriceUpdated()) {
                        Price productPrice = product.getProduct().getPrices().getPrice();


                        Price promotionalPrice = product.getProduct().getPrices().getPromotionalPrice();

                        if (productPrice == null && promotionalPrice == null) {
                            priceOld.setVisibility(View.GONE);
                            price.setVisibility(View.INVISIBLE);
                        } else {

                            price.setVisibility(View.VISIBLE);
                            // Example: a promotional price of 0,99 with a regular price of 1,29
                            // shows 0,99 as the main price and 1,29 as the old price; a
                            // promotional price alone hides the old price.
                            if (promotionalPrice != null) {
                                price.setText(getDisplayPrice(promotionalPrice));
                                if (productPrice != null) {
                                    priceOld.setVisibility(View.VISIBLE);
                                    priceOld.setText(productPrice.getFormattedStringWithoutCurrencySymbol());
                                } else {
                                    priceOld.setVisibility(View.GONE);
                                }

                            } else {
                                // The both-null case was handled above, so productPrice is
                                // non-null in this branch.
                                price.setText(getDisplayPrice(productPrice));
                                priceOld.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        priceOld.setVisibility(View.GONE);
                        price.setVisibility(View.INVISIBLE);
                    }

                    // The promotion label is shown only when the product has a promotion with a
                    // non-empty label.
                    String promotionVal = null;
                    if (product.getProduct().getPromotion() != null) {
                        promotionVal = product.getProduct().getPromotion()
                                .getLabel();
                    }
                    if (promotionVal != null && !TextUtils.isEmpty(promotionVal)) {
                        promotion.setText(promotionVal);
                        promotion.setVisibility(View.VISIBLE);
                    } else {
                        promotion.setVisibility(View.GONE);
                    }
                } else {
                    // Unavailable rows hide the amount, old price and promotion, but keep the
                    // price slot INVISIBLE. The label then reads out of assortment when that flag
                    // is set, and the generic unavailable text otherwise.
                    unavailable.setVisibility(View.VISIBLE);
                    amount.setVisibility(View.GONE);
                    priceOld.setVisibility(View.GONE);
                    price.setVisibility(View.INVISIBLE);
                    promotion.setVisibility(View.GONE);
                    if (product.getProduct().getAvailability() .isOutOfAssortment()) {
                        unavailable.setText(R.string.shoppingList_label_productOutOfAssortment);
                    } else {
                        unavailable.setText(R.string.shoppingList_label_ProductUnavailable);
                    }
                }


                break;
        }
    }

    @Override
    public QuantityUnit getUnit(ShoppingListItem item) {
        // Returns the product's quantity option with no fallback unit, unlike the ingredient
        // provider.
        return ((SLIProduct) item).getProduct().getQuantityOption();
    }

    @Override
    public Intent onItemActionClicked(Context context,
                                      ShoppingListItem item,
                                      int shoppingListPosition) {

        SLIProduct slProduct = (SLIProduct) item;
        // Only an unavailable product yields an intent: the replace popup with the title and
        // product id. An available product returns null.
        if(!slProduct.getProduct().getAvailability().isAvailable()) {
            return ProductReplacePopupActivity.getStartIntent(context, item.getTitle(), slProduct.getProduct().getId());
        }

        return null;
    }

    @Override
    public Intent onItemClicked(Context context, ShoppingListItem item,
                    int shoppingListPosition) {
        // Orderable items open the product detail screen for the list position, and others open
        // the replace popup with the title and product id. This follows isOrderable, while the
        // action button follows availability.
        return item.isOrderable() ? ProductDetailsShoppingListActivity.getActivityIntent(context, ((SLIProduct) item).getProduct(), shoppingListPosition) : ProductReplacePopupActivity.getStartIntent(context, item.getTitle(), ((SLIProduct) item).getProduct().getId());
    }

    /**
     * Passes the same formatted amount twice, with the currency type, to build the superscript
     * price text; the price must be non-null.
     */
    private CharSequence getDisplayPrice(Price price) {
        return CurrencyHelper.getSuperScriptSpannablePrice(price.getFormattedStringWithoutCurrencySymbol(), price.getFormattedStringWithoutCurrencySymbol(), price.getCurrencyType());
    }

}
