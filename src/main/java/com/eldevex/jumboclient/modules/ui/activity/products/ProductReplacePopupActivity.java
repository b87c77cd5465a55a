/*
 * Searches for a product to take the place of a vague term or an unavailable product in the
 * basket; with unavailable search active it instead adds products and stays open. One of three
 * getStartIntent overloads chooses the mode, and onCreate copies the extras into fields that the
 * increase, decrease and list callbacks read. In replace mode an increase removes the old entry,
 * by SKU through BasketRepository or as a vague term through ShoppingBasket, then adds the chosen
 * product, returns it as an RESULT_OK result and finishes. Filters go from the filter list
 * fragment through its listener to a toast, and 700 ms later to the search fragment before the
 * filter screen is popped.
 */
package com.eldevex.jumboclient.modules.ui.activity.products;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.IceException;
import com.eldevex.jumboclient.application.tabnavigation.activity.BaseDetailActivity;
import com.eldevex.jumboclient.application.ui.fragment.IListItemFragmentProvider;
import com.eldevex.jumboclient.modules.ui.fragment.filter.FilterFragment;
import com.eldevex.jumboclient.modules.ui.fragment.filter.ProductFilterListFragment;
import com.eldevex.jumboclient.modules.ui.fragment.filter.ReplaceSearchNavigationFilterFragment;
import com.eldevex.jumboclient.modules.ui.fragment.products.CollectionDetailsFragment;
import com.eldevex.jumboclient.modules.ui.fragment.products.IOnProductSelectedListener;
import com.eldevex.jumboclient.modules.ui.fragment.products.ProductDetailFragment;
import com.eldevex.jumboclient.modules.ui.fragment.products.ProductDetailsInfoFragment;
import com.eldevex.jumboclient.modules.ui.fragment.products.ProductListTagFragment;
import com.eldevex.jumboclient.modules.ui.fragment.products.ProductsListFragment;
import com.eldevex.jumboclient.modules.ui.fragment.products.RelatedProductsTabFragment;
import com.eldevex.jumboclient.modules.ui.fragment.products.SetButtonInteractionListener;
import com.eldevex.jumboclient.mvvm.view.fragment.AddToSocialListFragment;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.obdalio.basketlegacy.domain.data.products.BaseSearchOption;
import com.obdalio.basketlegacy.domain.data.products.Collection;
import com.obdalio.basketlegacy.domain.data.products.ProductSearchOption;
import com.obdalio.basketlegacy.domain.data.products.SLIProduct;
import com.obdalio.basketlegacy.domain.data.shoppinglist.SLICustom;
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingListItem;
import com.obdalio.basketlegacy.domain.data.shoppinglist.error.ShoppingListException;
import com.obdalio.basketlegacy.ui.views.filter.FilterGroupItem;
import com.obdalio.legacy.ui.ContentInfoFragmentFactory;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.basket.BasketException;
import com.obdalio.services.basket.BasketRepository;
import com.obdalio.services.basket.ShoppingBasket;
import com.obdalio.services.product.data.ProductListItem;
import com.obdalio.services.product.data.QuantityUnit;

import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * Lets the user search for a product that replaces a vague term or an unavailable product
 * in the shopping basket, or that is added next to it when an unavailable search is active.
 */
