/*
 * Hosts a recipe search flow on a detail-navigation stack. The search fragment lists recipes, and
 * picking one opens its details. From there, ingredients can be picked for the shopping list, and
 * one ingredient can be swapped for a product found by a second, product search. The active mode
 * depends on whether the ingredient-replace fragment is in the fragment manager. That check
 * decides which list fragment, which empty search option and which filter screen are used. A
 * filter change shows a toast, then after 700 ms sends the updated option to the search fragment
 * and goes back.
 */
package com.eldevex.jumboclient.modules.ui.activity.recipes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.eldevex.jumboclient.application.tabnavigation.activity.BaseDetailActivity;
import com.eldevex.jumboclient.application.ui.fragment.IListItemFragmentProvider;
import com.eldevex.jumboclient.modules.ui.fragment.filter.FilterFragment;
import com.eldevex.jumboclient.modules.ui.fragment.filter.ProductFilterListFragment;
import com.eldevex.jumboclient.modules.ui.fragment.filter.RecipeFilterListFragment;
import com.eldevex.jumboclient.modules.ui.fragment.filter.ReplaceSearchNavigationFilterFragment;
import com.eldevex.jumboclient.modules.ui.fragment.filter.SearchNavigationBarcodeFilterFragment;
import com.eldevex.jumboclient.modules.ui.fragment.products.IOnProductSelectedListener;
import com.eldevex.jumboclient.modules.ui.fragment.products.ProductReplaceIngredientListFragment;
import com.eldevex.jumboclient.modules.ui.fragment.products.SetButtonInteractionListener;
import com.eldevex.jumboclient.modules.ui.fragment.recipes.RecipeClickedListener;
import com.eldevex.jumboclient.modules.ui.fragment.recipes.RecipeDetailsFragment;
import com.eldevex.jumboclient.modules.ui.fragment.recipes.RecipeDetailsLoadingFragment;
import com.eldevex.jumboclient.modules.ui.fragment.recipes.RecipesCellListFragment;
import com.eldevex.jumboclient.modules.ui.fragment.recipes.SelectIngredientsFragment;
import com.obdalio.base.core.Text;
import com.obdalio.basketlegacy.domain.data.products.BaseSearchOption;
import com.obdalio.basketlegacy.domain.data.products.ProductSearchOption;
import com.obdalio.basketlegacy.domain.data.products.SLIProduct;
import com.obdalio.basketlegacy.domain.data.recipes.Ingredient;
import com.obdalio.basketlegacy.domain.data.recipes.Recipe;
import com.obdalio.basketlegacy.domain.data.recipes.RecipeSearchOption;
import com.obdalio.basketlegacy.domain.data.shoppinglist.error.ShoppingListException;
import com.obdalio.basketlegacy.ui.views.filter.FilterGroupItem;
import com.obdalio.legacy.ui.LegacyUINavigation;
import com.obdalio.legacy.ui.R;
import com.obdalio.product.retailset.RetailSetViewModel;
import com.obdalio.product.retailset.RetailsSetHandler;
import com.obdalio.services.basket.legacy.BasketTrackingLegacyHelper;
import com.obdalio.services.product.data.ProductListItem;
import com.obdalio.uicomponent.views.SnackbarExtensionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * A screen that shows a search box and a search results view
 * Also show an overlay with product filters
 */
