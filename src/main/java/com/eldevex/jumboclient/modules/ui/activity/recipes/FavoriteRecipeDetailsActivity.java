/*
 * Opens recipe details for a Recipe object carried in the intent. It overrides the parent's
 * fragment hook so that the details fragment is a favourite-loading fragment built from that
 * recipe, rather than from a lookup.
 */
package com.eldevex.jumboclient.modules.ui.activity.recipes;

import android.content.Context;
import android.content.Intent;

import com.eldevex.jumboclient.modules.ui.fragment.recipes.RecipeDetailsFavouriteLoadingFragment;
import com.obdalio.basketlegacy.domain.data.recipes.Recipe;

/**
 * A subclass implementation of the RecipeDetailsActivity class allowing to launch
 * favorited recipe details with the provided Recipe object.
 */
public class FavoriteRecipeDetailsActivity extends RecipeDetailsActivity {


    private static final String RECIPE_KEY = "recipe";

    /**
     * Starts the activity right away from the given context; the recipe goes in as a Parcelable
     * extra under RECIPE_KEY.
     */
    public static void startActivity(Context context, Recipe recipe) {
        Intent intent = new Intent(context, FavoriteRecipeDetailsActivity.class);
        intent.putExtra(RECIPE_KEY, recipe);
        context.startActivity(intent);
    }

    @Override
    protected void addRecipeDetailsFragment() {
        // Reads the recipe back under the same key; if the extra is missing, null is passed to the
        // fragment.
        addDetailNavigationFragment(RecipeDetailsFavouriteLoadingFragment.newInstance((Recipe) getIntent().getParcelableExtra(RECIPE_KEY)));
    }
}
