/*
 * Lets the user pick a product, or a typed autosuggest term, for a shopping list item and sends
 * the choice back to the caller as an activity result. The item to specify arrives as a parcelable
 * AbstractSLI extra. Filters, product details, extended details, collections and About pages are
 * pushed as detail navigation fragments inside this activity. A filter change shows a toast, and
 * 700 ms later the new filters go to the navigation fragment and the filter screen is popped. An
 * increase click returns an SLIProduct and an autosuggest term returns an SLICustom, both under
 * EXTRA_SL_ITEM_RESULT, and then the activity finishes.
 */
package com.eldevex.jumboclient.modules.ui.activity.products;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.eldevex.jumboclient.R;
import com.eldevex.framework.classwiring.CafClassWiring;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.eldevex.jumboclient.application.tabnavigation.activity.BaseDetailActivity;
import com.eldevex.jumboclient.application.ui.views.amountview.QuantityUnit;
import com.eldevex.jumboclient.application.ui.views.filter.FilterGroupItem;
import com.eldevex.jumboclient.modules.AboutModule;
import com.eldevex.jumboclient.modules.ShoppingListModule;
import com.eldevex.jumboclient.modules.domain.data.products.Product;
import com.eldevex.jumboclient.modules.domain.data.products.ProductSearchOption;
import com.eldevex.jumboclient.modules.domain.data.products.SLIProduct;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.AbstractSLI;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.SLICustom;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.ShoppingListItem;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.error.ShoppingListException;
import com.eldevex.jumboclient.modules.manager.shoppinglist.ShoppingListCompare;
import com.eldevex.jumboclient.modules.ui.fragment.filter.ProductFilterListFragment;
import com.eldevex.jumboclient.modules.ui.fragment.products.CollectionDetailsFragment;
import com.eldevex.jumboclient.modules.ui.fragment.products.IOnProductSelectedListener;
import com.eldevex.jumboclient.modules.ui.fragment.products.ProductAddAutosuggestNavigationFragment;
import com.eldevex.jumboclient.modules.ui.fragment.products.ProductDetailsFragment;
import com.eldevex.jumboclient.modules.ui.fragment.products.ProductExtendedDetailsFragment;
import com.eldevex.jumboclient.modules.ui.fragment.products.ProductsListAddAutosuggestFragment;
import com.eldevex.jumboclient.modules.ui.fragment.products.listener.ProductFilterFragmentListener;

import java.util.List;

