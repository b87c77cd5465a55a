/*
 * Shows the favourite recipes screen by placing a FavoriteRecipesFragment into the recipe
 * container of the recipes layout. The fragment is added only when none with its tag exists yet.
 */
package com.eldevex.jumboclient.modules.ui.activity.recipes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.eldevex.jumboclient.R;
import com.eldevex.jumboclient.application.tabnavigation.activity.BaseShoppingListActivity;
import com.eldevex.jumboclient.modules.ui.fragment.recipes.FavoriteRecipesFragment;

public class FavoriteRecipesActivity extends BaseShoppingListActivity {

    // tags for fragment
    private static final String FRAGMENT_TAG = "favorite_recipes_fragment";


    /**
     * Get Intent for starting favorite recipes module
     * 
     * @param context
     * @return
     */
    public final static Intent getIntentToStartActivity(Context context){
        final Intent intent = new Intent(context, FavoriteRecipesActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.recipes_activity);
        setTitle(R.string.recipes_screenTitle_favouriteRecipes);
        FragmentManager fragmentManager = getSupportFragmentManager();

        // After recreation the fragment manager restores the tagged fragment itself, so this
        // lookup finds it and prevents a second copy in the container.
        Fragment cartFragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if(cartFragment == null){
            
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            // The tag used here must match FRAGMENT_TAG, or the lookup above would miss the
            // restored fragment.
            fragmentTransaction.add(R.id.recipe_fragment_container, new FavoriteRecipesFragment(), FRAGMENT_TAG);
            fragmentTransaction.commit();
        }
    }

}
