/*
 * Shows a product's detail screen and handles the actions its fragments report. newIntent builds
 * the launch intent, and onCreate reads the extras back once and opens ProductDetailFragment
 * through the base class's addDetailNavigationFragment. Add, remove and unit changes become
 * SLIProduct objects sent to the injected ShoppingBasket, most of them after an analytics event
 * valued by getPriceForAnalytics. Info, disclaimer, collection, tag-list and social-list requests
 * each add another detail fragment, while a product picked from a list is handed to the injected
 * navigation. Basket and navigation are resolved lazily through Koin on the first getValue call.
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
import com.obdalio.basketlegacy.domain.data.shoppinglist.error.ShoppingListException;
import com.obdalio.legacy.ui.ContentInfoFragmentFactory;
import com.obdalio.legacy.ui.LegacyUINavigation;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.basket.ShoppingBasket;
import com.obdalio.services.basket.legacy.BasketTrackingLegacyHelper;
import com.obdalio.services.product.data.ProductListItem;
import com.obdalio.services.product.data.QuantityUnit;

import javax.annotation.Nullable;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class ProductDetailsActivity extends BaseDetailActivity implements ProductDetailFragment.NewProductDetailsListener,
        RelatedProductsTabFragment.OnRelatedProductAmountListener, RelatedProductsTabFragment.OnRelatedProductItemListener,
        ProductDetailsInfoFragment.ProductDetailsInfoListener, CollectionDetailsFragment.ICollectionDetails,
        CollectionsOverviewFragment.ICollectionOverview, IOnProductSelectedListener, SetButtonInteractionListener {

    /**
     * Intent extra keys: newIntent writes them and onCreate reads them back, so both sides must
     * use these same constants. They are protected so subclasses in the package can reuse them.
     */
    protected static final String EXTRA_PRODUCT_ID = "extra_product_ID";
    protected static final String EXTRA_CONVERT_SKU_MODE = "extra_convert_sku_mode";
    protected static final String PRODUCT_POSITION = "product_position";
    protected static final String ATB_LOCATION = "atb_location";
    protected static final String VAGUE_TERM_TO_REPLACE = "vague_term_to_replace";
    protected static final String PRODUCT_SKU_TO_REPLACE = "product_sku_to_replace";

    /**
     * Koin lazies: the basket and navigation are looked up on the first getValue call rather than
     * when the activity object is built, and later calls return the instance resolved then.
     */
    private Lazy<ShoppingBasket> shoppingBasket = KoinJavaComponent.inject(ShoppingBasket.class);
    private Lazy<LegacyUINavigation> navigation = KoinJavaComponent.inject(LegacyUINavigation.class);

    /**
     * Collection display choice; ProductDetailsShoppingListActivity puts DISPLAY_AND_CLICK into
     * its launch intent.
     */
    public enum COLLECTIONS_MODE {DISPLAY_AND_CLICK,DO_NOT_DISPLAY}

    /**
     * Position and the two replacement values are written only when non-null, so onCreate finds
     * those extras absent. productId, convertSkuMode and atbLocation are always put, even when
     * null. Example: a null position leaves PRODUCT_POSITION unset, onCreate reads it back as -1
     * and turns it into null.
     */
    public static Intent newIntent(Context context, String productId, boolean convertSkuMode, Integer position,
                                   String atbLocation, String vagueTermToReplace, String productSkuToReplace) {
        Intent intent = new Intent(context, ProductDetailsActivity.class);
        intent.putExtra(EXTRA_PRODUCT_ID, productId);
        intent.putExtra(EXTRA_CONVERT_SKU_MODE, convertSkuMode);
        if (position != null) {
            intent.putExtra(PRODUCT_POSITION, position);
        }
        intent.putExtra(ATB_LOCATION, atbLocation);
        if (vagueTermToReplace != null) {
            intent.putExtra(VAGUE_TERM_TO_REPLACE, vagueTermToReplace);
        }
        if (productSkuToReplace != null) {
            intent.putExtra(PRODUCT_SKU_TO_REPLACE, productSkuToReplace);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs only on first creation. When the activity is recreated with saved state, the
        // framework restores the earlier fragment, and it is not added here again.
        if (savedInstanceState == null) {
            String productId = getIntent().getStringExtra(EXTRA_PRODUCT_ID);
            boolean convertSkuMode = getIntent().getBooleanExtra(EXTRA_CONVERT_SKU_MODE, false);
            // -1 marks a missing position, so an explicit position of -1 passed to newIntent is
            // also read back as null.
            Integer position = getIntent().getIntExtra(PRODUCT_POSITION, -1);
            if (position == -1) {
                position = null;
            }
            String vagueTermToReplace = getIntent().getStringExtra(VAGUE_TERM_TO_REPLACE);
            String productSkuToReplace = getIntent().getStringExtra(PRODUCT_SKU_TO_REPLACE);
            addProductDetailFragment(productId, convertSkuMode, position, getIntent().getStringExtra(ATB_LOCATION), vagueTermToReplace, productSkuToReplace);
        }
    }

    /**
     * Tracks the add first, then sends the product to addIncreaseItem tagged "product detail".
     */
    @Override
    public void onIncreaseNewProductDetailsClick(ProductListItem productListItem) throws ShoppingListException {
        trackAddProduct(productListItem);
        SLIProduct sliProduct = new SLIProduct(productListItem);
        sliProduct.setAddedRemovedFrom("product detail");
        shoppingBasket.getValue().addIncreaseItem(sliProduct);
    }

    /**
     * Picks the event action by whether the product is already on the list. getShoppingListItem
     * returns null in this class, so the addToShoppingList_productDetail action is sent here. The
     * addQuantity branch runs only when a subclass overrides getShoppingListItem.
     */
    private void trackAddProduct(ProductListItem productListItem) {
        long priceForAnalytics = getPriceForAnalytics(productListItem);
        if (getShoppingListItem(productListItem) == null) {
            getTracker().trackEvent(new AnalyticsEvent(
                    getString(R.string.shoppingList_category_shoppingList),
                    getString(R.string.shoppingList_action_addToShoppingList_productDetail),
                    productListItem.getId(),
                    priceForAnalytics
            ));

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
     * Logs the lowerQuantity event with the product id and price, then asks the basket to decrease
     * the same product tagged "product detail".
     */
    @Override
    public void onDecreaseClick(ProductListItem productListItem) {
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

    /**
     * Value for analytics events is the promotional price amount if one is set, otherwise the
     * regular price amount, otherwise 0. Example: no promotional price and a price of 249 gives
     * 249, and neither price gives 0. getPrices() is dereferenced without a check, so it must be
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
     * Logs a chooseDifferentUnit page action with no label and value 0. It then sends the product
     * with the chosen unit to updateItem, and sets no added-from location on this path.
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
     * Called when the info icon is pressed for nix 18.
     */
    @Override
    public void onNixInfoClicked() {
        addDetailNavigationFragment(
                ContentInfoFragmentFactory.INSTANCE.getNixInfoDetailNavigationFragment(this));
        getTracker().trackPage(R.string.service_view_aboutNix);
    }

    /**
     * Opens the same price disclaimer fragment and tracks the same page as
     * onPriceDisclaimerClicked.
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
     * Always null here, which fixes the event choice in trackAddProduct. Related-product lookups
     * go to the basket through getRelatedProductShoppingListItem instead.
     */
    @Override
    public ShoppingListItem getShoppingListItem(ProductListItem item) {
        return null;
    }

    /**
     * Hands the selection to the injected navigation instead of adding a fragment in this
     * activity, with the location "product detail | ter inspiratie".
     */
    @Override
    public void onProductSelected(ProductListItem item, int position) {
        navigation.getValue().navigateToProductDetail(this, item.getId(), item.getProductType(), position, "product detail | ter inspiratie");
    }

    /**
     * Delegates to onIncreaseRelatedProductClick, so this path adds the product tagged "product
     * detail | andere kochten ook" and sends no analytics event.
     */
    @Override
    public void onIncreaseClick(ProductListItem listProductItem) throws ShoppingListException {
        onIncreaseRelatedProductClick(listProductItem);
    }

    @Override
    public void onIncreaseRelatedProductClick(ProductListItem productListItem) throws ShoppingListException {
        SLIProduct sliProduct = new SLIProduct(productListItem);
        sliProduct.setAddedRemovedFrom("product detail | andere kochten ook");
        shoppingBasket.getValue().addIncreaseItem(sliProduct);
    }

    /**
     * Sends the same lowerQuantity event as onDecreaseClick, but the product carries the "product
     * detail | andere kochten ook" location.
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
        sliProduct.setAddedRemovedFrom("product detail | andere kochten ook");
        shoppingBasket.getValue().decreaseItemAmount(sliProduct);
    }

    /**
     * Looks the product up in the basket by its id so the related-products list can show its
     * current state.
     */
    @Override
    public ShoppingListItem getRelatedProductShoppingListItem(ProductListItem productListItem) {
        return shoppingBasket.getValue().findShoppingListItem(productListItem.getId());
    }

    /**
     * Forwards every value to ProductDetailFragment.newInstance, which takes atbLocation before
     * the position. The fragment is then shown through the base class's
     * addDetailNavigationFragment.
     */
    private void addProductDetailFragment(String indentifier, boolean convertSkuMode, Integer productPosition, String atbLocation,
                                          @Nullable String vagueTermToReplace, @Nullable String productSkuToReplace ) {
        addDetailNavigationFragment(ProductDetailFragment.newInstance(indentifier, convertSkuMode, atbLocation,
                productPosition, vagueTermToReplace, productSkuToReplace));
    }

    /**
     * Opens another product's detail on top with convertSkuMode off, no replacement values and the
     * "andere keuze" location. The int position is boxed into the Integer parameter.
     */
    @Override
    public void onOtherChoiceSelected(String productId, int itemPosition) {
        addProductDetailFragment(productId, false, itemPosition, "product detail | andere keuze",
                null, null);
    }

    /**
     * Same as onOtherChoiceSelected, but with the "andere kochten ook" location.
     */
    @Override
    public void onOtherBoughtChoiceSelected(String productId, int itemPosition) {
        addProductDetailFragment(productId, false, itemPosition, "product detail | andere kochten ook",
                null, null);
    }

    @Override
    public void onReletedProductSeeMore(String argTagKey, String argPageTitle) {
        ProductSearchOption productSearchOption = new ProductSearchOption();
        // The tag key is used directly as the product tag. The search always starts at
        // offset 0 with pages of 20, and argPageTitle is not used.
        productSearchOption.setProductTag(argTagKey);
        productSearchOption.setOffset(0);
        productSearchOption.setPageSize(20);
        addDetailNavigationFragment(
                ProductListTagFragment.newInstance(productSearchOption, false));
    }

    /**
     * Opens the chosen collection's details as a new detail fragment.
     */
    @Override
    public void onCollectionSelected(Collection collection) {
        addDetailNavigationFragment(CollectionDetailsFragment.newInstance(collection));
    }



    /**
     * A retail set is only added to the shoppinglist when the SET button is pressed.
     */
    @Override
    public void onSetButtonClicked(ProductListItem productListItem) {
        // Passes the whole set list to the basket in one call with "product detail" tracking info.
        // It then shows a toast whose text is formatted with the set's size, for example 3 for a
        // set of three products.
        shoppingBasket.getValue().addRetailSetProducts(productListItem.getRetailSetProducts(), true,
                BasketTrackingLegacyHelper.createRetailSetInfo("product detail", productListItem), -1);
        showToastMessage(getString(R.string.set_items_add_to_shopping_list_verification_text,
                productListItem.getRetailSetProducts().size()));
    }

    @Override
    public void onAddToSocialListButtonClicked(ProductListItem productListItem) {
        // A null product is ignored. Otherwise the social-list fragment is added under a fixed
        // tag, and the toolbar is refreshed after it.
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

    /**
     * The quantity selector reports each step: a step up adds one like the increase button, a step down removes one.
     */
    @Override
    public void onAmountChanged(ProductListItem item, int amount, boolean isAdd) throws ShoppingListException {
        // In this class a step up goes through onIncreaseClick to the related-product add, and a
        // step down goes through onDecreaseRelatedProductClick.
        if (isAdd) {
            onIncreaseClick(item);
        } else {
            onDecreaseRelatedProductClick(item);
        }
    }

    /**
     * Shows a success toast with a custom layout. The message goes into txt_toast, and the toast
     * is short and centered on screen.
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