public class ProductAddAutosuggestPopupActivity extends BaseDetailActivity implements
		ProductDetailsFragment.IProductDetailsListener, IOnProductSelectedListener, ProductFilterFragmentListener,
		ProductExtendedDetailsFragment.IProductExtendedDetailsFragment,
		ProductsListAddAutosuggestFragment.AutosuggestTermSelectedListener {

	/**
	 * Key of the AbstractSLI handed in by getStartIntent and read back in onCreate.
	 */
	public static final String EXTRA_SEARCH_ITEM = "search_item";
	/**
	 * Key of the result item, which is an SLIProduct or an SLICustom and is set together with
	 * RESULT_OK.
	 */
	public static final String EXTRA_SL_ITEM_RESULT = "product_sl_item";
	/**
	 * Receives filter updates, so it must be the instance the FragmentManager actually shows.
	 * onCreate reassigns it after a restore.
	 */
	private ProductAddAutosuggestNavigationFragment productReplaceFragment;

	public static Intent getStartIntent(Context context, AbstractSLI shoppingListItem) {
		Intent intent = new Intent(context, ProductAddAutosuggestPopupActivity.class);
		intent.putExtra(EXTRA_SEARCH_ITEM, shoppingListItem);
		return intent;
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AbstractSLI abstractSLI = getIntent().getParcelableExtra(EXTRA_SEARCH_ITEM);
		// A new instance is built on every creation. After a restore it is replaced below by the
		// instance found by its tag.
		productReplaceFragment = ProductAddAutosuggestNavigationFragment.newInstance(abstractSLI);
		// Only add the navigation fragment on first creation; otherwise it is restored and found
		// again by its tag, so filters reach the fragment that is shown
		if (savedInstanceState == null) {
			// The page is tracked only on first creation, so recreating the activity does not
			// count the view again.
			getTracker().trackPage(R.string.shoppingList_view_specifySku);
			addDetailNavigationFragment(productReplaceFragment);
		} else {
			// Looked up under the tag of the first fragment added, which on first creation is the
			// navigation fragment added above.
			productReplaceFragment = (ProductAddAutosuggestNavigationFragment) getSupportFragmentManager()
					.findFragmentByTag(getFirstFragmentTag());
		}
	}

	@Override
	public void onFilterButtonClicked(final ProductSearchOption productSearchOption,
			List<FilterGroupItem> filterRemoved) {
		// Each of the three listener callbacks ends in showToastMessage, which applies the changed
		// search option after its delay.
		ProductFilterListFragment productsFilterListFragment = ProductFilterListFragment.newInstance(
				productSearchOption, filterRemoved);
		productsFilterListFragment
				.setListener(new ProductFilterListFragment.ProductFilterListFragmentListener() {
					@Override
					public void onFilterAdded(ProductSearchOption searchOption) {
						showToastMessage(searchOption, getString(R.string.core_label_filterAdded));
					}

					@Override
					public void onFilterRemoved(ProductSearchOption searchOption) {
						showToastMessage(searchOption, getString(R.string.core_label_filterRemoved));
					}

					@Override
					public void onFiltersCleared(ProductSearchOption searchOption) {
						showToastMessage(searchOption, getString(R.string.core_label_allFiltersRemoved));
					}

				});
		addDetailNavigationFragment(productsFilterListFragment);
	}

	private void filterSelectedSuccessfully(ProductSearchOption searchOption) {
		// The offset is reset to 0 so the updated search starts from the first result instead of
		// the earlier paging position.
		searchOption.setOffset(0);
		productReplaceFragment.updateFilters(searchOption);
		// This pops the filter screen and returns to the navigation fragment, which already holds
		// the new filters. An earlier change or a back press may have left the filter screen already.
		if (getSupportFragmentManager().findFragmentByTag(getCurrentlyVisibleFragmentTag()) instanceof ProductFilterListFragment) {
			onBackPressed();
		}
	}

	private void showToastMessage(final ProductSearchOption searchOption, String textToast) {
		// Post filters changes in a Toast message
		View toastView = getLayoutInflater().inflate(R.layout.caf_toast_success, null);
		((TextView) toastView.findViewById(R.id.txt_toast)).setText(textToast);
		// The toast uses the inflated success layout and is centred on screen.
		final Toast successToast = new Toast(this);
		successToast.setGravity(Gravity.CENTER, 0, 0);
		successToast.setView(toastView);
		successToast.show();

		// The no-argument Handler binds to the current thread's looper, so the delayed runnable
		// runs on the thread that showed the toast.
		Handler handler = new Handler();
		// Example: a filter is added at t=0, and at t=700 ms the toast is cancelled, the offset is
		// reset, the navigation fragment gets the filters and the filter screen is popped if it is
		// still on top.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				successToast.cancel();
				filterSelectedSuccessfully(searchOption);
			}
		}, 700);
	}

	@Override
	public void onProductSelected(Product product) {
		// Details open as a fragment inside this popup, so an increase from the details screen
		// still finishes this activity with a result.
		addDetailNavigationFragment(ProductDetailsFragment.newInstance(product, true, false,
				ProductDetailsActivity.COLLECTIONS_MODE.DO_NOT_DISPLAY));
	}

	/**
	 * Returns the selected product as the activity result.
	 */
	@Override
	public void onIncreaseClick(Product product) throws ShoppingListException {
		// Tracking runs before finish(), and an event is logged only if the product is not already
		// in the shopping list.
		trackSpecifyProduct(product);
		Intent dataIntent = new Intent();
		// The product is wrapped in a new SLIProduct, and finishing right after setResult delivers
		// it to the caller.
		dataIntent.putExtra(EXTRA_SL_ITEM_RESULT, new SLIProduct(product));
		setResult(Activity.RESULT_OK, dataIntent);
		finish();
	}

	@Override
	public void onIncreaseProductDetailsClick(Product product) {
		// Same result path as onIncreaseClick, used when the click comes from the details screen.
		trackSpecifyProduct(product);
		Intent dataIntent = new Intent();
		dataIntent.putExtra(EXTRA_SL_ITEM_RESULT, new SLIProduct(product));
		setResult(Activity.RESULT_OK, dataIntent);
		finish();
	}

	/**
	 * Decrease and unit changes have no effect here; only an increase returns a result.
	 */
	@Override
	public void onDecreaseClick(Product product) {

	}

	@Override
	public void onUnitChange(Product product, QuantityUnit quantity) {

	}

	@Override
	public void onPriceDisclaimerClicked() {
		AboutModule aboutModule = (AboutModule) CafClassWiring.getModuleProvider().getModule("About");
		// The price disclaimer stays inside the popup's navigation stack instead of opening a
		// separate activity.
		addDetailNavigationFragment(aboutModule.getPriceDisclaimerDetailNavigationFragment());
	}

	@Override
	public void onNixInfoClicked() {
		AboutModule aboutModule = (AboutModule) CafClassWiring.getModuleProvider().getModule("About");
		addDetailNavigationFragment(aboutModule.getNixInfoDetailNavigationFragment());
		getTracker().trackPage(R.string.service_view_aboutNix);
	}

	@Override
	public void onCollectionClicked(String collectionId) {
		CollectionDetailsFragment collectionDetailNavigationFragment = CollectionDetailsFragment
				.newInstance(collectionId);
		addDetailNavigationFragment(collectionDetailNavigationFragment);
	}

	@Override
	public ShoppingListItem getShoppingListItem(final Product product) {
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

	@Override
	public void onProductExtendedClicked(boolean scrollToAllergy, Product product) {
		ProductExtendedDetailsFragment fragment = ProductExtendedDetailsFragment.newInstance(product);
		addDetailNavigationFragment(fragment);
	}

	@Override
	public void onShowMoreCollectionsButtonClicked(String productId) {

	}

	@Override
	public void onNixDisclaimerClicked() {
		AboutModule aboutModule = (AboutModule) CafClassWiring.getModuleProvider().getModule("About");
		addDetailNavigationFragment(aboutModule.getNixInfoDetailNavigationFragment());
		getTracker().trackPage(R.string.service_view_aboutNix);
	}


	private void trackSpecifyProduct(Product product) {
		// The price falls back from promotional to regular to 0, the same rule as elsewhere in the
		// product screens.
		if(getShoppingListItem(product) == null) {
			long price = 0;
			if (product.getPrices().getPromotionalPrice() != null) {
				price = product.getPrices().getPromotionalPrice().getValue();
			} else if (product.getPrices().getPrice() != null) {
				price = product.getPrices().getPrice().getValue();
			}
			getTracker().trackEvent(
					new AnalyticsEvent(getString(R.string.shoppingList_category_shoppingList),
							getString(R.string.shoppingList_action_specifySKU_productDetail), product.getId(),
							price));
		}
	}

    @Override
    public void onAutosuggestTermSelected(String autosuggestTerm) {
        // A free-text term comes back as an SLICustom instead of a product, through the same
        // result key and RESULT_OK.
        Intent dataIntent = new Intent();
        dataIntent.putExtra(EXTRA_SL_ITEM_RESULT, new SLICustom(autosuggestTerm));
        setResult(Activity.RESULT_OK, dataIntent);
        finish();
    }
}
