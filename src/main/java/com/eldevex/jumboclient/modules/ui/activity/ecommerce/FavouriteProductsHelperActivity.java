/*
 * Shows a fragment where the user can mark products from a list as favourites. On Done, Back or
 * close, the activity opens the shopping list module's popup activity with CLEAR_TOP and finishes.
 * There is one exception: the first time a user favourites at least one product and the help has
 * not been seen, Done opens the favourite help info screen first. When that screen returns, with
 * any result, the shopping list opens.
 */
package com.eldevex.jumboclient.modules.ui.activity.ecommerce;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.R;
import com.eldevex.framework.classwiring.CafClassWiring;
import com.eldevex.jumboclient.application.classwiring.JumboClassWiring;
import com.eldevex.jumboclient.application.ui.views.activities.BaseDismissToolbarActivity;
import com.eldevex.jumboclient.modules.ShoppingListModule;
import com.obdalio.basketlegacy.domain.data.ecommerce.Order;
import com.eldevex.jumboclient.modules.domain.data.products.Product;
import com.eldevex.jumboclient.modules.ui.activity.account.editprofile.FavouriteHelpInfoActivity;
import com.eldevex.jumboclient.modules.ui.fragment.ecommerce.FavouriteProductsHelperFragment;

import java.util.ArrayList;
import java.util.List;

public class FavouriteProductsHelperActivity extends BaseDismissToolbarActivity implements FavouriteProductsHelperFragment.FavouriteProductsHelperListener {

    /**
     * Request code for the help info screen; its result code is ignored.
     */
    private final int REQUEST_HELPER_POPUP = 66;

    public static final String FAVORITABLE_PRODUCTS_LIST = "FAVORITABLE_PRODUCTS_LIST";
    private static final String FAVOURITE_PRODUCTS_HELPER_FRAGMENT = "favourite_products_helper_fragment";

    public static Intent getStartIntent(Context context, List<Product> favoritableProductsList) {
        Intent intent = new Intent(context, FavouriteProductsHelperActivity.class);
        // The cast requires the caller to pass an ArrayList, and a Product list that is
        // Parcelable; another List type throws ClassCastException here.
        intent.putParcelableArrayListExtra(FAVORITABLE_PRODUCTS_LIST, (ArrayList<? extends Parcelable>) favoritableProductsList);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.favourite_products_helper_activity);

        final TypefaceTextView toolbarTitle = (TypefaceTextView) findViewById(R.id.toolbar_title);
        toolbarTitle.setText(getString(R.string.checkout_screenTitle_addFavoriteProduct));

        // On recreation the fragment manager restores the fragment, so adding it again would
        // create a duplicate, and the page view would also be tracked twice.
        if (savedInstanceState == null) {
            Order order = getIntent().getParcelableExtra(FAVORITABLE_PRODUCTS_LIST);
            displayFavouriteProductsHelperFragment(order);

            getTracker().trackPage(R.string.ecommerce_view_addToFavorites);
        }
    }

    @Override
    protected void onCloseClicked() {
        goToSL();
    }

    private void displayFavouriteProductsHelperFragment(Order order) {
        // The fragment gets the product list read straight from the start intent.
        List<Product> favoritableProducts = getIntent().getParcelableArrayListExtra(FAVORITABLE_PRODUCTS_LIST);
        FavouriteProductsHelperFragment favouriteProductsHelperFragment = FavouriteProductsHelperFragment.create(favoritableProducts);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, favouriteProductsHelperFragment,
                FAVOURITE_PRODUCTS_HELPER_FRAGMENT).commit();
    }

    @Override
    public void onBackPressed() {
        goToSL();
    }

    @Override
    public void onDoneClicked(final List<Product> favouritedProducts) {
        // The help screen is shown only when both conditions hold; with zero favourited products,
        // or once the help has been seen, Done goes straight to the shopping list.
        if (!JumboClassWiring.getAccountDao().favouriteHelperHasBeenSeen() && favouritedProducts.size() > 0) {
            startActivityForResult(FavouriteHelpInfoActivity.getActivityIntent(this), REQUEST_HELPER_POPUP);
        } else {
            goToSL();
        }
    }

    private void goToSL() {
        // The module is looked up by its name and cast, so the provider must return a
        // ShoppingListModule for "ShoppingList".
        ShoppingListModule shoppingListModule = (ShoppingListModule) CafClassWiring.getModuleProvider().getModule("ShoppingList");
        Intent startIntent = shoppingListModule.getIntentToStartPopupActivity(this);
        // CLEAR_TOP removes activities above an existing shopping list instance, so this flow does
        // not stay on the back stack.
        startIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(startIntent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_HELPER_POPUP) {
            goToSL();
        }
    }
}
