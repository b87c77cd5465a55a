/*
 * Loads one recipe by id through a restarted loader, moves a content-state view through busy,
 * empty, error and content states, and on success stores the recipe with setRecipe and adds a
 * recipe details child fragment. The id comes from the arguments written by newInstance and is
 * read in onViewCreated, which runs before onActivityCreated starts the first fetch.
 * getToolBarContent builds the detail toolbar: title, favorite button, share and close actions.
 * The share and close actions read whatever recipe is stored at tap time. The analytics tracker is
 * created lazily from the stored recipe's name, so its first use has to come after a recipe has
 * been set.
 */
package com.eldevex.jumboclient.modules.ui.fragment.recipes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.jumboclient.application.tabnavigation.fragment.DetailToolbarProvider;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateInterface;
import com.eldevex.jumboclient.modules.domain.dao.recipes.RecipeSearchDao;
import com.obdalio.account.domain.dao.AccountDao;
import com.obdalio.base.firebase.BaseEventComponent;
import com.obdalio.basketlegacy.domain.data.recipes.Recipe;
import com.obdalio.feature.recipes.analytics.RecipeDetailsScreenAnalyticsTracking;
import com.obdalio.legacy.ui.R;

import kotlin.Lazy;

import org.koin.core.parameter.ParametersHolderKt;
import org.koin.java.KoinJavaComponent;

@Deprecated
public class RecipeDetailsLoadingFragment extends RecipeDetailBaseFragment implements DetailToolbarProvider {
    /**
     * Argument key that newInstance writes and onViewCreated reads.
     */
    private static final String RECIPE_ID_KEY = "recipe_id";
    /**
     * Tag of the details child fragment, used to avoid adding it a second time.
     */
    private static final String FRAGMENT_TAG = "recipe_details";


    private String recipeId;

    private JumboContentStateInterface contentStateView;
    /**
     * Inflated once by getToolBarContent and reused afterwards; while it is null, a successful
     * load skips the favorite check.
     */
    private View toolBarView;

    /**
     * The parameter lambda runs only on the first getValue(), taking the recipe name at that
     * moment, so getRecipe() must already be non-null then.
     */
    private final Lazy<RecipeDetailsScreenAnalyticsTracking> screenAnalyticsTracking = KoinJavaComponent.inject(
            RecipeDetailsScreenAnalyticsTracking.class,
            null,
            () -> ParametersHolderKt.parametersOf(getRecipe().getName())
    );

    public RecipeDetailsLoadingFragment() {
        super();
    }

    /**
     * The id travels in the fragment arguments, which Android restores when it recreates the
     * fragment.
     */
    public static RecipeDetailsLoadingFragment newInstance(String recipeId) {
        RecipeDetailsLoadingFragment recipeDetailsFragment = new RecipeDetailsLoadingFragment();
        Bundle args = new Bundle();
        args.putString(RECIPE_ID_KEY, recipeId);
        recipeDetailsFragment.setArguments(args);
        return recipeDetailsFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.recipe_details_loading_fragment, container, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Expects the arguments set by newInstance.
        recipeId = getArguments().getString(RECIPE_ID_KEY);
        setUpViewModel(recipeId);

        contentStateView = view.findViewById(R.id.recipe_loading_content_state);
        // Retrying from the content-state view starts a fresh load.
        contentStateView.setContentListener(this::fetchData);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tracker is never created before a recipe exists; if the recipe arrives after resume,
        // no screen event is sent from here.
        if (getRecipe() != null) {
            screenAnalyticsTracking.getValue().trackScreen();
        }
    }

    @Override
    public void onDestroyView() {
        // Drops the reference to the destroyed view; loader callbacks that arrive later still use
        // this field.
        contentStateView = null;
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // By this point onViewCreated has set recipeId and contentStateView, which the loader and
        // its callbacks need.
        fetchData();
    }

