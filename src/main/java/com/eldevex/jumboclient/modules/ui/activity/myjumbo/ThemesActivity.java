/*
 * Shows a list of themes and then lets the user move from a theme to its products, product
 * details, extended details, collections and info pages, each pushed with
 * addDetailNavigationFragment. The activity is the listener for all these fragments. Quantity and
 * unit changes are forwarded to the shopping list of the module registered as "ShoppingList". Each
 * shopping list callback first checks that this module exists and otherwise does nothing, or
 * returns null for a lookup. Info pages come from the module registered as "About".
 */
package com.eldevex.jumboclient.modules.ui.activity.myjumbo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.eldevex.jumboclient.R;
import com.eldevex.framework.classwiring.CafClassWiring;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.eldevex.jumboclient.application.tabnavigation.activity.BaseDetailActivity;
import com.eldevex.jumboclient.application.ui.views.amountview.QuantityUnit;
import com.eldevex.jumboclient.modules.AboutModule;
import com.eldevex.jumboclient.modules.ShoppingListModule;
import com.eldevex.jumboclient.modules.domain.data.products.Product;
import com.eldevex.jumboclient.modules.domain.data.products.SLIProduct;
import com.obdalio.basketlegacy.domain.data.products.Theme;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.ShoppingListItem;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.error.ShoppingListException;
import com.eldevex.jumboclient.modules.manager.shoppinglist.ShoppingListCompare;
import com.eldevex.jumboclient.modules.ui.activity.products.ProductDetailsActivity;
import com.eldevex.jumboclient.modules.ui.fragment.products.CollectionDetailsFragment;
import com.eldevex.jumboclient.modules.ui.fragment.products.CollectionsOverviewFragment;
import com.eldevex.jumboclient.modules.ui.fragment.products.IOnProductSelectedListener;
import com.eldevex.jumboclient.modules.ui.fragment.products.ProductDetailsFragment;
import com.eldevex.jumboclient.modules.ui.fragment.products.ProductExtendedDetailsFragment;
import com.eldevex.jumboclient.modules.ui.fragment.products.ThemesListFragment;
import com.eldevex.jumboclient.modules.ui.fragment.products.ThemesProductsListFragment;

/**
 * ThemesActivity.<br>
 * <p/>
 * Activity that shows list of themes.
 */
