/*
 * Runs a product search screen that adds products to the shared shopping basket. On first creation
 * it adds the barcode/search fragment. On recreation it reuses the instance the fragment manager
 * restored. The activity implements the listener interfaces of the fragments it hosts, so taps on
 * results, quick-select rows, related products and the detail screen all come back here.
 * Selections push a product detail fragment, and quantity or unit changes wrap the item in an
 * SLIProduct tagged with a source label before handing it to the ShoppingBasket resolved through
 * Koin. Picking a filter shows a toast, waits 700 ms, then sends the filters to the search
 * fragment and goes back.
 */
package com.eldevex.jumboclient.modules.ui.activity.products;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.eldevex.jumboclient.application.tabnavigation.activity.BaseDetailActivity;
import com.eldevex.jumboclient.modules.ui.fragment.filter.FilterFragment;
import com.eldevex.jumboclient.modules.ui.fragment.filter.ProductFilterListFragment;
import com.eldevex.jumboclient.modules.ui.fragment.filter.SearchNavigationBarcodeFilterFragment;
import com.eldevex.jumboclient.modules.ui.fragment.products.CollectionDetailsFragment;
import com.eldevex.jumboclient.modules.ui.fragment.products.CollectionsOverviewFragment;
import com.eldevex.jumboclient.modules.ui.fragment.products.IOnProductSelectedListener;
import com.eldevex.jumboclient.modules.ui.fragment.products.ProductDetailFragment;
import com.eldevex.jumboclient.modules.ui.fragment.products.ProductDetailsInfoFragment;
import com.eldevex.jumboclient.modules.ui.fragment.products.ProductListTagFragment;
import com.eldevex.jumboclient.modules.ui.fragment.products.QuickSelectProductListener;
import com.eldevex.jumboclient.modules.ui.fragment.products.RelatedProductsTabFragment;
import com.eldevex.jumboclient.modules.ui.fragment.products.SetButtonInteractionListener;
import com.eldevex.jumboclient.mvvm.view.fragment.AddToSocialListFragment;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.obdalio.basketlegacy.domain.data.products.BaseSearchOption;
import com.obdalio.basketlegacy.domain.data.products.Collection;
import com.obdalio.basketlegacy.domain.data.products.ProductSearchOption;
import com.obdalio.basketlegacy.domain.data.products.SLIProduct;
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingListItem;
import com.obdalio.basketlegacy.ui.views.filter.FilterGroupItem;
import com.obdalio.legacy.ui.ContentInfoFragmentFactory;
import com.obdalio.legacy.ui.LegacyUINavigation;
import com.obdalio.legacy.ui.R;
import com.obdalio.myjumbo.MyJumboNavigation;
import com.obdalio.services.basket.ShoppingBasket;
import com.obdalio.services.basket.legacy.BasketTrackingLegacyHelper;
import com.obdalio.services.product.data.ProductListItem;
import com.obdalio.services.product.data.QuantityUnit;

import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * Every listener callback runs on this one activity. The state they share is the search fragment
 * reference and the lazily resolved basket.
 */
