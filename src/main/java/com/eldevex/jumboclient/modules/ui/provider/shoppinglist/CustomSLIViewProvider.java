/*
 * Supplies the row view behaviour for CUSTOM shopping-list items. In LIST mode it names the
 * sl_custom_row layout and writes the item's title into it, and other modes get no layout and no
 * content. A row tap and its action button both return an intent for the product replace popup,
 * carrying the item's title. Every custom row uses pieces as its unit and shows the search circle
 * as its chevron.
 */
package com.eldevex.jumboclient.modules.ui.provider.shoppinglist;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.modules.ui.activity.products.ProductReplacePopupActivity;
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingListItem;
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingListItemType;
import com.obdalio.basketlegacy.manager.ShoppingListItemViewProvider;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.product.data.QuantityUnit;

/**
 * View provider for {@link ShoppingListItemType#CUSTOM}.
 */
public class CustomSLIViewProvider implements ShoppingListItemViewProvider {

    @Override
    public String getType() {
        return ShoppingListItemType.CUSTOM.getValue();
    }

    @Override
    public int getLayoutResource(SlMode slMode) {
        if(slMode == SlMode.LIST){
            return R.layout.sl_custom_row;
        }


        // Any mode other than LIST yields -1, so custom rows have a layout only in list mode.
        return -1;
    }

    @Override
    public void setContent(Context context, View rootView, ShoppingListItem shoppingListItem, SlMode slMode) {
        // Uses the same mode check as getLayoutResource, so no other mode touches rootView.
        if(slMode == SlMode.LIST){
            TypefaceTextView txtTitle = rootView.findViewById(R.id.sl_custom_row_txt_title);
            txtTitle.setText(shoppingListItem.getTitle());
        }
    }

    @Override
    public int getChevron(ShoppingListItem shoppingListItem) {
        return R.drawable.core_icon_products_search_circle;
    }

    @Override
    public QuantityUnit getUnit(ShoppingListItem shoppingListItem) {
        return QuantityUnit.Companion.getPIECES();
    }

    @Override
    public Intent onItemActionClicked(Context context, ShoppingListItem shoppingListItem, int shoppingListPosition) {
        return ProductReplacePopupActivity.getStartIntent(context, shoppingListItem.getTitle());
    }

    @Override
    public Intent onItemClicked(Context context, ShoppingListItem shoppingListItem, int shoppingListPosition) {
        // Returns the same intent as onItemActionClicked, so the row and its action lead to one
        // popup.
        return ProductReplacePopupActivity.getStartIntent(context, shoppingListItem.getTitle());
    }
}