public class ProductReplacePopupActivity extends BaseDetailActivity
    implements ProductDetailFragment.NewProductDetailsListener,
    RelatedProductsTabFragment.OnRelatedProductAmountListener,
    RelatedProductsTabFragment.OnRelatedProductItemListener,
    ProductDetailsInfoFragment.ProductDetailsInfoListener,
    IOnProductSelectedListener,
    FilterFragment.FilterFragmentListener,
    IListItemFragmentProvider,
    ReplaceSearchNavigationFilterFragment.SearchDetailListener,
    SetButtonInteractionListener {
    /**
     * Search query for the replace search and, in replace mode without a SKU, the text of the
     * vague term to remove.
     */
    public static final String EXTRA_SEARCH_TERM= "search_term";
    /**
     * SKU of the unavailable product; when present, that product is removed instead of a vague
     * term.
     */
    public static final String EXTRA_UNAVAILABLE_SKU = "unavailable_sku";
    /**
     * Forwarded to list fragments and to details opened from search results; defaults to true when
     * absent.
     */
    public static final String EXTRA_CONVERT_SKU_MODE = "convert_sku_mode";
    public static final String EXTRA_IS_UNAVAILABLE_SEARCH_ACTIVE = "is_unavailable_search_active";
    /**
     * Result extra holding the chosen product as an SLIProduct.
     */
    public static final String EXTRA_SL_ITEM_RESULT = "product_sl_item";

    /**
     * Stays true unless the start intent sets the extra to false, since the two shorter
     * getStartIntent overloads never write it.
     */
    private boolean CONVERT_SKU_MODE = true;
    /**
     * When true, increases only add and decreases work; when false, an increase replaces the old
     * entry and closes the screen, and a decrease does nothing.
     */
    private boolean isUnavailableSearch = false;
    /**
     * Non-null only when started through the SKU overload; it picks which removal path an increase
     * takes.
     */
    private String unavailableSku = null;
    /**
     * Target of filter updates; after recreation it is reassigned to the restored fragment found
     * by tag.
     */
    private ReplaceSearchNavigationFilterFragment productReplaceFragment;

    private Lazy<ShoppingBasket> shoppingBasket = KoinJavaComponent.inject(ShoppingBasket.class);
    private Lazy<BasketRepository> basketRepository = KoinJavaComponent.inject(BasketRepository.class);

    /**
     * Search term only: replace mode with the vague term removed, since no SKU is set.
     */
    public static Intent getStartIntent(Context context, String searchTerm) {
        Intent startIntent = new Intent(context, ProductReplacePopupActivity.class);
        startIntent.putExtra(EXTRA_SEARCH_TERM, searchTerm);
        return startIntent;
    }

    /**
     * Search term plus SKU: replace mode in which the product with that SKU is removed.
     */
    public static Intent getStartIntent(Context context, String searchTerm, String sku) {
        Intent startIntent = new Intent(context, ProductReplacePopupActivity.class);
        startIntent.putExtra(EXTRA_SEARCH_TERM, searchTerm);
        startIntent.putExtra(EXTRA_UNAVAILABLE_SKU, sku);
        return startIntent;
    }

    /**
     * No SKU, so in replace mode the vague term is removed; the two flags are set explicitly.
     */
    public static Intent getStartIntent(Context context, String searchTerm, boolean convertSkuMode, boolean unavailableSearchActive) {
        Intent startIntent = new Intent(context, ProductReplacePopupActivity.class);
        startIntent.putExtra(EXTRA_SEARCH_TERM, searchTerm);
        startIntent.putExtra(EXTRA_CONVERT_SKU_MODE, convertSkuMode);
        startIntent.putExtra(EXTRA_IS_UNAVAILABLE_SEARCH_ACTIVE, unavailableSearchActive);
        return startIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProductSearchOption searchOption = new ProductSearchOption();
        // Without an intent the fields keep their defaults and the search query stays as the new
        // option left it.
        if (getIntent() != null) {
            searchOption.setSearchQuery(getIntent().getStringExtra(EXTRA_SEARCH_TERM));
            isUnavailableSearch = getIntent().getBooleanExtra(EXTRA_IS_UNAVAILABLE_SEARCH_ACTIVE, false);
            unavailableSku = getIntent().getStringExtra(EXTRA_UNAVAILABLE_SKU);
            CONVERT_SKU_MODE = getIntent().getBooleanExtra(EXTRA_CONVERT_SKU_MODE, true);
        }
        // A new fragment is built on every creation; it is shown only on first creation and
        // otherwise replaced by the restored one.
        productReplaceFragment = ReplaceSearchNavigationFilterFragment.newInstance(searchOption.getSearchQuery());
        // After a recreation the fragment manager restores the fragment, so it is added only when
        // there is no saved state; otherwise the restored one is found again by its tag, so
        // filters reach the fragment that is shown.
        if (savedInstanceState == null) {
            // Tracked only on first creation, so recreating the activity does not count the page
            // again.
            getTracker().trackPage(R.string.shoppingList_view_specifySku);
            addDetailNavigationFragment(productReplaceFragment);
        } else {
            productReplaceFragment = (ReplaceSearchNavigationFilterFragment) getSupportFragmentManager()
                    .findFragmentByTag(getFirstFragmentTag());
        }
    }

    /**
     * Shows the message centred, then after 700 ms on the main thread cancels it and applies the
     * option, so the filter screen closes 700 ms after a filter change.
     */
    private void showToastMessage(final ProductSearchOption option, final String text) {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.caf_toast_success, null);
        TextView textView = layout.findViewById(R.id.txt_toast);
        textView.setText(text);
        Toast toast = new Toast(this);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(layout);
        toast.show();

        Handler handler = new Handler();
        handler.postDelayed(() -> {
            toast.cancel();
            filterSelectedSuccessfully(option);
        }, 700);
    }

    @Override
    public void onProductSelected(ProductListItem product, int position) {
        // Details opened from search results get the screen's convert mode and the search-result
        // origin label.
        addProductDetailFragment(product.getId(), CONVERT_SKU_MODE, position, "zoekresultaat");
    }

    @Override
    public void onIncreaseClick(final ProductListItem product) {
        // Runs before the basket change because it tracks only products not yet in the basket;
        // once added, the product would be found and no event sent.
        trackSpecifyProduct(product);
        // In unavailable search the product is just added, and the screen stays open for more
        // choices.
        if(isUnavailableSearch) {
            SLIProduct sliProduct = new SLIProduct(product);
            sliProduct.setAddedRemovedFrom("product replacement");
            shoppingBasket.getValue().addIncreaseItem(sliProduct);
        } else {
            // replace the unavailable product or the vague term with the selected product
            if (unavailableSku != null) {
                // The unavailable product is removed through the repository by its SKU.
                basketRepository.getValue().removeProduct(unavailableSku);
            } else {
                // The vague term is rebuilt from the search term with a null second field and
                // passed to removeVagueTerm.
                SLICustom customItem = new SLICustom(new SLICustom.Data(getIntent().getStringExtra(EXTRA_SEARCH_TERM), null));
                shoppingBasket.getValue().removeVagueTerm(customItem);
            }
            SLIProduct sliProduct = new SLIProduct(product);
            sliProduct.setAddedRemovedFrom("product replacement");
            shoppingBasket.getValue().addIncreaseItem(sliProduct);
            Intent resultIntent = new Intent();
            // The result carries a separate SLIProduct with no origin label, apart from the one
            // added to the basket.
            resultIntent.putExtra(EXTRA_SL_ITEM_RESULT, new SLIProduct(product));
            setResult(Activity.RESULT_OK, resultIntent);
            finish();
        }
    }

    /**
     * Does the same replacement as the replace branch of onIncreaseClick but does not check
     * isUnavailableSearch, so from a detail screen it always removes the old entry and finishes;
     * the result item is labelled as product detail.
     */
    @Override
    public void onIncreaseNewProductDetailsClick(final ProductListItem product) {
        trackSpecifyProduct(product);
        if (unavailableSku != null) {
            basketRepository.getValue().removeProduct(unavailableSku);
        } else {
            SLICustom customItem = new SLICustom(new SLICustom.Data(getIntent().getStringExtra(EXTRA_SEARCH_TERM), null));
            shoppingBasket.getValue().removeVagueTerm(customItem);
        }
        SLIProduct sliProduct = new SLIProduct(product);
        sliProduct.setAddedRemovedFrom("product replacement");
        shoppingBasket.getValue().addIncreaseItem(sliProduct);
        Intent resultIntent = new Intent();
        SLIProduct item = new SLIProduct(product);
        item.setAddedRemovedFrom("product detail");
        resultIntent.putExtra(EXTRA_SL_ITEM_RESULT, item);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void onDecreaseClick(final ProductListItem product) {
        // In replace mode a decrease does nothing, since the product is only added when the screen
        // closes.
        if(isUnavailableSearch) {
            SLIProduct sliProduct = new SLIProduct(product);
            sliProduct.setAddedRemovedFrom("favoriete producten");
            shoppingBasket.getValue().decreaseItemAmount(sliProduct);
        }
    }

    @Override
    public void onPriceDisclaimerClicked() {
        addDetailNavigationFragment(ContentInfoFragmentFactory.INSTANCE.getPriceDisclaimerDetailNavigationFragment(this));
    }

    @Override
    public void onNixInfoClicked() {
        addDetailNavigationFragment(ContentInfoFragmentFactory.INSTANCE.getNixInfoDetailNavigationFragment(this));
        getTracker().trackPage(R.string.service_view_aboutNix);
    }

    @Override
    public void onPriceReadMoreClicked() {
        addDetailNavigationFragment(ContentInfoFragmentFactory.INSTANCE.getPriceDisclaimerDetailNavigationFragment(this));
        getTracker().trackPage(getString(R.string.service_view_priceDisclaimer));
    }

    @Override
    public ShoppingListItem getShoppingListItem(final ProductListItem product) {
        return shoppingBasket.getValue().findShoppingListItem(product.getId());
    }

    /**
     * Sends the specify-SKU event only when the product is not yet in the basket, with the
     * promotional price, else the regular price, else 0.
     */
    private void trackSpecifyProduct(ProductListItem product) {
        if (getShoppingListItem(product) == null) {
            long price = 0;
            if (product.getPrices().getPromotionalPrice() != null) {
                price = product.getPrices().getPromotionalPrice().getAmount();
            } else if (product.getPrices().getPrice() != null) {
                price = product.getPrices().getPrice().getAmount();
            }
            getTracker().trackEvent(new AnalyticsEvent(getString(R.string.shoppingList_category_shoppingList), getString(R.string.shoppingList_action_specifySKU_productDetail), product.getId(), price));
        }
    }

    @Override
    public Fragment getListFragment(BaseSearchOption searchOption) {
        // The cast relies on the search fragment using ProductSearchOption, which
        // getEmptySearchOption supplies; both mode flags are passed so the list matches the
        // screen's mode.
        return ProductsListFragment.newInstance((ProductSearchOption) searchOption, CONVERT_SKU_MODE, isUnavailableSearch);
    }

    @Override
    public BaseSearchOption getEmptySearchOption() {
        return new ProductSearchOption();
    }

    /**
     * Pushes the filter list; each of its three callbacks shows a matching toast and then applies
     * the option through showToastMessage.
     */
    @Override
    public void onFilterButtonClicked(BaseSearchOption searchOption, List<FilterGroupItem> filterGroupItemList) {
        ProductFilterListFragment productFilterListFragment = ProductFilterListFragment.newInstance((ProductSearchOption) searchOption, filterGroupItemList);
        productFilterListFragment.setListener(new ProductFilterListFragment.ProductFilterListFragmentListener() {
            @Override
            public void onFilterAdded(final ProductSearchOption option) {
                showToastMessage(option, getString(R.string.core_label_filterAdded));
            }

            @Override
            public void onFilterRemoved(final ProductSearchOption option) {
                showToastMessage(option, getString(R.string.core_label_filterRemoved));

            }

            @Override
            public void onFiltersCleared(final ProductSearchOption option) {
                showToastMessage(option, getString(R.string.core_label_allFiltersRemoved));
            }
        });
        addDetailNavigationFragment(productFilterListFragment);
    }

    private void filterSelectedSuccessfully(ProductSearchOption searchOption) {
        // Offset goes back to 0 so the filtered results start again from the first page.
        searchOption.setOffset(0);
        // Needs productReplaceFragment set, which onCreate does on both first creation and
        // recreation.
        productReplaceFragment.updateFilters(searchOption);
        // Pops the filter list so the updated search is shown again.
        onBackPressed();
    }

    @Override
    public String getHintText() {
        return getString(R.string.core_inputHint_addProducts);
    }

    @Override
    public void onIncreaseRelatedProductClick(ProductListItem product) {
        SLIProduct sliProduct = new SLIProduct(product);
        sliProduct.setAddedRemovedFrom("product detail | andere kochten ook");
        shoppingBasket.getValue().addIncreaseItem(sliProduct);
    }

    @Override
    public void onDecreaseRelatedProductClick(ProductListItem product) {
        // Tracks the lower-quantity event with the price before decreasing, as in the regular
        // decrease flow.
        long price = getPriceForAnalytics(product);
        getTracker().trackEvent(new AnalyticsEvent(getString(R.string.shoppingList_category_shoppingList), getString(R.string.shoppingList_action_lowerQuantity), product.getId(), price));
        SLIProduct sliProduct = new SLIProduct(product);
        sliProduct.setAddedRemovedFrom("product detail");
        shoppingBasket.getValue().decreaseItemAmount(sliProduct);
    }

    private long getPriceForAnalytics(ProductListItem product) {
        long price = 0;
        if (product.getPrices().getPromotionalPrice() != null) {
            price = product.getPrices().getPromotionalPrice().getAmount();
        } else if (product.getPrices().getPrice() != null) {
            price = product.getPrices().getPrice().getAmount();
        }

        return price;
    }

    @Override
    public ShoppingListItem getRelatedProductShoppingListItem(ProductListItem product) {
        return shoppingBasket.getValue().findShoppingListItem(product.getId());
    }

    @Override
    public void onOtherChoiceSelected(String productId, int position) {
        // Related choices open details with convert mode false, unlike search results, which use
        // the screen's mode.
        addProductDetailFragment(productId, false, position, "product detail | andere keuze");
    }

    @Override
    public void onOtherBoughtChoiceSelected(String productId, int position) {
        addProductDetailFragment(productId, false, position, "product detail | andere kochten ook");
    }

    @Override
    public void onReletedProductSeeMore(String productTag, String method) {
        // Opens a tag list for the related tag from offset 0 with 20 items per page.
        ProductSearchOption searchOption = new ProductSearchOption();
        searchOption.setProductTag(productTag);
        searchOption.setOffset(0);
        searchOption.setPageSize(20);
        Fragment promotionProductFragment = ProductListTagFragment.newInstance(searchOption, false);
        addDetailNavigationFragment(promotionProductFragment);
    }

    @Override
    public void onCollectionSelected(Collection collection) {
        addDetailNavigationFragment(CollectionDetailsFragment.newInstance(collection));
    }

    private void addProductDetailFragment(String productId, boolean convertSkuMode, int position, String addedFrom) {
        // The detail fragment is pushed with no tag.
        addDetailNavigationFragment(ProductDetailFragment.newInstance(productId, convertSkuMode, addedFrom, position));
    }

    @Override
    public void onAddToSocialListButtonClicked(ProductListItem productListItem) {
        if (productListItem != null) {
            Fragment addToListFragment = AddToSocialListFragment.newInstance(productListItem);
            addDetailNavigationFragment(addToListFragment, "DETAIL_NAVIGATION_ADD_TO_LIST_FRAGMENT_TAG");
            updateToolBarForSocialList();
        }
    }

    @Override
    public void updateToolBarForSocialList() {
        updateToolBar();
    }

    @Override
    public void onSetButtonClicked(ProductListItem productListItem) throws ShoppingListException {
        // The set button adds nothing here; it always throws a BasketException of client type with
        // code 3 to the caller.
        throw new BasketException(IceException.IceExceptionType.CLIENT, 3);
    }

    // unit changes are not handled on this screen
    @Override
    public void onUnitChange(ProductListItem product, QuantityUnit unit) {}

    /**
     * The quantity selector reports each step: a step up adds one like the increase button, a step down removes one.
     */
    @Override
    public void onAmountChanged(ProductListItem item, int amount, boolean isAdd) {
        // In replace mode a step up replaces the old entry and closes the screen, while a step
        // down does nothing; with unavailable search active both steps change the basket.
        if (isAdd) {
            onIncreaseClick(item);
        } else {
            onDecreaseClick(item);
        }
    }
}