public class ProductVagueTermAddSearchDetailActivity extends BaseDetailActivity implements
        ProductDetailFragment.NewProductDetailsListener, RelatedProductsTabFragment.OnRelatedProductAmountListener,
        RelatedProductsTabFragment.OnRelatedProductItemListener,
        ProductDetailsInfoFragment.ProductDetailsInfoListener, IOnProductSelectedListener,
        FilterFragment.FilterFragmentListener, SearchNavigationBarcodeFilterFragment.SearchDetailListener,
        CollectionDetailsFragment.ICollectionDetails, CollectionsOverviewFragment.ICollectionOverview,
        QuickSelectProductListener, SetButtonInteractionListener {
    /**
     * Tag given to every product detail fragment pushed by addProductDetailFragment, so those
     * fragments can be looked up by tag.
     */
    public static final String PRODUCT_DETAILS_FRAGMENT = "product_details_fragment";

    /**
     * onCreate uses this tag both to add the search fragment and to find it again after the
     * activity is recreated.
     */
    private static final String BARCODE_FRAGMENT = "BARCODE_FRAGMENT";
    private static final int CAMERA_PERMISSION = 1;

    /**
     * filterSelectedSuccessfully calls updateFilters on this reference, so it must point to the
     * fragment that is actually attached, not a fresh copy.
     */
    private SearchNavigationBarcodeFilterFragment searchNavigationBarcodeFilterFragment;
    /**
     * The basket is resolved on the first getValue() call, not when the activity is built; every
     * basket call in this class goes through it.
     */
    private Lazy<ShoppingBasket> shoppingBasket = KoinJavaComponent.inject(ShoppingBasket.class);
    private Lazy<LegacyUINavigation> navigationLazy = KoinJavaComponent.inject(LegacyUINavigation.class);

    public static Intent getStartIntent(Context context) {
        return new Intent(context, ProductVagueTermAddSearchDetailActivity.class);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every onCreate, recreation included, unlike the page tracking below, which only
        // runs on first creation.
        analytics.trackScreenBasedOnLatest(this, "zoeken", "zoeken");

        // A new instance is always built first. It is only added when there is no saved state. On
        // recreation it is replaced by the restored fragment if one carries the tag; otherwise the
        // field keeps the new, unattached instance.
        searchNavigationBarcodeFilterFragment = SearchNavigationBarcodeFilterFragment.newInstance();
        if (savedInstanceState == null) {
            getTracker().trackPage(R.string.shoppingList_view_specifySku);
            addDetailNavigationFragment(searchNavigationBarcodeFilterFragment, BARCODE_FRAGMENT);
        } else if (getSupportFragmentManager().findFragmentByTag(BARCODE_FRAGMENT)
                instanceof SearchNavigationBarcodeFilterFragment) {
            searchNavigationBarcodeFilterFragment = (SearchNavigationBarcodeFilterFragment)
                    getSupportFragmentManager().findFragmentByTag(BARCODE_FRAGMENT);
        }

        // Guarded by savedInstanceState == null so that recreating the activity, for example on
        // rotation, does not track the shortcut again or reopen the barcode scanner.
        if (savedInstanceState == null
                && getIntent().getBooleanExtra(getString(R.string.analytics_key_shortcut), false)) {
            analytics.trackEventFromOutside(getString(R.string.shortcut_category),
                    getString(R.string.shortcut_action), getString(R.string.shortcut_event_label_barcode));
            KoinJavaComponent.<MyJumboNavigation>get(MyJumboNavigation.class).navigateToBarcodeScanner(this);

        }
    }

    /**
     * The option is cast to ProductSearchOption, so any other BaseSearchOption subclass makes this
     * throw ClassCastException. Each of the three listener callbacks shows its own message, and
     * the filter is then applied through showFilterToastMessage.
     */
    @Override public void onFilterButtonClicked(BaseSearchOption searchOption, List<FilterGroupItem> checkedFilters) {
        ProductFilterListFragment productFilterListFragment = ProductFilterListFragment
                .newInstance((ProductSearchOption) searchOption, checkedFilters);
        productFilterListFragment.setListener(new ProductFilterListFragment.ProductFilterListFragmentListener() {
            @Override public void onFilterAdded(ProductSearchOption searchOption) {
                showFilterToastMessage(searchOption, getString(R.string.core_label_filterAdded));
            }

            @Override public void onFilterRemoved(ProductSearchOption searchOption) {
                showFilterToastMessage(searchOption, getString(R.string.core_label_filterRemoved));
            }

            @Override public void onFiltersCleared(ProductSearchOption searchOption) {
                showFilterToastMessage(searchOption, getString(R.string.core_label_allFiltersRemoved));
            }
        });
        addDetailNavigationFragment(productFilterListFragment);
    }

    /**
     * Setting the offset to 0 restarts paging at the first result page for the new filters. Going
     * back afterwards leaves the filter list and returns to the search results.
     */
    private void filterSelectedSuccessfully(ProductSearchOption searchOption) {
        searchOption.setOffset(0);
        searchNavigationBarcodeFilterFragment.updateFilters(searchOption);
        this.onBackPressed();
    }

    /**
     * The filter is applied only after the delay, so the confirmation toast is visible first. The
     * toast is cancelled at 700 ms, so it never stays longer than that.
     */
    private void showFilterToastMessage(final ProductSearchOption searchOption, String message) {
        LayoutInflater inflater = getLayoutInflater();
        @SuppressLint("InflateParams") View layout = inflater.inflate(R.layout.caf_toast_success, null);
        TextView text = layout.findViewById(R.id.txt_toast);
        text.setText(message);
        Toast toast = new Toast(this);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(layout);
        toast.show();
        // A Handler built without a Looper binds to the calling thread's looper, so the delayed
        // work runs on the UI thread this method is called from.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            toast.cancel();
            filterSelectedSuccessfully(searchOption);
        }, 700);
    }

    /**
     * The list position is passed on to the detail fragment together with the "zoekresultaat"
     * source label.
     */
    @Override public void onProductSelected(ProductListItem item, int position) {
        addProductDetailFragment(item.getId(), position, "zoekresultaat");
    }

    /**
     * Tracking runs before the add, so trackAddProduct sees the basket before this change. The
     * first tap on a product logs an add-to-list event; later taps log add-quantity.
     */
    @Override public void onIncreaseClick(ProductListItem item) {
        trackAddProduct(item);
        SLIProduct product = new SLIProduct(item);
        product.setAddedRemovedFrom("zoekresultaat");
        shoppingBasket.getValue().addIncreaseItem(product);
    }

    /**
     * Unlike onIncreaseClick, this path sends no analytics event and labels the product "product
     * detail".
     */
    @Override public void onIncreaseNewProductDetailsClick(ProductListItem product) {
        SLIProduct slipProduct = new SLIProduct(product);
        slipProduct.setAddedRemovedFrom("product detail");
        shoppingBasket.getValue().addIncreaseItem(slipProduct);
    }

    /**
     * Logs a lower-quantity event carrying the product id and the price from getPriceForAnalytics,
     * then asks the basket to decrease the amount.
     */
    @Override public void onDecreaseClick(ProductListItem item) {
        long priceForAnalytics = getPriceForAnalytics(item);
        getTracker().trackEvent(
                new AnalyticsEvent(getString(R.string.shoppingList_category_shoppingList),
                        getString(R.string.shoppingList_action_lowerQuantity), item.getId(), priceForAnalytics));
        SLIProduct product = new SLIProduct(item);
        product.setAddedRemovedFrom("zoekresultaat");
        shoppingBasket.getValue().decreaseItemAmount(product);
    }

    private void trackAddProduct(ProductListItem item) {
        long priceForAnalytics = getPriceForAnalytics(item);
        // A null lookup means the product is not in the basket yet. Example: an item absent from
        // the basket gets shoppingList_action_addToShoppingList_productList; once present,
        // shoppingList_action_addQuantity.
        if (getShoppingListItem(item) == null) {
            getTracker().trackEvent(new AnalyticsEvent(getString(R.string.shoppingList_category_shoppingList),
                    getString(R.string.shoppingList_action_addToShoppingList_productList), item.getId(),
                    priceForAnalytics));
        } else {
            getTracker().trackEvent(new AnalyticsEvent(getString(R.string.shoppingList_category_shoppingList),
                    getString(R.string.shoppingList_action_addQuantity), item.getId(), priceForAnalytics));
        }
    }

    /**
     * Prefers the promotional price, then the regular price, then 0. Example: promo 199 gives 199;
     * no promo and price 249 gives 249; neither gives 0. getPrices() itself must not return null,
     * or this throws NullPointerException.
     */
    private long getPriceForAnalytics(ProductListItem item) {
        return item.getPrices().getPromotionalPrice() != null ?
                item.getPrices().getPromotionalPrice().getAmount() :
                item.getPrices().getPrice() != null ?
                        item.getPrices().getPrice().getAmount() :
                        0;
    }

    /**
     * The unit-change event carries no product id and a value of 0. The basket item is updated
     * with the new unit rather than increased or decreased.
     */
    @Override public void onUnitChange(ProductListItem item, QuantityUnit unit) {
        getTracker().trackEvent(new AnalyticsEvent(getString(R.string.pageActions_category_pageActions),
                getString(R.string.pageActions_action_chooseDifferentUnit), null, 0));
        SLIProduct product = new SLIProduct(item);
        product.setQuantity(unit);
        shoppingBasket.getValue().updateItem(product);
    }

    @Override public void onPriceDisclaimerClicked() {
        addDetailNavigationFragment(ContentInfoFragmentFactory
                .INSTANCE.getPriceDisclaimerDetailNavigationFragment(this));
    }

    @Override
    public void onNixInfoClicked() {
        addDetailNavigationFragment(ContentInfoFragmentFactory
                .INSTANCE.getNixInfoDetailNavigationFragment(this));
        // Tracked by resource id here, while onPriceReadMoreClicked passes the resolved string.
        // Both open a content fragment first.
        getTracker().trackPage(R.string.service_view_aboutNix);
    }

    /**
     * Opens the same price disclaimer fragment as onPriceDisclaimerClicked but also records a page
     * view.
     */
    @Override public void onPriceReadMoreClicked() {
        addDetailNavigationFragment(ContentInfoFragmentFactory
                .INSTANCE.getPriceDisclaimerDetailNavigationFragment(this));
        getTracker().trackPage(getString(R.string.service_view_priceDisclaimer));
    }

    /**
     * Looks up by product id only; trackAddProduct treats a null return as "not in the basket".
     */
    @Override
    public ShoppingListItem getShoppingListItem(ProductListItem item) {
        return shoppingBasket.getValue().findShoppingListItem(item.getId());
    }

    @Override public String getHintText() {
        return getString(R.string.core_inputHint_addProducts);
    }

    @Override public void onIncreaseRelatedProductClick(ProductListItem productListItem) {
        SLIProduct product = new SLIProduct(productListItem);
        product.setAddedRemovedFrom("product detail | andere kochten ook");
        shoppingBasket.getValue().addIncreaseItem(product);
    }

    @Override public void onDecreaseRelatedProductClick(ProductListItem item) {
        long priceForAnalytics = getPriceForAnalytics(item);
        getTracker().trackEvent(
                new AnalyticsEvent(getString(R.string.shoppingList_category_shoppingList),
                        getString(R.string.shoppingList_action_lowerQuantity), item.getId(), priceForAnalytics));
        SLIProduct product = new SLIProduct(item);
        product.setAddedRemovedFrom("zoekresultaat");
        shoppingBasket.getValue().decreaseItemAmount(product);
    }

    @Override public ShoppingListItem getRelatedProductShoppingListItem(ProductListItem item) {
        return shoppingBasket.getValue().findShoppingListItem(item.getId());
    }

    @Override public void onOtherChoiceSelected(String productId, int position) {
        addProductDetailFragment(productId, position, "product detail | andere keuze");
    }

    @Override public void onOtherBoughtChoiceSelected(String productId, int position) {
        addProductDetailFragment(productId, position, "product detail | andere kochten ook");
    }

    /**
     * The title argument plays no part in building the tag listing.
     */
    @Override public void onReletedProductSeeMore(String relatedProductExtraKey, String title) {
        ProductSearchOption searchOption = new ProductSearchOption();
        // The given key is the product tag. The listing starts at the first page with 20 items per
        // page.
        searchOption.setProductTag(relatedProductExtraKey);
        searchOption.setOffset(0);
        searchOption.setPageSize(20);
        addDetailNavigationFragment(ProductListTagFragment.newInstance(searchOption, false));
    }

    @Override
    public void onCollectionSelected(Collection collection) {
        addDetailNavigationFragment(CollectionDetailsFragment.newInstance(collection));
    }

    // quick select methods

    @Override
    public void onQuickSelectProductSelected(ProductListItem item, int position) {
        // Quick-select selections use the same "zoekresultaat" label as normal search results.
        addProductDetailFragment(item.getId(), position, "zoekresultaat");
    }

    @Override
    public void onQuickSelectIncreaseNewProductDetailsClick(ProductListItem productListItem) {
        // Quick-select changes go to the basket without a source label and without analytics,
        // unlike the search-result handlers.
        shoppingBasket.getValue().addIncreaseItem(new SLIProduct(productListItem));
    }

    @Override
    public void onQuickSelectDecreaseClick(ProductListItem item) {
        shoppingBasket.getValue().decreaseItemAmount(new SLIProduct(item));
    }

    @Override
    public void onQuickSelectUnitChange(ProductListItem item, QuantityUnit unit) {
        SLIProduct product = new SLIProduct(item);
        product.setQuantity(unit);
        shoppingBasket.getValue().updateItem(product);
    }

    @Override
    public void onQuickSelectPriceDisclaimerClicked() {
        addDetailNavigationFragment(ContentInfoFragmentFactory
                .INSTANCE.getPriceDisclaimerDetailNavigationFragment(this));
    }

    @Override
    public void onAddToSocialListButtonClicked(ProductListItem product) {
        // A null product is ignored: nothing is pushed and the toolbar is left as is.
        if (product != null) {
            addDetailNavigationFragment(
                    AddToSocialListFragment.newInstance(product),
                    "DETAIL_NAVIGATION_ADD_TO_LIST_FRAGMENT_TAG");
            // The toolbar is refreshed only after the social-list fragment has been pushed.
            updateToolBarForSocialList();
        }
    }

    @Override
    public void updateToolBarForSocialList() {
        updateToolBar();
    }

    @Override
    public void onSetButtonClicked(ProductListItem item) {
        // All products of the retail set are added in one basket call, with tracking info built
        // from the "zoekresultaat" label and this item.
        shoppingBasket.getValue().addRetailSetProducts(
                item.getRetailSetProducts(),
                true,
                BasketTrackingLegacyHelper.createRetailSetInfo("zoekresultaat", item),
                -1);
        // The toast count is the size of the set list. Example: a set of 3 products formats the
        // verification text with 3.
        showToastMessage(
                getString(R.string.set_items_add_to_shopping_list_verification_text, item.getRetailSetProducts().size()));
    }

    // end of quick select methods

    private void addProductDetailFragment(String productId, Integer position, String addRemoveFrom) {
        // Every detail fragment gets the same PRODUCT_DETAILS_FRAGMENT tag, whichever handler
        // opened it.
        addDetailNavigationFragment(
                ProductDetailFragment.newInstance(productId, false, addRemoveFrom, position),
                PRODUCT_DETAILS_FRAGMENT);
    }

    /**
     * The quantity selector reports each step: a step up adds one like the increase button, a step down removes one.
     */
    @Override
    public void onAmountChanged(ProductListItem item, int amount, boolean isAdd) {
        // Delegating reuses the analytics and the "zoekresultaat" label of the button handlers, so
        // a selector step is recorded exactly like a tap.
        if (isAdd) {
            onIncreaseClick(item);
        } else {
            onDecreaseClick(item);
        }
    }

    /**
     * Unlike showFilterToastMessage, nothing runs after this toast. It uses LENGTH_SHORT and is
     * left for the system to dismiss.
     */
    private void showToastMessage(String message) {
        View layout = LayoutInflater.from(this).inflate(R.layout.caf_toast_success, null);
        TextView toastText = (TextView) layout.findViewById(R.id.txt_toast);
        toastText.setText(message);

        Toast toast = new Toast(this);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(layout);
        toast.show();
    }
}
