package com.eldevex.jumboclient.modules.ui.activity.barcode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.eldevex.jumboclient.R;
import com.eldevex.framework.classwiring.CafClassWiring;
import com.eldevex.jumboclient.modules.ShoppingListModule;
import com.eldevex.jumboclient.modules.domain.data.products.Product;
import com.eldevex.jumboclient.modules.domain.data.products.SLIProduct;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.error.ShoppingListException;

/**
 * Scanner that adds the scanned products directly to the shopping list.
 */
public class ShoppingListBarcodeScannerActivity extends BarcodeScannerActivity {

    public static final String FRAGMENT_TAG = "barcode_scanner_fragment";

    public static final Intent getIntentToStartActivity(Context context) {
        Intent intent = new Intent(context, ShoppingListBarcodeScannerActivity.class);
        return intent;
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        // track that the user views the scan products view
        getTracker().trackPage(getString(R.string.shoppingList_view_scanProducts));
    }

    @Override
    public void onAddProducts() {
        ShoppingListModule slModule = (ShoppingListModule) CafClassWiring.getModuleProvider()
                .getModule("ShoppingList");

        // Runs from the last scanned product to the first, so items are added in reverse scan
        // order. Only a resolved, not dismissed, available product is added.
        for (int i = products.size() - 1; i >= 0; i--) {
            Product product = products.get(i).getProduct();
            if (product != null && !products.get(i).isDismissed() && product.isAvailable()) {
                SLIProduct slIProduct = new SLIProduct(product);
                try {
                    slModule.getShoppingList().addIncreaseItem(slIProduct);
                    finish();
                } catch (ShoppingListException e) {
                    // a product that cannot be added is skipped; the remaining products are still tried
                }
            }
        }
        // Reached even when no product could be added, so the screen closes either way.
        finish();
    }
    
    
}
