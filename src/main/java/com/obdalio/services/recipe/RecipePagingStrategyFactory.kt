/*
 * Builds the two RecipePagingStrategy kinds: a search strategy taking an optional query, title and
 * filter id, and a favourites one needing only the mapper from Recipe to list item.
 */
package com.obdalio.services.recipe

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.basketlegacy.domain.data.recipes.Recipe

interface RecipePagingStrategyFactory {
    fun getRecipePagingSearchStrategy(
        query: String? = null,
        title: String? = null,
        filterId: String? = null,
        viewModelMapper: (Recipe) -> ListItemViewModel,
    ): RecipePagingStrategy

    fun getRecipePagingFavoriteStrategy(
        viewModelMapper: (Recipe) -> ListItemViewModel,
    ): RecipePagingStrategy
}
