/*
 * Shared base for promotion detail screens that reacts to callbacks from the product list, product
 * detail, related product and collection fragments. It updates the injected shopping basket, sends
 * analytics events and pushes further detail fragments. Add and lower actions wrap the product in
 * an SLIProduct tagged with where the change came from, then hand it to the basket. Fragment tags
 * matter: the promotion list and product detail fragments are registered under fixed tags that
 * trackAddPromotion and onDecreaseClick look up. The activity observes the e-commerce manager
 * between onCreate and onDestroy, and it closes when the pickup point changes.
 */
package com.eldevex.jumboclient.modules.ui.activity.promotions;

import android.os.Bundle;

import com.eldevex.jumboclient.application.tabnavigation.activity.BaseDetailActivity;
import com.eldevex.jumboclient.modules.ui.fragment.products.CollectionDetailsFragment;
import com.eldevex.jumboclient.modules.ui.fragment.products.CollectionsOverviewFragment;
import com.eldevex.jumboclient.modules.ui.fragment.products.IOnProductSelectedListener;
import com.eldevex.jumboclient.modules.ui.fragment.products.ProductDetailFragment;
import com.eldevex.jumboclient.modules.ui.fragment.products.ProductDetailsInfoFragment;
import com.eldevex.jumboclient.modules.ui.fragment.products.ProductListTagFragment;
import com.eldevex.jumboclient.modules.ui.fragment.products.ProductsListFragment;
import com.eldevex.jumboclient.modules.ui.fragment.products.RelatedProductsTabFragment;
import com.eldevex.jumboclient.mvvm.view.fragment.AddToSocialListFragment;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.obdalio.basketlegacy.classwiring.ecommerce.EComClassWiring;
import com.obdalio.basketlegacy.domain.data.products.Collection;
import com.obdalio.basketlegacy.domain.data.products.ProductSearchOption;
import com.obdalio.basketlegacy.domain.data.products.SLIProduct;
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingListItem;
import com.obdalio.basketlegacy.ui.activity.ecommerce.EComManagerListener;
import com.obdalio.legacy.ui.ContentInfoFragmentFactory;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.basket.ShoppingBasket;
import com.obdalio.services.product.data.ProductListItem;
import com.obdalio.services.product.data.QuantityUnit;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public abstract class BasePromotionDetailsActivity extends
                                        BaseDetailActivity implements
                                                          ProductDetailFragment.NewProductDetailsListener,
                                                          RelatedProductsTabFragment.OnRelatedProductAmountListener, 
                                                          RelatedProductsTabFragment.OnRelatedProductItemListener,
                                                          ProductDetailsInfoFragment.ProductDetailsInfoListener,
                                                          EComManagerListener,
                                                          CollectionDetailsFragment.ICollectionDetails,
                                                          CollectionsOverviewFragment.ICollectionOverview,
                                                          IOnProductSelectedListener {

    /**
     * Tag given to every product detail fragment pushed by addProductDetailFragment, so
     * trackAddPromotion can tell when that screen is on top.
     */
    private static final String PRODUCT_DETAILS_FRAGMENT = "product_details_fragment";
    /**
     * Tag under which the promotion list must be registered, because onDecreaseClick casts the
     * fragment found by it to ProductsListFragment and trackAddPromotion compares it with the
     * visible tag.
     */
    protected static final String PROMOTION_DETAILS_FRAGMENT = "promotion_details_fragment";

    /**
     * Koin resolves the basket on the first getValue call, not at construction.
     */
    protected final Lazy<ShoppingBasket> shoppingBasket = KoinJavaComponent.inject(ShoppingBasket.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The observer is added here and removed in onDestroy; keeping the pair balanced stops the
        // manager from calling into a destroyed activity.
        EComClassWiring.getClassFactory().getEComManager().addObserver(this);
    }

    /**
     * Subclasses supply the promotion name, which is lowercased into the source label, so it must
     * not be null.
     */
    abstract String getPromotion();

    @Override
    public void onProductSelected(ProductListItem product, int position) {
        getTracker().trackPage(
                getString(R.string.promotions_view_promotionProductDetail) + "/" + product.getId() + "/"
                + product.getTitle());
        // The label passed on becomes "promotions|" plus the lowercased promotion, so a promotion
        // named "Weekend" yields "promotions|weekend".
        addProductDetailFragment(product.getId(), position, "promotions|" + this.getPromotion().toLowerCase());
    }

    @Override
    public void onIncreaseClick(ProductListItem product) {
        // Tracking runs before the basket changes, so the already-in-basket check inside sees the
        // state before this increase.
        trackAddPromotion(product);
        SLIProduct sliProduct = new SLIProduct(product);
        shoppingBasket.getValue().addIncreaseItem(sliProduct);
    }

    @Override
    public void onIncreaseNewProductDetailsClick(ProductListItem product) {
        trackAddPromotion(product);
        SLIProduct sliProduct = new SLIProduct(product);
        sliProduct.setAddedRemovedFrom("product detail");
        shoppingBasket.getValue().addIncreaseItem(sliProduct);
    }

    private void trackAddPromotion(ProductListItem product) {
        long amount = this.getPriceForAnalytics(product);
        // An extra add-quantity event is sent only when the product is already in the basket,
        // looked up by id.
        if (getShoppingListItem(product) != null) {
            getTracker().trackEvent(
                    new AnalyticsEvent(getString(R.string.shoppingList_category_shoppingList),
                            getString(R.string.shoppingList_action_addQuantity), product.getId(), amount));
        }
        // Independently of the check above, one more event names the screen the add came from. If
        // neither tag is on top, no screen event is sent, so one tap can produce zero, one or two
        // events.
        if (getCurrentlyVisibleFragmentTag().equals(PROMOTION_DETAILS_FRAGMENT)) {
            getTracker().trackEvent(
                    new AnalyticsEvent(getString(R.string.shoppingList_category_shoppingList),
                            getString(R.string.shoppingList_action_addToShoppingList_promotionDetail), product.getId(), amount));
        } else if (getCurrentlyVisibleFragmentTag().equals(PRODUCT_DETAILS_FRAGMENT)) {
            getTracker().trackEvent(
                    new AnalyticsEvent(getString(R.string.shoppingList_category_shoppingList),
                            getString(R.string.shoppingList_action_addToShoppingList_promotionProductDetail), product.getId(), amount));
        }
    }

    @Override
    public void onDecreaseClick(ProductListItem product) {
       long amount = this.getPriceForAnalytics(product);
       getTracker().trackEvent(
                new AnalyticsEvent(getString(R.string.shoppingList_category_shoppingList),
                        getString(R.string.shoppingList_action_lowerQuantity), product.getId(), amount));
        SLIProduct sliProduct = new SLIProduct(product);
        sliProduct.setAddedRemovedFrom("product detail");
       // When the basket returns true, the promotion list fragment gets closeAmount(true); this
       // relies on that fragment being present under its tag.
       boolean removed = shoppingBasket.getValue().decreaseItemAmount(sliProduct);
       if (removed) {
           ProductsListFragment promotionDetailsFragment = (ProductsListFragment)getSupportFragmentManager().findFragmentByTag(PROMOTION_DETAILS_FRAGMENT);
           promotionDetailsFragment.closeAmount(true);
       }
    }

    /**
     * Picks the promotional price first, then the regular price, else 0. For example, promotional
     * 199 and regular 249 gives 199, and no prices at all gives 0.
     */
    private long getPriceForAnalytics(ProductListItem product) {
        long amount;
        if (product.getPrices().getPromotionalPrice() != null) {
            amount = product.getPrices().getPromotionalPrice().getAmount();
        } else if (product.getPrices().getPrice() != null) {
            amount = product.getPrices().getPrice().getAmount();
        } else {
            amount = 0;
        }
        return amount;
    }

    @Override
    public void onUnitChange(ProductListItem product, QuantityUnit unit) {
        // The unit switch is tracked with no label and value 0, then the basket item is replaced
        // with a copy carrying the new unit.
        getTracker().trackEvent(
                new AnalyticsEvent(getString(R.string.pageActions_category_pageActions),
                getString(R.string.pageActions_action_chooseDifferentUnit), null, 0));
        SLIProduct sliProduct = new SLIProduct(product);
        sliProduct.setQuantity(unit);
        shoppingBasket.getValue().updateItem(sliProduct);
    }

    @Override
    public void onPriceDisclaimerClicked() {
        addDetailNavigationFragment(ContentInfoFragmentFactory.INSTANCE.getPriceDisclaimerDetailNavigationFragment(this));
    }

    @Override
    public void onOrdersChanged() { }

    @Override
    public ShoppingListItem getShoppingListItem(ProductListItem product) {
        return shoppingBasket.getValue().findShoppingListItem(product.getId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EComClassWiring.getClassFactory().getEComManager().removeObserver(this);
    }

    @Override
    public void onPickupPointChanged() {
        // Any pickup point change closes the screen rather than refreshing it.
        finish();
    }

    @Override
    public void onNixInfoClicked() {
        addDetailNavigationFragment(ContentInfoFragmentFactory.INSTANCE.getNixInfoDetailNavigationFragment(this));
        this.getTracker().trackPage(R.string.service_view_aboutNix);
    }

    @Override
    public void onPriceReadMoreClicked() {
        // Shows the same disclaimer fragment as onPriceDisclaimerClicked, but also records a page
        // view.
        addDetailNavigationFragment(ContentInfoFragmentFactory.INSTANCE.getPriceDisclaimerDetailNavigationFragment(this));
        this.getTracker().trackPage(this.getString(R.string.service_view_priceDisclaimer));


    }

    @Override
    public void onIncreaseRelatedProductClick(ProductListItem product) {
        // Unlike onIncreaseClick, no analytics event is sent here, and the source label names the
        // related-products list.
        SLIProduct sliProduct = new SLIProduct(product);
        sliProduct.setAddedRemovedFrom("product detail | andere kochten ook");
        shoppingBasket.getValue().addIncreaseItem(sliProduct);
    }

    @Override
    public void onDecreaseRelatedProductClick(ProductListItem product) {
        final long amount = this.getPriceForAnalytics(product);
        this.getTracker().trackEvent(
                new AnalyticsEvent(this.getString(R.string.shoppingList_category_shoppingList), this.getString(R.string.shoppingList_action_lowerQuantity),
                        product.getId(), amount));
        SLIProduct sliProduct = new SLIProduct(product);
        sliProduct.setAddedRemovedFrom("product detail");
        // The returned flag is not used here, so no fragment is told to close its amount control.
        shoppingBasket.getValue().decreaseItemAmount(sliProduct);
    }

    @Override
    public ShoppingListItem getRelatedProductShoppingListItem(ProductListItem product) {
        return shoppingBasket.getValue().findShoppingListItem(product.getId());
    }

    @Override
    public void onOtherChoiceSelected(String productId, int position) {
        // Both choice callbacks open product detail under the same tag and differ only in the
        // source label passed on.
        this.addProductDetailFragment(productId, position, "product detail | andere keuze");
    }

    @Override
    public void onOtherBoughtChoiceSelected(String productId, int position) {
        this.addProductDetailFragment(productId, position, "product detail | andere kochten ook");
    }

    @Override
    public void onReletedProductSeeMore(String extraName, String title) {
        final ProductSearchOption option = new ProductSearchOption();
        // The given extra name is the tag, and the list starts at offset 0 with pages of 20.
        option.setProductTag(extraName);
        option.setOffset(0);
        option.setPageSize(20);
        addDetailNavigationFragment(ProductListTagFragment.newInstance(option, false));
    }

    @Override
    public void onCollectionSelected(Collection collection) {
        addDetailNavigationFragment(CollectionDetailsFragment.newInstance(collection));
    }

    @Override
    public void onAddToSocialListButtonClicked(ProductListItem product) {
        // A null product is ignored: nothing is pushed and the toolbar is left as is.
        if(product!=null) {
            addDetailNavigationFragment(
                    AddToSocialListFragment.newInstance(product),
                    "DETAIL_NAVIGATION_ADD_TO_LIST_FRAGMENT_TAG");

            // The toolbar is refreshed after the push, and updateToolBarForSocialList simply
            // delegates to updateToolBar.
            updateToolBarForSocialList();
        }
    }

    @Override
    public void updateToolBarForSocialList() {
        updateToolBar();
    }

    /**
     * Every product detail opened from this activity goes through here, so each carries
     * PRODUCT_DETAILS_FRAGMENT as its tag along with the list position and source label.
     */
    private void addProductDetailFragment(final String productId, final int position, final String addedRemovedFrom){
        addDetailNavigationFragment(ProductDetailFragment.newInstance(productId, false, addedRemovedFrom, position),
                PRODUCT_DETAILS_FRAGMENT);
    }

}
