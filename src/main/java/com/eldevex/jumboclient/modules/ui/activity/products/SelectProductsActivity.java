/*
 * Hosts a single SelectProductsFragment in the detail navigation, giving it a product list and
 * title read from the launching intent, and closes itself when that fragment reports products
 * added. The static builders create the intents, and onCreate reads the extras back on first
 * creation and records the page view with a custom analytics dimension.
 */
package com.eldevex.jumboclient.modules.ui.activity.products;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.eldevex.jumboclient.application.tabnavigation.activity.BaseDetailActivity;
import com.eldevex.jumboclient.modules.ui.fragment.products.SelectProductsFragment;
import com.obdalio.basketlegacy.domain.data.products.DeeplinkProduct;
import com.obdalio.legacy.ui.R;

import java.util.ArrayList;

public class SelectProductsActivity extends BaseDetailActivity implements SelectProductsFragment.SelectProductsListener {

    public static final String CUSTOM_DIMENSION = "kokenmetaanbiedingen";

    public static final String SELECT_PRODUCTS_TAG = "select_products_tag";
    public static final String EXTRA_PRODUCTS = "extra_products";
    public static final String EXTRA_SMUL_WEB_URL = "extra_smul_web_url";
    public static final String EXTRA_TITLE = "extra_title";

    /**
     * Products travel as a parcelable list extra, so onCreate can read them back with
     * getParcelableArrayList under the same key.
     */
    public static Intent getStartIntent(final Context appContext, final ArrayList<DeeplinkProduct> products, final String title) {
        final Intent intent = new Intent(appContext, SelectProductsActivity.class);
        intent.putExtra(EXTRA_PRODUCTS, products);
        intent.putExtra(EXTRA_TITLE, title);
        return intent;
    }

    public static Intent getSmulWebIntent(final Context appContext, final String url, final String title) {
        final Intent intent = new Intent(appContext, SelectProductsActivity.class);
        intent.putExtra(EXTRA_SMUL_WEB_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs only on first creation because after recreation the fragment manager restores
        // the fragment, so adding it again would stack a duplicate and track the page twice.
        if(savedInstanceState == null) {
            getTracker().setDimension(3, CUSTOM_DIMENSION);
            getTracker().trackPage(R.string.shoppingList_view_selectExternalProducts);
            final Bundle extras = getIntent().getExtras();
            addDetailNavigationFragment(SelectProductsFragment.newInstance(
                        extras.getParcelableArrayList(EXTRA_PRODUCTS),
                        extras.getString(EXTRA_TITLE)),
                    SELECT_PRODUCTS_TAG);
        }
    }

    /**
     * Callback from the fragment; finishing returns the user to the screen that launched this one.
     */
    @Override
    public void onProductsAdded() {
        finish();
    }

}
