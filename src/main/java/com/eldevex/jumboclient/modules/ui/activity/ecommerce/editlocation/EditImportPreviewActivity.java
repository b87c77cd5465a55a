package com.eldevex.jumboclient.modules.ui.activity.ecommerce.editlocation;

import android.content.Context;
import android.content.Intent;

import com.eldevex.jumboclient.application.ui.dialog.CafProgressDialog;
import com.obdalio.basketlegacy.domain.data.ecommerce.Order;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.ShoppingList;
import com.eldevex.jumboclient.modules.manager.shoppinglist.impl.ShoppingListImpl;
import com.eldevex.jumboclient.modules.ui.classwiring.shoppinglist.SlClassWiring;

/**
 * Preview for an import order in the edit flow. On a successful update, it also copies the
 * shopping list that was passed in onto the current one.
 */
public class EditImportPreviewActivity extends EditPreviewActivity {

    /**
     * The extra that will hold the shopping list
     */
    private static final String EXTRA_SHOPPINGLIST = "extra_shoppinglist";

    /**
     * Start the preview activity for an import order
     *
     * @param context       the activity context
     * @param orderResult   the order that needs to be confirmed
     * @param shoppingList  the details that were selected by the user
     */
    public static Intent getIntentToStartActivity(Context context, Order orderResult, ShoppingListImpl shoppingList) {
        Intent startIntent = new Intent(context, EditImportPreviewActivity.class);
        startIntent.putExtra("extra_order", orderResult);
        startIntent.putExtra(EXTRA_SHOPPINGLIST, shoppingList);
        return startIntent;
    }


    @Override
    protected void updateOrderSucceeded(CafProgressDialog dialog) {
        super.updateOrderSucceeded(dialog);

        // The shopping list extra from getIntentToStartActivity must be present.
        ShoppingList modifiedShoppingList = (ShoppingList)getIntent().getParcelableExtra(EXTRA_SHOPPINGLIST);
        ShoppingList shoppingList = SlClassWiring.getShoppingListManager().getShoppingList();
        // Only the list data is copied onto the manager's current list, not the list object
        // itself. A sync is then forced.
        shoppingList.setShoppingListData(modifiedShoppingList.getShoppingListData());
        SlClassWiring.getShoppingListManager().forceSyncShoppingList(null);
        finish();
        overridePendingTransition(0, 0);
    }
}
