/*
 * Shows products that carry a promotion tag taken from the start intent, and handles the callbacks
 * of every fragment stacked on top of that list: product detail, related products, info pages,
 * collections, add to social list and the set button. Navigation pushes fragments with
 * addDetailNavigationFragment from BaseDetailActivity. Basket changes go through the Koin-injected
 * ShoppingBasket, and each product is wrapped as an SLIProduct, often with a label naming where it
 * was added from. Analytics go through getTracker(). Callers build the start intent with
 * getIntentToStartActivity, and onCreate reads its tag only on first creation.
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

import androidx.fragment.app.Fragment;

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

public class ProductListTagActivity extends BaseDetailActivity
        implements IOnProductSelectedListener,
        CollectionsOverviewFragment.ICollectionOverview,
        CollectionDetailsFragment.ICollectionDetails,
        ProductDetailFragment.NewProductDetailsListener,
        RelatedProductsTabFragment.OnRelatedProductAmountListener,
        RelatedProductsTabFragment.OnRelatedProductItemListener,
        ProductDetailsInfoFragment.ProductDetailsInfoListener,
        SetButtonInteractionListener {

    /**
     * Intent extra key for the tag term; written by getIntentToStartActivity and read only in
     * onCreate.
     */
    private static final String PROMOTION_TAG_TERM_EXTRA = "promotion_tag_term_extra";
    /**
     * Tag under which the first list fragment is added; related-product lists pushed later get no
     * tag.
     */
    protected static final String PROMOTION_PRODUCTLIST_FRAGMENT = "promotion_productlist_fragment";
    /**
     * Every product detail pushed by addProductDetailFragment shares this tag, whatever list or
     * choice it came from.
     */
    private static final String PRODUCT_DETAILS_FRAGMENT = "product_details_fragment";
    /**
     * Resolved from Koin on the first getValue(), so the basket is looked up at the first basket
     * action, not when the activity is constructed.
     */
    private final Lazy<ShoppingBasket> shoppingBasket = KoinJavaComponent.inject(ShoppingBasket.class);

    public static Intent getIntentToStartActivity(Context context, String promotionTagTerm) {
        Intent intent = new Intent(context, ProductListTagActivity.class);
        intent.putExtra(PROMOTION_TAG_TERM_EXTRA, promotionTagTerm);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With saved state the fragment manager restores the stack itself; adding the list again
        // would put a second copy on top.
        if (savedInstanceState == null) {
            ProductSearchOption searchOption = new ProductSearchOption();
            searchOption.setProductTag(getIntent().getStringExtra(PROMOTION_TAG_TERM_EXTRA));
            // The first request covers the first page: offset 0 with page size 20 asks for items 0
            // to 19.
            searchOption.setOffset(0);
            searchOption.setPageSize(20);
            Fragment promotionProductFragment = ProductListTagFragment.newInstance(searchOption, false);

            addDetailNavigationFragment(promotionProductFragment, PROMOTION_PRODUCTLIST_FRAGMENT);
        }
    }

    @Override
    public void onProductSelected(ProductListItem product, int position) {
        // The page name joins view name, id and title with slashes, e.g. id 123 and title Milk
        // give "<view>/123/Milk".
        getTracker().trackPage(getString(R.string.promotions_view_promotionProductDetail) + "/" +  product.getId() + "/" + product.getTitle());
        addProductDetailFragment(product.getId(), position, "buiten app");
    }

    @Override
    public void onIncreaseClick(final ProductListItem product) {
        // Unlike the other increase callbacks, no origin label and no analytics event are set for
        // a step up from the list.
        shoppingBasket.getValue().addIncreaseItem(new SLIProduct(product));
    }

    @Override
    public void onIncreaseNewProductDetailsClick(final ProductListItem product) {
        SLIProduct sliProduct = new SLIProduct(product);
        sliProduct.setAddedRemovedFrom("product detail");
        shoppingBasket.getValue().addIncreaseItem(sliProduct);
    }

    @Override
    public void onDecreaseClick(final ProductListItem product) {
        // The lower-quantity event is sent before the basket changes, with the product id and its
        // price in the same units as the price amount.
        long price = getPriceForAnalytics(product);
        getTracker().trackEvent(new AnalyticsEvent(getString(R.string.shoppingList_category_shoppingList), getString(R.string.shoppingList_action_lowerQuantity), product.getId(), price));
        SLIProduct sliProduct = new SLIProduct(product);
        sliProduct.setAddedRemovedFrom("product detail");
        shoppingBasket.getValue().decreaseItemAmount(sliProduct);
    }

    /**
     * Prefers the promotional price over the regular one and falls back to 0 when neither is set;
     * e.g. promo 199 and regular 249 give 199.
     */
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
    public void onUnitChange(final ProductListItem product, QuantityUnit unit) {
        // Only the fact of a unit change is tracked, with no label and value 0.
        getTracker().trackEvent(new AnalyticsEvent(getString(R.string.pageActions_category_pageActions), getString(R.string.pageActions_action_chooseDifferentUnit), null, 0L));
        SLIProduct sliProduct = new SLIProduct(product);
        // A fresh SLIProduct carrying the new unit is handed to updateItem, which updates the
        // basket entry for that product.
        sliProduct.setQuantity(unit);
        shoppingBasket.getValue().updateItem(sliProduct);
    }

    @Override
    public ShoppingListItem getShoppingListItem(ProductListItem product) {
        // Lookup is by product id, so the fragments see the basket entry for this product, if any.
        return shoppingBasket.getValue().findShoppingListItem(product.getId());
    }

    @Override
    public void onPriceDisclaimerClicked() {
        addDetailNavigationFragment(ContentInfoFragmentFactory.INSTANCE.getPriceDisclaimerDetailNavigationFragment(this));
    }

    @Override
    public void onNixInfoClicked() {
        addDetailNavigationFragment(ContentInfoFragmentFactory.INSTANCE.getNixInfoDetailNavigationFragment(this));
        // The page is tracked after the info fragment is pushed; onPriceDisclaimerClicked pushes
        // the same kind of page without tracking.
        getTracker().trackPage(R.string.service_view_aboutNix);
    }

    @Override
    public void onPriceReadMoreClicked() {
        addDetailNavigationFragment(ContentInfoFragmentFactory.INSTANCE.getPriceDisclaimerDetailNavigationFragment(this));
        getTracker().trackPage(getString(R.string.service_view_priceDisclaimer));
    }

    @Override
    public void onIncreaseRelatedProductClick(ProductListItem product) {
        SLIProduct sliProduct = new SLIProduct(product);
        sliProduct.setAddedRemovedFrom("product detail | andere kochten ook");
        shoppingBasket.getValue().addIncreaseItem(sliProduct);
    }

    @Override
    public void onDecreaseRelatedProductClick(ProductListItem product) {
        long price = getPriceForAnalytics(product);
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
        // Both related-product choices open a detail screen; only the origin label differs,
        // marking which section the tap came from.
        addProductDetailFragment(productId, position, "product detail | andere keuze");
    }

    @Override
    public void onOtherBoughtChoiceSelected(String productId, int position) {
        addProductDetailFragment(productId, position, "product detail | andere kochten ook");
    }

    /**
     * Opens a new tag list for the related tag, with the same first-page settings as onCreate,
     * pushed without a tag.
     */
    @Override
    public void onReletedProductSeeMore(String productTag, String method) {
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

    private void addProductDetailFragment(String productId, int position, String addedFromOrigin) {
        Fragment productDetailsFragment = ProductDetailFragment.newInstance(productId, false, addedFromOrigin, position);
        addDetailNavigationFragment(productDetailsFragment, PRODUCT_DETAILS_FRAGMENT);
    }

    @Override
    public void onAddToSocialListButtonClicked(ProductListItem productListItem) {
        // A null item is ignored, so no fragment is pushed and the toolbar is left as it is.
        if (productListItem != null) {
            Fragment addToListFragment = AddToSocialListFragment.newInstance(productListItem);
            addDetailNavigationFragment(addToListFragment, "DETAIL_NAVIGATION_ADD_TO_LIST_FRAGMENT_TAG");
            // Runs after the push so the toolbar reflects the add-to-list fragment now on top.
            updateToolBarForSocialList();
        }
    }

    @Override
    public void updateToolBarForSocialList() {
        updateToolBar();
    }

    @Override
    public void onSetButtonClicked(ProductListItem productListItem) {
        // Nothing happens when the product has no set products, so neither the basket call nor the
        // toast runs.
        if (productListItem.getRetailSetProducts() != null) {
            shoppingBasket.getValue().addRetailSetProducts(
                    productListItem.getRetailSetProducts(),
                    true,
                    BasketTrackingLegacyHelper.createRetailSetInfo("product detail", productListItem),
                    -1);

            // The toast text is formatted with the number of set products, e.g. a set of 3
            // products gives the text with 3.
            showToastMessage(getString(R.string.set_items_add_to_shopping_list_verification_text, productListItem.getRetailSetProducts().size()));
        }
    }

    /**
     * The quantity selector reports each step: a step up adds one like the increase button, a step down removes one.
     */
    @Override
    public void onAmountChanged(ProductListItem item, int amount, boolean isAdd) {
        if (isAdd) {
            onIncreaseClick(item);
        } else {
            onDecreaseClick(item);
        }
    }

    /**
     * Inflates the success toast layout with no parent, puts the message in its text view and
     * shows it centred for the short duration.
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
