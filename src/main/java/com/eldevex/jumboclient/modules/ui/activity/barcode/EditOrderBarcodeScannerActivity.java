/*
 * Barcode scanner screen for editing an order. It records a page view with an edit-order dimension
 * on creation. When products are confirmed, it hands the usable scanned products back to the
 * calling activity as a result instead of storing them.
 */
package com.eldevex.jumboclient.modules.ui.activity.barcode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.eldevex.jumboclient.R;
import com.obdalio.analytics.AnalyticsModule;
import com.eldevex.jumboclient.modules.domain.data.products.BarcodeScannerProduct;
import com.eldevex.jumboclient.modules.domain.data.products.SLIProduct;

import java.util.ArrayList;

public class EditOrderBarcodeScannerActivity extends BarcodeScannerActivity {

    public static final String FRAGMENT_TAG = "barcode_scanner_fragment";

    public static final String EXTRA_PRODUCTS = "extra_products";

    public static final Intent getIntentToStartActivity(Context context) {
        Intent intent = new Intent(context, EditOrderBarcodeScannerActivity.class);
        return intent;
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        // track that the user views the scan products view
        getTracker().trackPage(
                getString(R.string.ecommerce_view_scanProducts),
                new AnalyticsModule.Dimension(7, getString(R.string.dimension_7_ordertype_edit)));
    }

    @Override
    public void onAddProducts() {
        // Walks the inherited scanned list in scan order and keeps an entry only when its product
        // was resolved (non-null), not dismissed and available, so an empty list comes back when
        // none qualify.
        ArrayList<SLIProduct> sliProducts = new ArrayList<SLIProduct>();
        for (BarcodeScannerProduct barcodeScannerProduct : products) {
            if (barcodeScannerProduct.getProduct() != null && !barcodeScannerProduct.isDismissed()
                    && barcodeScannerProduct.getProduct().isAvailable()) {
                sliProducts.add(new SLIProduct(barcodeScannerProduct.getProduct()));
            }
        }

        Intent intent = new Intent();
        // The caller reads the list under EXTRA_PRODUCTS; RESULT_OK is set even when that list is
        // empty.
        intent.putParcelableArrayListExtra(EXTRA_PRODUCTS, sliProducts);
        setResult(RESULT_OK, intent);
        finish();
    }
}
