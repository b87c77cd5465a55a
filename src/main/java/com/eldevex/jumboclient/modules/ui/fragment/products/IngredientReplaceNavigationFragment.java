/*
 * Subclass of ProductReplaceNavigationFragment that shows an IngredientReplaceFragment for a
 * search option and a recipe ingredient. Both search and updateFilters replace the container
 * content with a new IngredientReplaceFragment built from the option passed in and the ingredient
 * kept in the arguments, and neither reads the restorable flag.
 */
package com.eldevex.jumboclient.modules.ui.fragment.products;

import android.os.Bundle;

import com.obdalio.basketlegacy.domain.data.products.ProductSearchOption;
import com.obdalio.basketlegacy.domain.data.recipes.Ingredient;
import com.obdalio.legacy.ui.R;

public class IngredientReplaceNavigationFragment extends ProductReplaceNavigationFragment {

    private static final String EXTRA_INGREDIENT = "extra_ingredient";

    public static IngredientReplaceNavigationFragment newInstance(ProductSearchOption searchOption, Ingredient ingredient) {
        IngredientReplaceNavigationFragment fragment = new IngredientReplaceNavigationFragment();

        Bundle args = new Bundle();
        args.putParcelable("product_search_option_key", searchOption);
        // The ingredient is kept in the arguments so each new search or filter update can rebuild
        // the child with it.
        args.putParcelable(EXTRA_INGREDIENT, ingredient);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void search(ProductSearchOption searchOption, boolean restorable) {
        Ingredient ingredient = getArguments().getParcelable(EXTRA_INGREDIENT);

        IngredientReplaceFragment fragment = IngredientReplaceFragment.newInstance(searchOption, ingredient);
        // commitAllowingStateLoss lets the replacement go ahead even after state has been saved.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.detail_navigation_fragment_container, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void updateFilters(ProductSearchOption filterSearchOption, boolean restorable) {
        Ingredient ingredient = getArguments().getParcelable(EXTRA_INGREDIENT);

        IngredientReplaceFragment fragment = IngredientReplaceFragment.newInstance(filterSearchOption, ingredient);
        // A filter change builds a fresh child from the new option instead of updating the current
        // one.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.detail_navigation_fragment_container, fragment)
                .commitAllowingStateLoss();
    }
}
