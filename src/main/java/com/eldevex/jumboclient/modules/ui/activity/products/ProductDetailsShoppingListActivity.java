/*
 * Shows the detail screen for a product opened from the basket and handles the actions its
 * fragments report. The launch intent carries the whole parcelable product, and onCreate uses only
 * its id to add ProductDetailFragment with the location "mandje". Add, remove and unit changes go
 * as SLIProduct objects to the lazily injected ShoppingBasket, mostly after an analytics event.
 * That event is valued by getPriceForAnalytics, and its action is chosen by looking the product up
 * in the same basket. Selected products, other choices, info pages, collections, tag lists and the
 * social list all open as further detail fragments inside this activity.
 */
package com.eldevex.jumboclient.modules.ui.activity.products;

import android.widget.Toast;
import android.widget.TextView;
import android.view.View;
import android.view.LayoutInflater;
import android.view.Gravity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.eldevex.jumboclient.application.tabnavigation.activity.BaseDetailActivity;
import com.eldevex.jumboclient.modules.ui.fragment.products.CollectionDetailsFragment;
import com.eldevex.jumboclient.modules.ui.fragment.products.CollectionsOverviewFragment;
import com.eldevex.jumboclient.modules.ui.fragment.products.IOnProductSelectedListener;
import com.eldevex.jumboclient.modules.ui.fragment.products.ProductDetailFragment;
import com.eldevex.jumboclient.modules.ui.fragment.products.ProductDetailsInfoFragment;
import com.eldevex.jumboclient.modules.ui.fragment.products.ProductListTagFragment;
import com.eldevex.jumboclient.modules.ui.fragment.products.RelatedProductsTabFragment;
import com.eldevex.jumboclient.modules.ui.fragment.products.SetButtonInteractionListener;
import com.eldevex.jumboclient.mvvm.view.fragment.AddToSocialListFragment;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.obdalio.basketlegacy.domain.data.products.Collection;
import com.obdalio.basketlegacy.domain.data.products.ProductSearchOption;
import com.obdalio.basketlegacy.domain.data.products.SLIProduct;
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingListItem;
import com.obdalio.legacy.ui.ContentInfoFragmentFactory;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.basket.ShoppingBasket;
import com.obdalio.services.basket.legacy.BasketTrackingLegacyHelper;
import com.obdalio.services.product.data.ProductListItem;
import com.obdalio.services.product.data.QuantityUnit;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class ProductDetailsShoppingListActivity extends BaseDetailActivity
        implements CollectionDetailsFragment.ICollectionDetails, CollectionsOverviewFragment.ICollectionOverview,
        ProductDetailFragment.NewProductDetailsListener, RelatedProductsTabFragment.OnRelatedProductAmountListener, RelatedProductsTabFragment.OnRelatedProductItemListener,
        IOnProductSelectedListener, ProductDetailsInfoFragment.ProductDetailsInfoListener, SetButtonInteractionListener {

    /**
     * Extra keys shared by getActivityIntent and onCreate. PRODUCT_POSITION has the same value as
     * in ProductDetailsActivity.
     */
    protected static final String PRODUCT_POSITION = "product_position";
    protected static final String EXTRA_PRODUCT = "extra_product";
    protected static final String EXTRA_COLLECTIONS_MODE = "extra_collections_mode";

    /**
     * Resolved through Koin on the first getValue call. Both the add and remove calls and the
     * lookups in getShoppingListItem use this one basket.
     */
    private final Lazy<ShoppingBasket> shoppingBasket = KoinJavaComponent.inject(ShoppingBasket.class);

    /**
     * Always sets DISPLAY_AND_CLICK as the collections mode. The product travels as a parcelable,
     * and onCreate calls getId on it, so the caller must pass a non-null item.
     */
    public static Intent getActivityIntent(Context context, ProductListItem productListItem, int position) {
        Intent intent = new Intent(context, ProductDetailsShoppingListActivity.class);
        intent.putExtra(EXTRA_PRODUCT, productListItem);
        intent.putExtra(PRODUCT_POSITION, position);
        intent.putExtra(EXTRA_COLLECTIONS_MODE, ProductDetailsActivity.COLLECTIONS_MODE.DISPLAY_AND_CLICK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The product must be present in the intent, and only its id is passed on. A missing
        // position arrives as -1 and is passed through as is, not turned into null.
        ProductListItem item = getIntent().getParcelableExtra(EXTRA_PRODUCT);
        addProductDetailFragment(item.getId(), getIntent().getIntExtra(PRODUCT_POSITION, -1), "mandje");
    }

    /**
     * Tracking runs before the basket change, so the lookup in trackAddProduct sees the basket as
     * it was before this add.
     */
    @Override
    public void onIncreaseNewProductDetailsClick(ProductListItem productListItem) {
        trackAddProduct(productListItem);
        SLIProduct sliProduct = new SLIProduct(productListItem);
        sliProduct.setAddedRemovedFrom("product detail");
        shoppingBasket.getValue().addIncreaseItem(sliProduct);
    }

    /**
     * Three cases decide the action. A product not yet in the basket logs the promotion action
     * when it has a promotion and the plain product-detail action otherwise. A product already in
     * the basket logs addQuantity. Each event carries the product id and the getPriceForAnalytics
     * value.
     */
    private void trackAddProduct(ProductListItem productListItem) {
        long priceForAnalytics = getPriceForAnalytics(productListItem);
        if (getShoppingListItem(productListItem) == null) {
            if (productListItem.getPromotion() != null) {
                getTracker().trackEvent(new AnalyticsEvent(
                        getString(R.string.shoppingList_category_shoppingList),
                        getString(R.string.shoppingList_action_addToShoppingList_promotionProductDetail),
                        productListItem.getId(),
                        priceForAnalytics
                ));
            } else {
                getTracker().trackEvent(new AnalyticsEvent(
                        getString(R.string.shoppingList_category_shoppingList),
                        getString(R.string.shoppingList_action_addToShoppingList_productDetail),
                        productListItem.getId(),
                        priceForAnalytics
                ));
            }

        } else {
            getTracker().trackEvent(new AnalyticsEvent(
                    getString(R.string.shoppingList_category_shoppingList),
                    getString(R.string.shoppingList_action_addQuantity),
                    productListItem.getId(),
                    priceForAnalytics
            ));
        }
    }

    /**
     * Logs lowerQuantity before the decrease and tags the product "product detail".
     */
    @Override
    public void onDecreaseClick(ProductListItem productItem) {
        long priceForAnalytics = getPriceForAnalytics(productItem);
        getTracker().trackEvent(new AnalyticsEvent(
                getString(R.string.shoppingList_category_shoppingList),
                getString(R.string.shoppingList_action_lowerQuantity),
                productItem.getId(),
                priceForAnalytics
        ));
        SLIProduct sliProduct = new SLIProduct(productItem);
        sliProduct.setAddedRemovedFrom("product detail");
        shoppingBasket.getValue().decreaseItemAmount(sliProduct);
    }

    /**
     * Uses the promotional price amount, else the regular amount, else 0. For example, a
     * promotional amount of 150 with a regular amount of 200 gives 150. getPrices() must be
     * non-null.
     */
    private long getPriceForAnalytics(ProductListItem productListItem) {
        return productListItem.getPrices().getPromotionalPrice() != null ?
                    productListItem.getPrices().getPromotionalPrice().getAmount() :
                    productListItem.getPrices().getPrice() != null ?
                            productListItem.getPrices().getPrice().getAmount() :
                            0;
    }

    /**
     * Logs the unit change with a null label and value 0, then updates the basket item with the
     * new unit and no location.
     */
    @Override
    public void onUnitChange(ProductListItem listItem, QuantityUnit unit) {
        getTracker().trackEvent(new AnalyticsEvent(
                getString(R.string.pageActions_category_pageActions),
                getString(R.string.pageActions_action_chooseDifferentUnit),
                null,
                0
        ));
        SLIProduct sliProduct = new SLIProduct(listItem);
        sliProduct.setQuantity(unit);
        shoppingBasket.getValue().updateItem(sliProduct);
    }

    /**
     * Tracked like a main-product add, but the product is tagged "product detail | andere kochten
     * ook".
     */
    @Override
    public void onIncreaseRelatedProductClick(ProductListItem productListItem) {
        trackAddProduct(productListItem);
        SLIProduct sliProduct = new SLIProduct(productListItem);
        sliProduct.setAddedRemovedFrom("product detail | andere kochten ook");
        shoppingBasket.getValue().addIncreaseItem(sliProduct);
    }

    /**
     * Logs lowerQuantity. Unlike the increase path, the product here is tagged "product detail".
     */
    @Override
    public void onDecreaseRelatedProductClick(ProductListItem productListItem) {
        long priceForAnalytics = getPriceForAnalytics(productListItem);
        getTracker().trackEvent(new AnalyticsEvent(
                getString(R.string.shoppingList_category_shoppingList),
                getString(R.string.shoppingList_action_lowerQuantity),
                productListItem.getId(),
                priceForAnalytics
        ));
        SLIProduct sliProduct = new SLIProduct(productListItem);
        sliProduct.setAddedRemovedFrom("product detail");
        shoppingBasket.getValue().decreaseItemAmount(sliProduct);
    }

    @Override
    public ShoppingListItem getRelatedProductShoppingListItem(ProductListItem productListItem) {
        return shoppingBasket.getValue().findShoppingListItem(productListItem.getId());
    }

    /**
     * Does a real basket lookup by id, and its result drives the choice between the add and
     * addQuantity events in trackAddProduct.
     */
    @Override
    public ShoppingListItem getShoppingListItem(ProductListItem item) {
        return shoppingBasket.getValue().findShoppingListItem(item.getId());
    }

    /**
     * Adds the nix info fragment, then tracks its page by resource id.
     */
    @Override
    public void onNixInfoClicked() {
        addDetailNavigationFragment(ContentInfoFragmentFactory.INSTANCE.getNixInfoDetailNavigationFragment(this));
        getTracker().trackPage(R.string.service_view_aboutNix);
    }

    /**
     * Opens the same fragment and tracks the same page as onPriceDisclaimerClicked.
     */
    @Override
    public void onPriceReadMoreClicked() {
        addDetailNavigationFragment(ContentInfoFragmentFactory.INSTANCE.getPriceDisclaimerDetailNavigationFragment(this));
        getTracker().trackPage(getString(R.string.service_view_priceDisclaimer));
    }

    /**
     * Called when the disclaimer is needed for prices.
     */
    @Override
    public void onPriceDisclaimerClicked() {
        addDetailNavigationFragment(ContentInfoFragmentFactory.INSTANCE.getPriceDisclaimerDetailNavigationFragment(this));
        getTracker().trackPage(getString(R.string.service_view_priceDisclaimer));
    }

    /**
     * Opens the selected product inside this activity with the "mandje" location.
     */
    @Override
    public void onProductSelected(ProductListItem item, int position) {
        addProductDetailFragment(item.getId(), position, "mandje");
    }

    /**
     * Tracks the add, then adds the product without setting a location on it.
     */
    @Override
    public void onIncreaseClick(ProductListItem item) {
        trackAddProduct(item);
        shoppingBasket.getValue().addIncreaseItem(new SLIProduct(item));
    }

    @Override
    public void onCollectionSelected(Collection collection) {
        addDetailNavigationFragment(CollectionDetailsFragment.newInstance(collection));
    }

    /**
     * Opens the alternative product on top with the "andere keuze" location.
     */
    @Override
    public void onOtherChoiceSelected(String productId, int itemPosition) {
        addProductDetailFragment(productId, itemPosition, "product detail | andere keuze");
    }

    @Override
    public void onOtherBoughtChoiceSelected(String productId, int itemPosition) {
        addProductDetailFragment(productId, itemPosition, "product detail | andere kochten ook");
    }

    /**
     * Uses the four-argument newInstance with convertSkuMode off and no replacement values.
     */
    private void addProductDetailFragment(String sku, Integer productPosition, String atbLocation) {
        addDetailNavigationFragment(ProductDetailFragment.newInstance(sku, false, atbLocation, productPosition));
    }

    /**
     * The result list opens as another detail fragment in this activity.
     */
    @Override
    public void onReletedProductSeeMore(String argTagKey, String argPageTitle) {
        ProductSearchOption productSearchOption = new ProductSearchOption();
        // The tag is the given argTagKey. The search starts at offset 0 with pages of 20.
        productSearchOption.setProductTag(argTagKey);
        productSearchOption.setOffset(0);
        productSearchOption.setPageSize(20);
        addDetailNavigationFragment(
                ProductListTagFragment.newInstance(productSearchOption, false));

    }

    @Override
    public void onAddToSocialListButtonClicked(ProductListItem productListItem) {
        // A null product is ignored. Otherwise the fragment is added under a fixed tag, and the
        // toolbar is refreshed after it.
        if (productListItem != null) {
            addDetailNavigationFragment(AddToSocialListFragment.newInstance(productListItem),
                    "DETAIL_NAVIGATION_ADD_TO_LIST_FRAGMENT_TAG");
            updateToolBarForSocialList();
        }
    }

    @Override
    public void updateToolBarForSocialList() {
        // Delegates to the base class's updateToolBar.
        updateToolBar();
    }

    @Override
    public void onSetButtonClicked(ProductListItem productListItem) {
        // A null set list is skipped, so nothing is added and no toast is shown. Otherwise the
        // whole list goes to the basket with "product detail" tracking info, and the toast shows
        // the list's size.
        if (productListItem.getRetailSetProducts() != null) {
            shoppingBasket.getValue().addRetailSetProducts(productListItem.getRetailSetProducts(), true,
                    BasketTrackingLegacyHelper.createRetailSetInfo("product detail", productListItem), -1);
            showToastMessage(getString(R.string.set_items_add_to_shopping_list_verification_text, productListItem.getRetailSetProducts().size()));
        }
    }

    /**
     * The quantity selector reports each step: a step up adds one like the increase button, a step down removes one.
     */
    @Override
    public void onAmountChanged(ProductListItem item, int amount, boolean isAdd) {
        // A step up goes to onIncreaseClick and a step down to onDecreaseClick, so each step is
        // tracked like the main buttons.
        if (isAdd) {
            onIncreaseClick(item);
        } else {
            onDecreaseClick(item);
        }
    }

    /**
     * Inflates the success layout, puts the message in txt_toast, and shows it as a short toast
     * centered on screen.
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
