/*
 * Wires the recipe feature into Koin so its objects are built lazily when first requested rather
 * than at startup. The web service is built from the shared OkHttp client, a recipe-specific Moshi
 * and the UX API base URL. The REST data source wraps that service, and the repository combines it
 * with a GraphQL data source. Paging search strategies are built fresh on each request and draw on
 * the singleton repository.
 */
package com.obdalio.services.recipe

import com.obdalio.network.client.createWebService
import com.obdalio.services.network.config.NetworkConfig
import com.obdalio.services.recipe.datasource.RecipeDataSource
import com.obdalio.services.recipe.datasource.RecipeGraphQlDataSource
import com.obdalio.services.recipe.datasource.RecipeRestfulDataSource
import com.squareup.moshi.Moshi
import org.koin.core.qualifier.named
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.basketlegacy.domain.data.recipes.Recipe
import org.koin.dsl.module

/**
 * Resolving the web service fails unless a Moshi is bound under this name.
 */
const val RECIPE_MOSHI_QUALIFIER = "recipe"

val recipeServiceModule = module(createdAtStart = false) {

    // Bound under the inferred RecipeService type, so the untyped service lookups below resolve to
    // this instance.
    single {
        val recipeMoshi: Moshi = get(named(RECIPE_MOSHI_QUALIFIER))
        createWebService(
            okHttpClient = get(),
            moshi = recipeMoshi,
            baseUrl = get<NetworkConfig>().uxApiBaseUrl,
            clazz = RecipeService::class.java
        )
    }
    single<RecipeRepository> {
        RecipeRepositoryImpl(
            restfulDataSource = get<RecipeRestfulDataSource>(),
            recipeDataSource = get<RecipeDataSource>()
        )
    }
    single<RecipeCategoryRepository> {
        RecipeCategoryRepositoryImpl(
            recipeService = get()
        )
    }
    // Resolving this needs an Apollo client bound in the container.
    single<RecipeDataSource> {
        RecipeGraphQlDataSource(
            apolloClient = get()
        )
    }
    single {
        RecipeRestfulDataSource(
            service = get(),
        )
    }
    // Factory, so every get builds a new strategy. Callers must pass query, title, filterId
    // and viewModelMapper as parameters in this order.
    factory<RecipePagingStrategy> { (query: String?, title: String?, filterId: String?, viewModelMapper: (Recipe) -> ListItemViewModel) ->
        RecipePagingSearchStrategy(
            query = query,
            title = title,
            filterId = filterId,
            viewModelMapper = viewModelMapper,
            recipeRepository = get()
        )
    }
    factory<RecipePagingStrategyFactory> {
        RecipePagingStrategyFactoryImpl()
    }
}
