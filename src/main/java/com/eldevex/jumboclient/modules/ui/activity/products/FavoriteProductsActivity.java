/*
 * Shows the favourite-products screen by hosting one FavoriteProductsFragment and handling its
 * product callbacks. Selecting a product opens the product details screen. Increase, decrease and
 * unit-change clicks each record an analytics event and then change the shopping list, which is
 * fetched from the module provider under "ShoppingList". Events that add or lower a quantity carry
 * the product id and a price that prefers the promotional price.
 */
package com.eldevex.jumboclient.modules.ui.activity.products;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.eldevex.jumboclient.R;
import com.eldevex.framework.classwiring.CafClassWiring;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.eldevex.jumboclient.application.tabnavigation.activity.BaseShoppingListActivity;
import com.eldevex.jumboclient.application.ui.views.amountview.QuantityUnit;
import com.eldevex.jumboclient.modules.AboutModule;
import com.eldevex.jumboclient.modules.ShoppingListModule;
import com.eldevex.jumboclient.modules.domain.data.products.Product;
import com.eldevex.jumboclient.modules.domain.data.products.SLIProduct;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.ShoppingListItem;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.error.ShoppingListException;
import com.eldevex.jumboclient.modules.manager.shoppinglist.ShoppingListCompare;
import com.eldevex.jumboclient.modules.ui.fragment.products.FavoriteProductsFragment;
import com.eldevex.jumboclient.modules.ui.fragment.products.IOnProductSelectedListener;

public class FavoriteProductsActivity extends BaseShoppingListActivity implements IOnProductSelectedListener {

	/**
	 * Builds a plain explicit intent with no extras, so callers pass nothing to this screen.
	 */
	public static final Intent getIntentToStartActivity(Context context) {
		Intent intent = new Intent(context, FavoriteProductsActivity.class);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.products_activity);
		setTitle(R.string.products_screenTitle_favouriteProducts);
		FragmentManager fragmentManager = getSupportFragmentManager();
		// if fragment is not restored by FragmentManager
		if (fragmentManager.findFragmentByTag(getString(R.string.product_favorites_fragment_tag)) == null) {
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			fragmentTransaction.add(R.id.product_fragment_container, new FavoriteProductsFragment(),
					getString(R.string.product_favorites_fragment_tag));
			fragmentTransaction.commit();
		}
	}

	@Override
	public void onProductSelected(Product product) {
		startActivity(ProductDetailsActivity.getActivityIntent(this, product, true,
				ProductDetailsActivity.COLLECTIONS_MODE.DO_NOT_DISPLAY));
	}

	@Override
	public void onIncreaseClick(Product product) throws ShoppingListException {
		// Tracking runs before the add, so the lookup in trackAddProduct sees the list as it was
		// before this click.
		trackAddProduct(product);
		ShoppingListModule slModule = (ShoppingListModule) CafClassWiring.getModuleProvider().getModule(
				"ShoppingList");
		// Without a registered module the click is only tracked and the list is left unchanged.
		if (slModule != null) {
			slModule.getShoppingList().addIncreaseItem(new SLIProduct(product));
		}
	}

	private void trackAddProduct(Product product) {
		long price = getPriceForAnalytics(product);
		// A product not yet in the list logs "add to shopping list"; one already present logs "add
		// quantity".
		if (getShoppingListItem(product) == null) {
			getTracker().trackEvent(
					new AnalyticsEvent(getString(R.string.shoppingList_category_shoppingList),
							getString(R.string.shoppingList_action_addtoShoppingList_productList), product.getId(),
							price));
		} else {
			getTracker().trackEvent(
					new AnalyticsEvent(getString(R.string.shoppingList_category_shoppingList),
							getString(R.string.shoppingList_action_addQuantity), product.getId(), price));
		}
	}

	@Override
	public void onDecreaseClick(Product product) {
		long price = getPriceForAnalytics(product);
		getTracker().trackEvent(
				new AnalyticsEvent(getString(R.string.shoppingList_category_shoppingList),
						getString(R.string.shoppingList_action_lowerQuantity), product.getId(), price));
		ShoppingListModule slModule = (ShoppingListModule) CafClassWiring.getModuleProvider().getModule(
				"ShoppingList");
		if (slModule != null) {
			boolean isItemdeleted = slModule.getShoppingList().decreaseItemAmount(new SLIProduct(product));
			// Only when the decrease call returns true is the fragment's amount view closed.
			if (isItemdeleted) {
				FavoriteProductsFragment frag = (FavoriteProductsFragment) getSupportFragmentManager()
						.findFragmentByTag(getString(R.string.product_favorites_fragment_tag));
				frag.closeAmountView();
			}
		}
	}

	/**
	 * The promotional price wins over the regular price, and the result is 0 when both are null.
	 * For example, a promotional value of 199 and a regular value of 249 give 199.
	 */
	private long getPriceForAnalytics(Product product) {
		long price = 0;
		if (product.getPrices().getPromotionalPrice() != null) {
			price = product.getPrices().getPromotionalPrice().getValue();
		} else if (product.getPrices().getPrice() != null) {
			price = product.getPrices().getPrice().getValue();
		}
		return price;
	}

	@Override
	public void onUnitChange(Product product, QuantityUnit quantity) {
		// This event carries no product id and a value of 0.
		getTracker().trackEvent(
				new AnalyticsEvent(getString(R.string.pageActions_category_pageActions),
						getString(R.string.pageActions_action_chooseDifferentUnit), null, 0L));
		ShoppingListModule slModule = (ShoppingListModule) CafClassWiring.getModuleProvider().getModule(
				"ShoppingList");
		if (slModule != null) {
			// A fresh SLIProduct carrying the chosen unit is handed to updateItem.
			SLIProduct sliProduct = new SLIProduct(product);
			sliProduct.setQuantity(quantity);
			slModule.getShoppingList().updateItem(sliProduct);
		}
	}

	@Override
	public void onPriceDisclaimerClicked() {
		AboutModule aboutModule = (AboutModule) CafClassWiring.getModuleProvider().getModule("About");
		startActivity(aboutModule.getIntentToStartPriceDisclaimerModuleActivity());
		// The page is tracked after the activity start is requested.
		getTracker().trackPage(getString(R.string.service_view_priceDisclaimer));
	}

	/**
	 * Scans the list for an SLIProduct whose id has the same characters as the product id, so
	 * custom entries never match. trackAddProduct treats a null result as "not in the list".
	 */
	private ShoppingListItem getShoppingListItem(final Product product) {
		ShoppingListModule slModule = (ShoppingListModule) CafClassWiring.getModuleProvider().getModule(
				"ShoppingList");
		return slModule.getShoppingList().findShoppingListItem(new ShoppingListCompare() {
			@Override
			public boolean compare(ShoppingListItem abstractShoppingListItem) {
				return abstractShoppingListItem instanceof SLIProduct
						&& abstractShoppingListItem.getId().contentEquals(product.getId());
			}
		});
	}

}