public class RecipeAddSearchDetailActivity extends BaseDetailActivity implements
        FilterFragment.FilterFragmentListener,
        SearchNavigationBarcodeFilterFragment.SearchDetailListener,
        RecipeClickedListener,
        RecipeDetailsFragment.RecipeDetailsFragmentListener,
        SelectIngredientsFragment.IIngredientsListener, IOnProductSelectedListener,
        IListItemFragmentProvider<Fragment>,
        FilterFragment.IFilteredListFragment,
        ReplaceSearchNavigationFilterFragment.SearchDetailListener,
        SetButtonInteractionListener{



    /**
     * Assigned on first creation and looked up again from the fragment manager after recreation.
     */
    private SearchNavigationBarcodeFilterFragment searchNavigationFragment;
    /**
     * Tag used in onIncreaseClick to find the ingredient selection screen and convert an
     * ingredient into the chosen product.
     */
    private static final String ADD_TO_SHOPPING_LIST_FRAGMENT = "select_ingredients_fragment";
    /**
     * Only looked up, in onIncreaseClick, so that such a fragment is popped before going back.
     */
    private static final String PRODUCT_DETAILS_FRAGMENT = "product_details_fragment";
    /**
     * While a fragment with this tag is in the fragment manager, the activity is in the
     * product-replace flow.
     */
    private static final String INGREDIENT_REPLACE_FRAGMENT = "ingredient_replace_fragment_tag";
    private Recipe selectedRecipe;

    /**
     * True from an increase click until the ingredient has been converted. While true, tapping a
     * product does not open its details.
     */
    private boolean animateConvertIngredient = false;

    /**
     * Resolved from Koin on the first getValue() call.
     */
    private final Lazy<LegacyUINavigation> legacyUINavigation = KoinJavaComponent.inject(LegacyUINavigation.class);
    /**
     * The ingredient being replaced. It is set in onReplaceIngredient, given to the replacement
     * list fragment, and kept across recreation through the saved state.
     */
    private Ingredient ingredient;

    private static final String BUNDLE_INGREDIENT = "BUNDLE_INGREDIENT";

    private final Lazy<RetailsSetHandler> retailsSetHandler = KoinJavaComponent.inject(RetailsSetHandler.class);

    public static Intent getIntent(Context packageContext) {
        return new Intent(packageContext, RecipeAddSearchDetailActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracked on every creation, including after recreation.
        analytics.trackScreenBasedOnLatest(this, "zoeken", "zoeken");
        if (savedInstanceState == null) {
            // On first creation the search fragment is built and pushed as the first detail
            // screen.
            searchNavigationFragment = SearchNavigationBarcodeFilterFragment.newInstance();
            searchNavigationFragment.setStartingActivity("RecipeAddSearchDetailActivity");
            addDetailNavigationFragment(searchNavigationFragment);
        } else {
            // Restored so that a replacement list built after recreation still gets the
            // ingredient.
            ingredient = savedInstanceState.getParcelable(BUNDLE_INGREDIENT);
            // The field is not restored automatically, so the search fragment is found again by
            // type. If there are several, the last one wins; if there are none, the field stays
            // null.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof SearchNavigationBarcodeFilterFragment) {
                    searchNavigationFragment = (SearchNavigationBarcodeFilterFragment) fragment;
                }
            }
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The ingredient may still be null if no replacement has started; it is stored as is.
        outState.putParcelable(BUNDLE_INGREDIENT, ingredient);
    }

    @Override
    public void onFilterButtonClicked(BaseSearchOption searchOption, final List<FilterGroupItem> filterGroupItems) {

        // If we are replacing an ingredient from the shopping list; to apply filters is different to apply filters from
        // the recipe list
        if (!isProductReplaceFLow()) {

            // The search option is cast to match the mode. This holds because getEmptySearchOption
            // builds the option type for the same mode.
            final RecipeFilterListFragment recipeFilterListFragment = RecipeFilterListFragment.newInstance((RecipeSearchOption) searchOption, filterGroupItems);
            recipeFilterListFragment.setListener(new RecipeFilterListFragment.RecipeFilterListFragmentListener() {
                @Override
                public void onFilterAdded(final RecipeSearchOption searchOption) {
                    showToastMessage(searchOption, getString(R.string.core_label_filterAdded));
                }

                @Override
                public void onFilterRemoved(RecipeSearchOption searchOption) {
                    showToastMessage(searchOption, getString(R.string.core_label_filterRemoved));
                }

                @Override
                public void onFiltersCleared(RecipeSearchOption searchOption) {
                    showToastMessage(searchOption, getString(R.string.core_label_allFiltersRemoved));
                }
            });

            // Pushed onto the detail stack; filterSelectedSuccessfully later pops it with
            // onBackPressed.
            addDetailNavigationFragment(recipeFilterListFragment);
        } else {
            final ProductFilterListFragment productFilterListFragment = ProductFilterListFragment.newInstance((ProductSearchOption) searchOption, filterGroupItems);

            productFilterListFragment.setListener(new ProductFilterListFragment.ProductFilterListFragmentListener() {
                @Override
                public void onFilterAdded(final ProductSearchOption searchOption) {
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
            addDetailNavigationFragment(productFilterListFragment);
        }
    }

    private boolean isProductReplaceFLow() {
        return getSupportFragmentManager().findFragmentByTag(INGREDIENT_REPLACE_FRAGMENT) != null;
    }

    /**
     * The confirmation toast appears at once. The filter is applied 700 ms later on the current
     * thread's looper, so the toast is seen before the screen goes back.
     */
    private void showToastMessage(final BaseSearchOption searchOption, String messageToShow) {
        SnackbarExtensionsKt.showConfirmToast(this, Text.Companion.of(messageToShow));
        new Handler(Looper.myLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                filterSelectedSuccessfully(searchOption);
            }
        }, 700);
    }


    private void filterSelectedSuccessfully(BaseSearchOption searchOption) {
        // Offset is reset to 0, so the filtered results start from the first item and not from the
        // old position.
        searchOption.setOffset(0);
        searchNavigationFragment.updateFilters(searchOption);
        // Pops the filter screen to return to the updated search results.
        onBackPressed();
    }

    @Override
    public void onRecipeSelected(Recipe recipe) {
        // The loading fragment gets only the recipe id; the full Recipe is kept in selectedRecipe.
        addDetailNavigationFragment(RecipeDetailsLoadingFragment.newInstance(recipe.getId()));
        selectedRecipe = recipe;
    }

    @Override
    public void addToShoppingList(final String recipeImageUrl, final String cookingTime, final ArrayList<Ingredient> ingredients) {
        // Tagged so that onIncreaseClick can find this screen again later.
        addDetailNavigationFragment(SelectIngredientsFragment.newInstance(recipeImageUrl, cookingTime, ingredients), ADD_TO_SHOPPING_LIST_FRAGMENT);
    }

    @Override
    public void onAddIngredientsToShoppingList() {
        // After the ingredients are added, goes back one screen.
        onBackPressed();
    }

    @Override
    public void onReplaceIngredient(final Ingredient ingredient) {
        // Stored before the replace screen is pushed, so getListFragment can hand it to the
        // product list.
        this.ingredient = ingredient;

        ProductSearchOption productSearchOption = new ProductSearchOption();
        // The ingredient name becomes the product search query; only the query string is passed
        // on.
        productSearchOption.setSearchQuery(ingredient.getName());

        // Adding this tag switches the list, empty option and filter choices to their product
        // versions while the screen is present.
        addDetailNavigationFragment(ReplaceSearchNavigationFilterFragment.newInstance(productSearchOption.getSearchQuery()), INGREDIENT_REPLACE_FRAGMENT);
    }

    @Override
    public void onProductSelected(final ProductListItem product, int position) {
        // Ignored while a conversion is pending, so tapping a product then does not open its
        // details.
        if (!animateConvertIngredient)
            navigateToProductDetail(product, position, "recepten detail");
    }

    @Override
    public void onIncreaseClick(final ProductListItem product) {
        // Set before navigating, so product taps are blocked during the 300 ms delay as well.
        animateConvertIngredient = true;

        // popBackStackImmediate removes the top back-stack entry synchronously before
        // onBackPressed runs.
        if (getSupportFragmentManager().findFragmentByTag(PRODUCT_DETAILS_FRAGMENT) != null) {
            // If for some reason is not the first item in the backstack
            getSupportFragmentManager().popBackStackImmediate();
        }

        onBackPressed();

        // After 300 ms the ingredient selection screen is looked up by tag; it has to be present
        // by then for the cast and the call to work.
        new Handler(Looper.myLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                SelectIngredientsFragment selectIngredientsFragment = (SelectIngredientsFragment) getSupportFragmentManager().
                        findFragmentByTag(ADD_TO_SHOPPING_LIST_FRAGMENT);

                selectIngredientsFragment.convertIngredient(new SLIProduct(product));
                // Cleared only after the conversion, so product detail taps work again.
                animateConvertIngredient = false;
            }
        }, 300);

    }

    @Override
    public void onAmountChanged(final ProductListItem product, int amount, boolean flag) {

    }

    public void onDecreaseClick(final ProductListItem product) {

    }

    @Override
    public void onPriceDisclaimerClicked() {
        // Resolves the navigation helper from Koin on first use.
        legacyUINavigation.getValue().navigateToPriceDisclaimer(this);
    }

    @Override
    public Fragment getListFragment(BaseSearchOption searchOption) {
        if (isProductReplaceFLow()) {
            return ProductReplaceIngredientListFragment.newInstance((ProductSearchOption)searchOption, ingredient);
        } else {
            RecipesCellListFragment recipesCellListFragment = RecipesCellListFragment.newInstance((RecipeSearchOption)searchOption);
            // Registered so that tapping a recipe in the list calls onRecipeSelected.
            recipesCellListFragment.setRecipesListener(this);
            return recipesCellListFragment;
        }
    }

    @Override
    public BaseSearchOption getEmptySearchOption() {
        // Returns a product option in the replace flow and a recipe option otherwise, which keeps
        // the casts elsewhere valid.
        if(isProductReplaceFLow()) {
            return new ProductSearchOption();
        } else {
            return new RecipeSearchOption();
        }
    }

    @Override
    public String getHintText() {
        // The hint text is the recipe search hint in both modes.
        return getString(R.string.core_inputHint_searchRecipes);
    }

    @Override
    public BaseSearchOption getSearchOption() {
        // Returns a new, empty product option, whatever the mode.
        return new ProductSearchOption();
    }

    private void navigateToProductDetail(final ProductListItem listItem, int position, final String locationId) {
        // Passes the item's id, product type, list position and the location label given by the
        // caller.
        legacyUINavigation.getValue().navigateToProductDetail(this, listItem.getId(), listItem.getProductType(), position, locationId);
    }


    @Override
    public void onSetButtonClicked(final ProductListItem product) throws ShoppingListException {
        // Acts only if the product has retail-set products. All of them are added with tracking
        // labelled "recepten detail", and a snackbar shows how many were added. A
        // ShoppingListException propagates to the caller.
        if (!product.getRetailSetProducts().isEmpty()) {
            retailsSetHandler.getValue().addRetailSetProductsLegacy(product.getRetailSetProducts(), true, BasketTrackingLegacyHelper.createRetailSetInfo("recepten detail", product));
            RetailSetViewModel.Companion.showRetailSetAddedSnackbar(this, product.getRetailSetProducts().size());
        }
    }
}
