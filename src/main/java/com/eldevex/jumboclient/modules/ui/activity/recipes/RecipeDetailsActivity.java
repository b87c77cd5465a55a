/*
 * Runs the recipe detail flow as a stack of detail fragments. It starts with a loading fragment
 * for the recipe id from the launch intent, then can push an ingredient selection screen, a
 * replacement product search for one ingredient, and a filter list over that search. The
 * ingredient being replaced is kept in a field and saved across recreation so the search's list
 * fragment can be built for it. Picking a product pops back toward the selection screen and, after
 * a short delay, asks that fragment to convert the ingredient. Filter changes show a toast and
 * later push the new filter into the search fragment found by tag.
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
import com.eldevex.jumboclient.modules.ui.fragment.filter.ReplaceSearchNavigationFilterFragment;
import com.eldevex.jumboclient.modules.ui.fragment.products.IOnProductSelectedListener;
import com.eldevex.jumboclient.modules.ui.fragment.products.ProductReplaceIngredientListFragment;
import com.eldevex.jumboclient.modules.ui.fragment.products.SetButtonInteractionListener;
import com.eldevex.jumboclient.modules.ui.fragment.recipes.RecipeDetailsFragment;
import com.eldevex.jumboclient.modules.ui.fragment.recipes.RecipeDetailsLoadingFragment;
import com.eldevex.jumboclient.modules.ui.fragment.recipes.SelectIngredientsFragment;
import com.obdalio.base.core.Text;
import com.obdalio.basketlegacy.domain.data.products.BaseSearchOption;
import com.obdalio.basketlegacy.domain.data.products.ProductSearchOption;
import com.obdalio.basketlegacy.domain.data.products.SLIProduct;
import com.obdalio.basketlegacy.domain.data.recipes.Ingredient;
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

public class RecipeDetailsActivity extends BaseDetailActivity implements
    RecipeDetailsFragment.RecipeDetailsFragmentListener,
    SelectIngredientsFragment.IIngredientsListener,
    FilterFragment.FilterFragmentListener,
    IOnProductSelectedListener,
    IListItemFragmentProvider<Fragment>,
    ReplaceSearchNavigationFilterFragment.SearchDetailListener, SetButtonInteractionListener {
  /**
   * Tag checked in onIncreaseClick; if a fragment with it is present, it is popped before
   * returning to the selection screen.
   */
  private static final String PRODUCT_DETAILS_FRAGMENT = "product_details_fragment";
  private static final String RECIPE_ID_KEY = "recipe_id";
  private static final String BUNDLE_INGREDIENT = "BUNDLE_INGREDIENT";

  private final Lazy<LegacyUINavigation> legacyUINavigation = KoinJavaComponent.inject(LegacyUINavigation.class);
  private final Lazy<RetailsSetHandler> retailsSetHandler = KoinJavaComponent.inject(RetailsSetHandler.class);

  /**
   * Ingredient currently being replaced; set in onReplaceIngredient, read by getListFragment, and
   * written to the saved state so a recreated activity can still build the list fragment.
   */
  private Ingredient ingredient;
  /**
   * True from onIncreaseClick until its delayed conversion runs, so onProductSelected does not
   * open product details during that window.
   */
  private boolean animateConvertIngredient = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The fragment manager restores the fragment stack on recreation, so adding the loading
    // fragment again would duplicate it; only the ingredient field needs restoring.
    if(savedInstanceState == null){
      addRecipeDetailsFragment();
    }else{
      ingredient = savedInstanceState.getParcelable(BUNDLE_INGREDIENT);
    }
  }

  protected void addRecipeDetailsFragment() {
    // If the intent lacks the extra, getStringExtra returns null and that null is passed to the
    // fragment.
    addDetailNavigationFragment(RecipeDetailsLoadingFragment.newInstance(
        getIntent().getStringExtra(RECIPE_ID_KEY)));
  }

  @Override
  public void addToShoppingList(String recipeId, String title, ArrayList<Ingredient> ingredients) {
    // onIncreaseClick finds this fragment with the same tag string, so the two must stay equal.
    addDetailNavigationFragment(SelectIngredientsFragment.newInstance(recipeId, title, ingredients),
        "select_ingredients_fragment");
  }

  @Override
  public void onAddIngredientsToShoppingList() {
    onBackPressed();
  }

  @Override
  public void onReplaceIngredient(Ingredient ingredient) {
    // The search query is simply the ingredient's name; only that string reaches the search
    // fragment.
    ProductSearchOption productSearchOption = new ProductSearchOption();
    productSearchOption.setSearchQuery(ingredient.getName());
    // Stored before the search is pushed so getListFragment can hand it to the replacement list.
    this.ingredient = ingredient;

    // filterSelectedSuccessfully looks the search up by this tag, so the strings must match.
    addDetailNavigationFragment(
        ReplaceSearchNavigationFilterFragment.newInstance(productSearchOption.getSearchQuery()),
        "ingredient_replace_fragment_tag");
  }

  @Override
  public BaseSearchOption getEmptySearchOption() {
    return new ProductSearchOption();
  }

  @Override
  public void onFilterButtonClicked(BaseSearchOption baseSearchOption, List<FilterGroupItem> list) {
    // The cast requires the option to be a ProductSearchOption, as getEmptySearchOption creates;
    // any other subtype throws ClassCastException.
    ProductFilterListFragment productFilterListFragment =
        ProductFilterListFragment.newInstance((ProductSearchOption) baseSearchOption, list);
    productFilterListFragment.setListener(
        new ProductFilterListFragment.ProductFilterListFragmentListener() {
          @Override
          public void onFilterAdded(ProductSearchOption productSearchOption) {
            // All three callbacks differ only in the message; each goes through the same delayed
            // apply path in showToastMessage.
            showToastMessage(productSearchOption, getString(R.string.core_label_filterAdded));
          }

          @Override
          public void onFilterRemoved(ProductSearchOption productSearchOption) {
            showToastMessage(productSearchOption, getString(R.string.core_label_filterRemoved));
          }

          @Override
          public void onFiltersCleared(ProductSearchOption productSearchOption) {
            showToastMessage(productSearchOption,
                getString(R.string.core_label_allFiltersRemoved));
          }
        });

    addDetailNavigationFragment(productFilterListFragment);
  }

  private void filterSelectedSuccessfully(ProductSearchOption searchOption) {
    ReplaceSearchNavigationFilterFragment existingFragment =
        (ReplaceSearchNavigationFilterFragment)getSupportFragmentManager()
        .findFragmentByTag("ingredient_replace_fragment_tag");
    // If the replacement search is no longer present, nothing is applied and the filter screen
    // stays open.
    if(existingFragment != null) {
      // The offset goes back to 0 so results under the new filters start from the first item.
      searchOption.setOffset(0);
      existingFragment.updateFilters(searchOption);
      // Closes the filter list to reveal the updated search.
      onBackPressed();
    }
  }

  private void showToastMessage(ProductSearchOption productSearchOption, String text) {
    SnackbarExtensionsKt.showConfirmToast(this, Text.Companion.of(text));

    // The filter is applied 700 ms after the toast appears, on the looper of the calling thread.
    new Handler(Looper.myLooper()).postDelayed(
        () -> filterSelectedSuccessfully(productSearchOption), 700);
  }


  @Override
  public void onAmountChanged(ProductListItem productListItem, int originalAmount,
      boolean needScroll) {

  }

  @Override
  public void onProductSelected(ProductListItem productListItem, int position) {
    // Boolean is used to determine if this method is called from onIncreaseClick or actually
    // just the product detail needs to be shown.
    if(!animateConvertIngredient) {
      // Product details open through the injected navigation with the list position and a fixed
      // source label.
      addProductDetailFragment(productListItem, position, "recepten detail");
    }
  }

  public void onDecreaseClick(ProductListItem productListItem) {

  }

  @Override
  public void onIncreaseClick(ProductListItem productListItem) {
    // Handle all animations and operations (add ingredient) here
    animateConvertIngredient = true;

    // Popped synchronously so the back press that follows acts on the screen beneath the detail
    // fragment.
    if (getSupportFragmentManager().findFragmentByTag(PRODUCT_DETAILS_FRAGMENT) != null) {
      getSupportFragmentManager().popBackStackImmediate();
    }
    // Show 'select ingredients' fragment
    onBackPressed();

    // After 300 ms the selection fragment is fetched by its tag; the flag is cleared only at the
    // end of this runnable.
    new Handler(Looper.myLooper()).postDelayed(() -> {
      // Ask fragment to convert the ingredient into the selected product
      SelectIngredientsFragment fragment =
          (SelectIngredientsFragment) getSupportFragmentManager()
              .findFragmentByTag("select_ingredients_fragment");

      // The chosen list item is wrapped as an SLIProduct for the conversion.
      fragment.convertIngredient(new SLIProduct(productListItem));

      animateConvertIngredient = false;
    }, 300);
  }

  @Override
  public void onPriceDisclaimerClicked() {
    legacyUINavigation.getValue().navigateToPriceDisclaimer(this);
  }

  private void addProductDetailFragment(ProductListItem productListItem, int position, String source){
    legacyUINavigation.getValue().navigateToProductDetail(this, productListItem.getId(),
        productListItem.getProductType(), position, source);
  }

  @Override
  public Fragment getListFragment(BaseSearchOption baseSearchOption) {
    // Pairs the search option with the stored ingredient, cast the same way as in
    // onFilterButtonClicked.
    return ProductReplaceIngredientListFragment.newInstance((ProductSearchOption) baseSearchOption, ingredient);
  }

  @Override
  public String getHintText() {
    return getString(R.string.core_inputHint_addProducts);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Read back in onCreate whenever savedInstanceState is non-null.
    outState.putParcelable(BUNDLE_INGREDIENT, ingredient);
  }

  @Override
  public void onSetButtonClicked(ProductListItem productListItem)
      throws ShoppingListException {
    // Only items with retail set products do anything; the snackbar reports how many set products
    // were added, using the same source label as product details.
    if (!productListItem.getRetailSetProducts().isEmpty()) {
      retailsSetHandler.getValue().addRetailSetProductsLegacy(
          productListItem.getRetailSetProducts(),
          true,
          BasketTrackingLegacyHelper.createRetailSetInfo(
              "recepten detail", productListItem
          )
      );
      RetailSetViewModel.Companion.showRetailSetAddedSnackbar(
          this, productListItem.getRetailSetProducts().size()
      );
    }
  }

  /**
   * Puts the recipe id under the key addRecipeDetailsFragment reads.
   */
  public static Intent getActivityIntent(Context context, String recipeId) {
    Intent intent = new Intent(context, RecipeDetailsActivity.class);
    intent.putExtra(RECIPE_ID_KEY, recipeId);
    return intent;
  }
}