    public void fetchData() {
        LoaderManager loaderManager = getLoaderManager();

        // restartLoader with id 0 replaces any earlier loader with that id, so both the first load
        // and every retry request the recipe again.
        loaderManager.restartLoader(0, null, new JumboBaseLoaderResultHandler<Recipe>() {
            @Override
            public JumboBaseLoader<Recipe> onCreateBaseLoader() {
                return new JumboBaseLoader<Recipe>(getActivity()) {

                    // Asks the recipe dao for the details with this loader as the result handler,
                    // then shows the busy state.
                    @Override
                    protected void onStartLoading(ThreadingManager.CafTaskResultHandler<Recipe> child) {
                        ((RecipeSearchDao) KoinJavaComponent.get(RecipeSearchDao.class)).getDetails(recipeId, this);
                        contentStateView.setBusyState();
                    }
                };
            }

            @Override
            public void onLoaderTaskSuccess(Recipe data) {
                // Stored first so that getRecipe(), the toolbar actions and the tracker see the
                // new recipe.
                setRecipe(data);

                if (getRecipe() == null) {
                    // A successful call that returns no recipe shows the empty state without a
                    // message.
                    contentStateView.setEmptyState(null);
                } else {
                    contentStateView.setContentState();
                    if (toolBarView != null) {
                        checkIfRecipeIsInFavoriteList();
                    }

                    // Built on every success but used only when no child with the tag exists yet.
                    Fragment details = RecipeDetailsFragment.newInstance(getRecipe());

                    FragmentManager manager = getChildFragmentManager();
                    Fragment fragment = manager.findFragmentByTag(FRAGMENT_TAG);
                    // On a later success an existing child is kept, so it is not refreshed with
                    // the new recipe.
                    if (fragment == null) {
                        FragmentTransaction transaction = manager.beginTransaction();
                        transaction.add(R.id.recipe_details_data_fragment_container, details, FRAGMENT_TAG);
                        // Allows the add even after the state has been saved; the transaction may
                        // then be lost on restore.
                        transaction.commitAllowingStateLoss();
                    }
                }
            }

            @Override
            public void onLoaderTaskFailed(CafException exception) {
                // The retry listener set in onViewCreated calls fetchData again.
                contentStateView.setErrorState(exception);
            }
        });
    }

    /**
     * Inflates the toolbar only once, but rebinds the title, the favorite button and both
     * listeners on every call. The favorite group is shown only for a logged-in account.
     */
    @Override
    public View getToolBarContent(Context context, ViewGroup container, View toolbarView) {
        if(toolBarView == null){
            toolBarView = LayoutInflater.from(context).inflate(R.layout.detail_navigation_actions_view, container, false);
        }
        TextView title = toolBarView.findViewById(R.id.toolbar_title);
        title.setText(R.string.recipes_screenTitle_detailPage);
        setBtnFavorites(toolBarView.findViewById(R.id.btn_favorite));

        View shareBtn = toolBarView.findViewById(R.id.iv_share);
        shareBtn.setOnClickListener(v -> {
            Recipe recipe = getRecipe();
            // Sharing needs a loaded recipe with a non-empty web URL and name; otherwise the case
            // is sent to Crashlytics and nothing is shared.
            if (recipe != null && !recipe.getWebUrl().isEmpty() && !recipe.getName().isEmpty()) {
                String link = getString(R.string.recipe_share_text, recipe.getName(), recipe.getWebUrl());

                Intent i = new Intent();
                i.setAction(Intent.ACTION_SEND);
                i.putExtra(Intent.EXTRA_TEXT, link);
                i.setType("text/plain");

                screenAnalyticsTracking.getValue().trackShareRecipe(recipeId);
                // The share text also serves as the chooser title.
                startActivity(Intent.createChooser(i, link));

            } else {
                FirebaseCrashlytics.getInstance().recordException(new ShareRecipeException(recipe));
            }
        });

        // The close button is looked up in the host activity's layout, not in the toolbar view.
        requireActivity().findViewById(R.id.close_button).setOnClickListener(v -> {
            // Removing the listener first makes a second tap do nothing, so the close event and
            // finish run only once.
            v.setOnClickListener(null);
            Recipe recipe = getRecipe();

            if (recipe != null) {
                screenAnalyticsTracking.getValue().trackClose(
                        recipe.getName(),
                        BaseEventComponent.Values.ICON, false
                );
            }

            // The activity is finished only when the view's context is an Activity.
            if (v.getContext() instanceof Activity) {
                ((Activity) v.getContext()).finish();
            }
        });

        AccountDao accountDao = KoinJavaComponent.get(AccountDao.class);
        // Login is checked each time the toolbar content is requested, so the favorite group
        // follows the current account state.
        if (accountDao.isLoggedIn()) {
            toolBarView.findViewById(R.id.group_favorite).setVisibility(View.VISIBLE);
            setupFavoriteButton();
        } else {
            toolBarView.findViewById(R.id.group_favorite).setVisibility(View.GONE);
        }
        return toolBarView;
    }

    @Override
    public void trackFavoriteUpdated(boolean isFavorite) {
        Recipe recipe = getRecipe();
        // Reports the favorite change with the stored recipe's id, name and course.
        screenAnalyticsTracking.getValue().trackUpdateFavoriteRecipe(
                isFavorite,
                recipe.getId(),
                recipe.getName(),
                recipe.getCourse()
        );
    }

    @Override
    public View getOverlayContent(Context context, ViewGroup container, View toolbarView) {
        // This screen has no overlay content.
        return null;
    }
}
