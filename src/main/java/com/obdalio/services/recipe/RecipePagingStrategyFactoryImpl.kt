/*
 * Builds recipe paging strategies for search and favourites. For search, Koin builds the whole
 * strategy from the given arguments. For favourites, the strategy is created directly and only its
 * repository comes from Koin.
 */
package com.obdalio.services.recipe

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.basketlegacy.domain.data.recipes.Recipe
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

/**
 * Resolves a [RecipePagingStrategy] from Koin, passing the search parameters and the
 * view model mapper as injection parameters.
 */
class RecipePagingStrategyFactoryImpl : RecipePagingStrategyFactory, KoinComponent {

    override fun getRecipePagingSearchStrategy(
        query: String?,
        title: String?,
        filterId: String?,
        viewModelMapper: (Recipe) -> ListItemViewModel
    ): RecipePagingStrategy {
        // Koin receives these arguments by position, so its definition must read query, title and
        // filterId in this order; the three share the type String?, so swapping them would still
        // compile.
        return get(
            parameters = {
                parametersOf(
                    query,
                    title,
                    filterId,
                    viewModelMapper
                )
            }
        )
    }

    override fun getRecipePagingFavoriteStrategy(
        viewModelMapper: (Recipe) -> ListItemViewModel
    ): RecipePagingStrategy {
        return RecipePagingFavoritesStrategy(
            viewModelMapper = viewModelMapper,
            recipeRepository = get()
        )
    }
}
