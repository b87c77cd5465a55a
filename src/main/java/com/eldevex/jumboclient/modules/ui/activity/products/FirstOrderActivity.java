/*
 * Hosts a product list for a tag passed in the start intent, along with the detail screens opened
 * from it. Fragments call back through the listener interfaces implemented here. Each callback
 * either pushes a detail navigation fragment, such as product details, disclaimers, collections or
 * related lists, or changes the shared shopping basket. Many of these callbacks also send a page
 * or analytics event. For basket additions, the tracking helpers look up the basket before the
 * change so they can tell a first add from a quantity increase.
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
import com.eldevex.jumboclient.modules.ui.fragment.products.FirstOrderProductsListFragment;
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
import com.obdalio.legacy.ui.R;
import com.obdalio.services.basket.ShoppingBasket;
import com.obdalio.services.basket.legacy.BasketTrackingLegacyHelper;
import com.obdalio.services.product.data.ProductListItem;
import com.obdalio.services.product.data.QuantityUnit;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * Activity class for the most ordered products screen.
 */
public class FirstOrderActivity extends BaseDetailActivity implements
        ProductDetailFragment.NewProductDetailsListener,
        RelatedProductsTabFragment.OnRelatedProductAmountListener,
        RelatedProductsTabFragment.OnRelatedProductItemListener,
        ProductDetailsInfoFragment.ProductDetailsInfoListener,
        CollectionDetailsFragment.ICollectionDetails,
        CollectionsOverviewFragment.ICollectionOverview,
        IOnProductSelectedListener,
        SetButtonInteractionListener {

    /**
     * The intent extra key. It is read only on first creation in onCreate.
     */
    private static final String SEARCH_OPTION_TAG = "SEARCH_OPTION_TAG";

    /**
     * Every product detail fragment pushed from this activity uses this tag.
     */
    private static final String PRODUCT_DETAILS_FRAGMENT = "product_details_fragment";

    /**
     * One lazily resolved basket is shared by every basket callback in this activity.
     */
    private Lazy<ShoppingBasket> shoppingBasket = KoinJavaComponent.inject(ShoppingBasket.class);

    /**
     * Create an intent to start this activity
     *
     * @param context      context
     * @param searchOption as named tag for the product search
     * @return the intent to start this activity
     */
    public static Intent getIntentToStartActivity(Context context, String searchOption) {
        Intent intent = new Intent(context, FirstOrderActivity.class);
        intent.putExtra(SEARCH_OPTION_TAG, searchOption);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On recreation the fragment manager restores the fragment stack itself, so this guard
        // prevents a duplicate list and a second page view event.
        if (savedInstanceState == null) {
            ProductSearchOption searchOption = new ProductSearchOption();
            // The tag from the intent becomes the search option's product tag, which is null if
            // the extra was not supplied.
            searchOption.setProductTag(getIntent().getStringExtra(SEARCH_OPTION_TAG));
            addDetailNavigationFragment(FirstOrderProductsListFragment.newInstance(searchOption));

            getTracker().trackPage(R.string.myJumbo_view_mostOrderedProducts);
        }
    }


    @Override
    public void onProductSelected(ProductListItem product, int position) {
        // The string argument is a source label handed to the detail fragment along with the list
        // position.
        addProductDetailFragment(product.getId(), position, "meest bestelde producten");

        // The page name is the resource string plus "/" plus the product title.
        getTracker().trackPage(getString(R.string.myJumbo_view_mostOrderedProductsDetail) + "/" + product.getTitle());
    }

    @Override
    public void onIncreaseClick(ProductListItem product) throws ShoppingListException {
        // Tracking must run before the basket change, because trackAddProduct checks whether the
        // item is already present. Afterwards it would always find it and report a quantity
        // increase.
        trackAddProduct(product);
        shoppingBasket.getValue().addIncreaseItem(new SLIProduct(product));
    }

    @Override
    public void onIncreaseNewProductDetailsClick(ProductListItem product)
            throws ShoppingListException {
        // Tracking runs before the add for the same reason as in onIncreaseClick, and the item is
        // labelled with its origin before being passed to the basket.
        trackAddProductFromDetails(product);
        SLIProduct sliProduct = new SLIProduct(product);
        sliProduct.setAddedRemovedFrom("product detail");
        shoppingBasket.getValue().addIncreaseItem(sliProduct);
    }

    @Override
    public void onDecreaseClick(ProductListItem product) {
        SLIProduct sliProduct = new SLIProduct(product);
        sliProduct.setAddedRemovedFrom("product detail");
        shoppingBasket.getValue().decreaseItemAmount(sliProduct);
    }

    @Override
    public void onUnitChange(ProductListItem product, QuantityUnit unit) {
        // The unit change event carries no label and a value of 0.
        getTracker().trackEvent(new AnalyticsEvent(getString(R.string.pageActions_category_pageActions), getString(R.string.pageActions_action_chooseDifferentUnit), null, 0L));

        SLIProduct sliProduct = new SLIProduct(product);
        // A fresh basket item carrying the new unit is passed to updateItem, not to the add path,
        // so no add event is tracked.
        sliProduct.setQuantity(unit);
        shoppingBasket.getValue().updateItem(sliProduct);
    }

    @Override
    public ShoppingListItem getShoppingListItem(ProductListItem product) {
        // Looks up by product id. A null result means the product is not in the basket, which the
        // tracking helpers use to pick the event action.
        return shoppingBasket.getValue().findShoppingListItem(product.getId());
    }

    @Override
    public void onNixInfoClicked() {
        // Pushes the info fragment from the shared factory and records a page view.
        addDetailNavigationFragment(ContentInfoFragmentFactory.INSTANCE.getNixInfoDetailNavigationFragment(this));
        getTracker().trackPage(R.string.service_view_aboutNix);
    }

    @Override
    public void onPriceReadMoreClicked() {
        // This and onPriceDisclaimerClicked open the same disclaimer fragment, but only this one
        // records a page view.
        addDetailNavigationFragment(ContentInfoFragmentFactory.INSTANCE.getPriceDisclaimerDetailNavigationFragment(this));
        getTracker().trackPage(getString(R.string.service_view_priceDisclaimer));
    }

    @Override
    public void onPriceDisclaimerClicked() {
        addDetailNavigationFragment(ContentInfoFragmentFactory.INSTANCE.getPriceDisclaimerDetailNavigationFragment(this));
    }

    /**
     * No basket entry gives the first-add action for the list. An existing entry gives the
     * add-quantity action. Both carry the product id and the analytics price.
     */
    private void trackAddProduct(ProductListItem product) {
        long price = getPriceForAnalytics(product);

        ShoppingListItem sli = getShoppingListItem(product);
        if (null == sli) {
            getTracker().trackEvent(new AnalyticsEvent(getString(R.string.shoppingList_category_shoppingList), getString(R.string.shoppingList_action_addToShoppingList_mostAdded), product.getId(), price));
        } else {
            getTracker().trackEvent(new AnalyticsEvent(getString(R.string.shoppingList_category_shoppingList), getString(R.string.shoppingList_action_addQuantity), product.getId(), price));
        }

    }

    /**
     * Same choice as trackAddProduct, but the first-add action is the detail-screen variant.
     */
    private void trackAddProductFromDetails(ProductListItem product) {
        long price = getPriceForAnalytics(product);

        ShoppingListItem sli = getShoppingListItem(product);
        if (null == sli) {
            getTracker().trackEvent(new AnalyticsEvent(getString(R.string.shoppingList_category_shoppingList), getString(R.string.shoppingList_action_addToShoppingList_mostAddedDetail), product.getId(), price));
        } else {
            getTracker().trackEvent(new AnalyticsEvent(getString(R.string.shoppingList_category_shoppingList), getString(R.string.shoppingList_action_addQuantity), product.getId(), price));
        }

    }

    /**
     * A promotional price wins over the regular price, and 0 is used when neither exists. For
     * example, a promotional 199 with a regular 249 gives 199, only a regular 249 gives 249, and
     * neither gives 0. This relies on getPrices() returning a non-null object.
     */
    private long getPriceForAnalytics(ProductListItem product) {
        long price;
        if (null != product.getPrices().getPromotionalPrice()) {
            price = product.getPrices().getPromotionalPrice().getAmount();
        } else if (null != product.getPrices().getPrice()) {
            price = product.getPrices().getPrice().getAmount();
        } else {
            price = 0;
        }
        return price;
    }

    @Override
    public void onIncreaseRelatedProductClick(ProductListItem product) throws ShoppingListException {
        SLIProduct sliProduct = new SLIProduct(product);
        // The label marks the item as added from the related products section of the detail
        // screen.
        sliProduct.setAddedRemovedFrom("product detail | andere kochten ook");
        shoppingBasket.getValue().addIncreaseItem(sliProduct);
    }

    @Override
    public void onDecreaseRelatedProductClick(ProductListItem product) {
        long price = getPriceForAnalytics(product);

        // A lower-quantity event is tracked with the analytics price before the basket amount
        // drops.
        getTracker().trackEvent(new AnalyticsEvent(getString(R.string.shoppingList_category_shoppingList), getString(R.string.shoppingList_action_lowerQuantity), product.getId(), price));

        SLIProduct sliProduct = new SLIProduct(product);
        sliProduct.setAddedRemovedFrom("product detail");
        shoppingBasket.getValue().decreaseItemAmount(sliProduct);
    }

    @Override
    public ShoppingListItem getRelatedProductShoppingListItem(ProductListItem product) {
        return shoppingBasket.getValue().findShoppingListItem(product.getId());
    }

    @Override
    public void onOtherChoiceSelected(String productId, int position) {
        addProductDetailFragment(productId, position, "product detail | andere keuze");
    }

    @Override
    public void onOtherBoughtChoiceSelected(String productId, int position) {
        addProductDetailFragment(productId, position, "product detail | andere kochten ook");
    }

    @Override
    public void onReletedProductSeeMore(final String key, final String productsTitle) {
        // Opens the first page of 20 products for the related key, starting at offset 0.
        ProductSearchOption searchOption = new ProductSearchOption();
        searchOption.setProductTag(key);
        searchOption.setOffset(0);
        searchOption.setPageSize(20);
        addDetailNavigationFragment(ProductListTagFragment.newInstance(searchOption, false));
    }

    @Override
    public void onCollectionSelected(Collection collection) {
        addDetailNavigationFragment(CollectionDetailsFragment.newInstance(collection));

    }

    @Override
    public void onAddToSocialListButtonClicked(ProductListItem productListItem) {
        // A null item is ignored, so no fragment is pushed and the toolbar is left unchanged.
        if (productListItem != null) {
            // The explicit tag lets this fragment be found in the detail navigation stack, and the
            // toolbar is then switched for it.
            addDetailNavigationFragment(AddToSocialListFragment.newInstance(productListItem), "DETAIL_NAVIGATION_ADD_TO_LIST_FRAGMENT_TAG");
            updateToolBarForSocialList();
        }
    }

    @Override
    public void updateToolBarForSocialList() {
        updateToolBar();
    }

    @Override
    public void onSetButtonClicked(ProductListItem productListItem) throws ShoppingListException {
        // All products of the set are added in one basket call, with retail set info built from
        // the detail screen label and this item.
        shoppingBasket.getValue().addRetailSetProducts(productListItem.getRetailSetProducts(), true, BasketTrackingLegacyHelper.createRetailSetInfo("product detail", productListItem), -1);
        // The toast count is the size of the set list, so a set of 3 products formats the message
        // with 3.
        showToastMessage(getString(R.string.set_items_add_to_shopping_list_verification_text, productListItem.getRetailSetProducts().size()));
    }

    private void addProductDetailFragment(String productId, int position, String source) {
        // All product detail screens opened here share one tag and differ only in product id,
        // position and source label.
        addDetailNavigationFragment(ProductDetailFragment.newInstance(productId, false, source, position), PRODUCT_DETAILS_FRAGMENT);
    }

    /**
     * The quantity selector reports each step: a step up adds one like the increase button, a step down removes one.
     */
    @Override
    public void onAmountChanged(ProductListItem item, int amount, boolean isAdd) throws ShoppingListException {
        if (isAdd) {
            onIncreaseClick(item);
        } else {
            onDecreaseClick(item);
        }
    }

    private void showToastMessage(String message) {
        // Inflating with a null root gives a free-standing view that is then set as the custom
        // toast view, shown briefly in the screen centre.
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
