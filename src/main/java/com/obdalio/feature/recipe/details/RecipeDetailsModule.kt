/*
 * Koin module for recipe details. It holds a per-screen view model and tracker keyed by recipeId
 * and one shared content builder.
 */
package com.obdalio.feature.recipe.details

import com.obdalio.feature.recipe.analytics.details.RecipeDetailsScreenAnalyticsTracking
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val recipeDetailsModule = module {
    // recipeId comes from parametersOf in the fragment; Koin resolves the other six arguments from
    // the graph.
    viewModel { (recipeId: String) ->
        RecipeDetailsViewModel(get(), recipeId, get(), get(), get(), get(), get())
    }

    factory { (recipeId: String) -> RecipeDetailsScreenAnalyticsTracking(recipeId) }

    single {
        RecipeDetailContentBuilder(get())
    }
}
