/*
 * Registers the recipe feature's view models and helper objects with Koin, so screens can obtain
 * them with their dependencies filled in. Each get() is resolved from the Koin graph when the
 * instance is created. Definitions that take destructured parameters need the caller to supply
 * those values at injection time. Trackers and the paging source are factories, so every request
 * builds a fresh instance.
 */
package com.obdalio.feature.recipe

import com.obdalio.feature.recipe.analytics.RecipeCategoryDetailsScreenTracking
import com.obdalio.feature.recipe.analytics.RecipeCategoryNameScreenTracking
import com.obdalio.feature.recipe.analytics.RecipeFilterResultScreenTracking
import com.obdalio.feature.recipe.analytics.RecipeOverviewScreenTracking
import com.obdalio.feature.recipe.analytics.SelectRecipeCategoryScreenTracking
import com.obdalio.feature.recipe.category.RecipeCategoryDetailsState
import com.obdalio.feature.recipe.category.RecipeCategoryDetailsViewModel
import com.obdalio.feature.recipe.category.RecipeCategoryNameState
import com.obdalio.feature.recipe.category.RecipeCategoryNameViewModel
import com.obdalio.feature.recipe.category.SelectRecipeCategoryState
import com.obdalio.feature.recipe.category.SelectRecipeCategoryViewModel
import com.obdalio.feature.recipe.cookbook.CookBookViewModel
import com.obdalio.feature.recipe.cookbook.RecipeCategoriesPagingSource
import com.obdalio.feature.recipe.ingredients.SelectIngredientsViewModel
import com.obdalio.feature.recipe.overview.RecipeOverviewViewModel
import com.obdalio.feature.recipe.rating.RecipeRatingViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val recipeModule = module {

    // The viewModel DSL scopes each instance to the requesting ViewModelStoreOwner, so it survives
    // configuration changes instead of being rebuilt on every injection.
    viewModel {
        RecipesMainViewModel(accountDao = get())
    }

    viewModel {
        RecipeOverviewViewModel(
            aemRepository = get(),
            sharedPreferences = get(),
            recipeOverviewScreenTracking = get(),
            accountDao = get(),
        )
    }

    viewModel {
        CookBookViewModel(repository = get())
    }

    // The state is read from the parameters the caller passes at injection, so the screen must
    // supply a RecipeCategoryNameState or resolution fails.
    viewModel { (state: RecipeCategoryNameState) ->
        RecipeCategoryNameViewModel(
            initialScreenState = state,
            recipeCategoryRepository = get(),
            screenTracking = get(),
        )
    }

    viewModel { (state: SelectRecipeCategoryState) ->
        SelectRecipeCategoryViewModel(
            initialScreenState = state,
            recipeCategoryRepository = get(),
            selectRecipeCategoryScreenTracking = get(),
        )
    }

    viewModel { (state: RecipeCategoryDetailsState) ->
        RecipeCategoryDetailsViewModel(
            initialScreenState = state,
            recipeCategoryRepository = get(),
            recipeCategoryDetailsScreenTracking = get(),
        )
    }

    // Parameters are destructured by position, so the caller must pass the Int score first and the
    // String id second.
    viewModel { (ratingScore: Int, recipeId: String) ->
        RecipeRatingViewModel(
            currentRating = ratingScore,
            recipeId = recipeId,
            ratingRepository = get(),
        )
    }

    viewModel {
        SelectIngredientsViewModel(
            savedStateHandle = get(),
            shoppingListRepository = get(),
            basketRepository = get(),
            sliTracker = get(),
            shoppingModeState = get(),
            recipesConfigFactory = get(),
        )
    }

    // Being factories, these trackers are never shared: each view model that asks for one gets its
    // own instance.
    factory { RecipeOverviewScreenTracking() }
    factory { RecipeFilterResultScreenTracking() }
    factory { RecipeCategoryNameScreenTracking() }
    factory { RecipeCategoryDetailsScreenTracking() }
    factory { SelectRecipeCategoryScreenTracking() }

    // The callback comes from the caller's parameters and is not in the graph, so it must be
    // passed whenever this source is resolved.
    factory { (onInitialResult: (Int) -> Unit) ->
        RecipeCategoriesPagingSource(
            repository = get(),
            onInitialResult = onInitialResult,
        )
    }
}
