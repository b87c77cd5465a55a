/*
 * Hosts recipe details in a container and supplies the toolbar for the detail screen. The recipe
 * in the arguments is passed to the base class's setUpViewModel and setRecipe, and is handed to a
 * RecipeDetailsFragment child that is added once under a fixed tag. The toolbar is inflated once
 * and reused; it wires favourites, sharing and the title, and shows the favourite group only to
 * logged-in accounts. Analytics for favourites and sharing go through a tracker built from the
 * recipe name.
 */
package com.eldevex.jumboclient.modules.ui.fragment.recipes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.eldevex.jumboclient.application.tabnavigation.fragment.DetailToolbarProvider;
import com.eldevex.jumboclient.modules.ui.view.CheckableImageView;
import com.obdalio.account.domain.dao.AccountDao;
import com.obdalio.basketlegacy.domain.data.recipes.Recipe;
import com.obdalio.feature.recipes.analytics.RecipeDetailsScreenAnalyticsTracking;
import com.obdalio.legacy.ui.R;

import kotlin.Lazy;

import org.koin.core.parameter.ParametersHolderKt;
import org.koin.java.KoinJavaComponent;

@Deprecated
public class RecipeDetailsFavouriteLoadingFragment extends RecipeDetailBaseFragment implements DetailToolbarProvider {

    private static final String RECIPE_KEY ="recipe";
    /**
     * Tag used to look up the child, so that it is not added a second time.
     */
    private static final String FRAGMENT_TAG = "recipe_details";

    /**
     * Built in getToolBarContent and null until the host asks for the toolbar; onViewCreated
     * checks it before refreshing the favourite state.
     */
    private View toolBarView;
    /**
     * The parameter lambda runs when getValue is first called, so getRecipe must already return
     * the recipe by then; setRecipe runs in onViewCreated.
     */
    private final Lazy<RecipeDetailsScreenAnalyticsTracking> screenAnalyticsTracking =
            KoinJavaComponent.inject(RecipeDetailsScreenAnalyticsTracking.class, null,
                    () -> ParametersHolderKt.parametersOf(getRecipe().getName()));



    public static RecipeDetailsFavouriteLoadingFragment newInstance(Recipe recipe){
        RecipeDetailsFavouriteLoadingFragment fragment = new RecipeDetailsFavouriteLoadingFragment();
        Bundle args = new Bundle();
        args.putParcelable(RECIPE_KEY, recipe);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.recipe_details_loading_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        //initialize recipe object by the preview data passed to the fragment
        Recipe recipe = requireArguments().getParcelable(RECIPE_KEY);
        // The recipe must be present in the arguments, because getId is called on it directly.
        setUpViewModel(recipe.getId());

        setRecipe(recipe);

        // getToolBarContent may already have run before the view was created; in that case the
        // favourite state is refreshed here, otherwise getToolBarContent refreshes it itself.
        if(toolBarView != null) {
            checkIfRecipeIsInFavoriteList();
        }

        //load fragment with the recipe preview data
        if (savedInstanceState == null) {
            // Runs only on first creation, because after recreation the child FragmentManager
            // restores the child itself; the tag check also keeps it from being added twice.
            Fragment fragment = RecipeDetailsFragment.newInstance(recipe);

            FragmentManager fragmentManager = getChildFragmentManager();
            if (fragmentManager.findFragmentByTag(FRAGMENT_TAG) == null) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(R.id.recipe_details_data_fragment_container, fragment, FRAGMENT_TAG);
                // Unlike commit, this does not throw if the host state was already saved, though
                // the add may then be lost.
                transaction.commitAllowingStateLoss();
            }
        }
    }


    @Override
    public void trackFavoriteUpdated(final boolean isFavoriteRecipe) {
        final Recipe recipe = getRecipe();
        // Reports the new favourite flag together with the recipe's id, name and course.
        screenAnalyticsTracking.getValue().trackUpdateFavoriteRecipe(isFavoriteRecipe, recipe.getId(), recipe.getName(), recipe.getCourse());
    }

    @Override
    public View getToolBarContent(Context context, ViewGroup container, View navigationFragmentContent) {

        // Inflated once; later calls reuse the same view but still re-bind its listeners and
        // refresh the favourite state.
        if(toolBarView == null) {
            toolBarView = LayoutInflater.from(context).inflate(R.layout.detail_navigation_actions_view, container, false);

        }


        setBtnFavorites((CheckableImageView) toolBarView.findViewById(R.id.btn_favorite));
        checkIfRecipeIsInFavoriteList();



        toolBarView.findViewById(R.id.iv_share).setOnClickListener(v -> {
            Recipe rec = getRecipe();
            // Sharing needs a recipe with a non-empty web URL and a non-empty name; the text
            // combines both and is also used as the chooser title. Otherwise a
            // ShareRecipeException carrying the recipe is recorded to Crashlytics and no chooser
            // opens.
            if (rec != null && !rec.getWebUrl().isEmpty() && !rec.getName().isEmpty()) {

                String recipe = getString(R.string.recipe_share_text, rec.getName(), rec.getWebUrl());

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, recipe);
                sendIntent.setType("text/plain");

                screenAnalyticsTracking.getValue().trackShareRecipe(rec.getId());
                startActivity(Intent.createChooser(sendIntent, recipe));
            } else {
                FirebaseCrashlytics.getInstance().recordException(new ShareRecipeException(rec));
            }
        });

        //set title of navigation-Fragment
        ((TextView) toolBarView.findViewById(R.id.toolbar_title)).setText(R.string.recipes_screenTitle_detailPage);

        AccountDao accountDao = KoinJavaComponent.get(AccountDao.class);
        // The favourite group is shown, and setupFavoriteButton called, only for a logged-in
        // account; otherwise the whole group is hidden.
        if (accountDao.isLoggedIn()) {
            toolBarView.findViewById(R.id.group_favorite).setVisibility(View.VISIBLE);
            setupFavoriteButton();

        } else {
            toolBarView.findViewById(R.id.group_favorite).setVisibility(View.GONE);
        }

        return toolBarView;
    }

    @Override
    public View getOverlayContent(Context context, ViewGroup container, View navigationFragmentContent) {
        // No overlay for this screen.
        return null;
    }
}