public class ThemesActivity extends BaseDetailActivity implements ThemesListFragment.ThemeListListener,
        IOnProductSelectedListener, ProductDetailsFragment.IProductDetailsListener,
        CollectionDetailsFragment.ICollectionDetails, ProductExtendedDetailsFragment.IProductExtendedDetailsFragment {

    /**
     * Carries the title given to getIntentToStartActivity through to the first ThemesListFragment.
     */
    private static final String EXTRA_TITLE = "extra_title";
    /**
     * Only the product details fragment is pushed with a tag, so it alone can be looked up by name
     * later.
     */
    private static final String PRODUCT_DETAILS_FRAGMENT = "product_details_fragment";

    public static Intent getIntentToStartActivity(Context context, String themesTitle) {
        Intent intent = new Intent(context, ThemesActivity.class);
        intent.putExtra(EXTRA_TITLE, themesTitle);
        return intent;
    }

    /**
     * @see android.app.Activity#onCreate(Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the navigation stack is restored by the fragment manager, so the list is
        // pushed and the page tracked only on first creation.
        if (savedInstanceState == null) {
            addDetailNavigationFragment(ThemesListFragment.newInstance(getIntent().getStringExtra(EXTRA_TITLE)));
            getTracker().trackPage(R.string.myJumbo_view_themeOverview);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onThemeClicked(Theme theme) {
        addDetailNavigationFragment(ThemesProductsListFragment.newInstance(theme));
    }

    @Override
    public void onProductSelected(Product product) {
        addDetailNavigationFragment(ProductDetailsFragment.newInstance(product, true, false, ProductDetailsActivity.COLLECTIONS_MODE.DISPLAY_AND_CLICK), PRODUCT_DETAILS_FRAGMENT);
    }

    @Override
    public void onIncreaseClick(Product product) throws ShoppingListException {
        // The module lookup returns ShoppingListModule through a cast on the registry name; any
        // ShoppingListException from adding the item is passed to the calling fragment.
        ShoppingListModule slModule = (ShoppingListModule) CafClassWiring.getModuleProvider().getModule("ShoppingList");
        if (slModule != null) {
            slModule.getShoppingList().addIncreaseItem(new SLIProduct(product));
        }
    }

    @Override
    public void onIncreaseProductDetailsClick(Product product) throws ShoppingListException {
        // Does the same as onIncreaseClick; both listener interfaces need it, one for list rows
        // and one for the details page.
        ShoppingListModule slModule = (ShoppingListModule) CafClassWiring.getModuleProvider().getModule("ShoppingList");
        if (slModule != null) {
            slModule.getShoppingList().addIncreaseItem(new SLIProduct(product));
        }
    }

    @Override
    public void onDecreaseClick(Product product) {
        ShoppingListModule slModule = (ShoppingListModule) CafClassWiring.getModuleProvider().getModule("ShoppingList");
        if (slModule != null) {
            // A new SLIProduct wraps the product on each call, so the shopping list has to find
            // the existing entry from this wrapper rather than by identity.
            slModule.getShoppingList().decreaseItemAmount(new SLIProduct(product));
        }
    }

    @Override
    public void onUnitChange(Product product, QuantityUnit quantityUnit) {
        // The analytics event has no label, and it is sent even when the shopping list module is
        // missing.
        getTracker().trackEvent(new AnalyticsEvent(getString(R.string.pageActions_category_pageActions), getString(R.string.pageActions_action_chooseDifferentUnit), null, 0L));
        ShoppingListModule slModule = (ShoppingListModule) CafClassWiring.getModuleProvider().getModule("ShoppingList");
        if (slModule != null) {
            SLIProduct sliProduct = new SLIProduct(product);
            // The new unit goes on a fresh wrapper that updateItem then applies to the list.
            sliProduct.setQuantity(quantityUnit);
            slModule.getShoppingList().updateItem(sliProduct);
        }
    }

    @Override
    public ShoppingListItem getShoppingListItem(final Product product) {
        ShoppingListModule slModule = (ShoppingListModule) CafClassWiring.getModuleProvider().getModule("ShoppingList");
        if (slModule == null) {
            return null;
        }

        return  slModule.getShoppingList().findShoppingListItem(new ShoppingListCompare() {
            @Override
            public boolean compare(ShoppingListItem abstractShoppingListItem) {
                // Matches only SLIProduct entries whose id equals the product's id; instanceof is
                // checked first, so getId() is never called on other entry types. With no match,
                // findShoppingListItem decides what is returned.
                return abstractShoppingListItem instanceof SLIProduct &&
                        abstractShoppingListItem.getId().contentEquals(product.getId()) ? true : false;
            }
        });
    }

    @Override
    public void onProductExtendedClicked(boolean scrollToAllergies, Product product) {
        // Only the product is passed on, so scrollToAllergies has no effect on the fragment
        // created here.
        ProductExtendedDetailsFragment fragment = ProductExtendedDetailsFragment.newInstance(product);
        addDetailNavigationFragment(fragment);
    }

    @Override
    public void onNixInfoClicked() {
        // Unlike the shopping list module, the About module is used without a null check.
        AboutModule aboutModule = (AboutModule) CafClassWiring.getModuleProvider().getModule("About");
        addDetailNavigationFragment(aboutModule.getNixInfoDetailNavigationFragment());
        getTracker().trackPage(R.string.service_view_aboutNix);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPriceDisclaimerClicked() {
        AboutModule aboutModule = (AboutModule) CafClassWiring.getModuleProvider().getModule("About");
        addDetailNavigationFragment(aboutModule.getPriceDisclaimerDetailNavigationFragment());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCollectionClicked(String collectionId) {
        // The details fragment loads its collection from this id alone.
        CollectionDetailsFragment collectionDetailNavigationFragment = CollectionDetailsFragment.newInstance(collectionId);
        addDetailNavigationFragment(collectionDetailNavigationFragment);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onShowMoreCollectionsButtonClicked(String productId) {
        // The overview is keyed by the product id, so it lists the collections for that product.
        CollectionsOverviewFragment collectionOverviewNavigationFragment = CollectionsOverviewFragment.newInstance(productId);
        addDetailNavigationFragment(collectionOverviewNavigationFragment);
    }

    @Override
    public void onNixDisclaimerClicked() {
        // Opens the same Nix info page and tracks the same page view as onNixInfoClicked.
        AboutModule aboutModule = (AboutModule) CafClassWiring.getModuleProvider().getModule("About");
        addDetailNavigationFragment(aboutModule.getNixInfoDetailNavigationFragment());
        getTracker().trackPage(R.string.service_view_aboutNix);

    }
}
