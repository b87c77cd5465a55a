/*
 * Exposes the user's favourite recipes as paged list items, plus their total count, for a screen
 * to observe. On construction it starts collecting a paging stream from the repository, built with
 * a favourites strategy that maps each Recipe to a list item. Each page snapshot replaces the
 * state flow value and clears the loading flag. onInitialRecipeResult, passed to the repository,
 * stores the result's total as the count.
 */
package com.obdalio.feature.recipe.favorites

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.basketlegacy.domain.data.recipes.Recipe
import com.obdalio.feature.recipe.analytics.RecipeFilterResultScreenTracking
import com.obdalio.feature.recipe.analytics.RecipeScreenTracker
import com.obdalio.feature.recipe.lister.RecipeListerListItemViewModel
import com.obdalio.services.recipe.RecipePagingStrategyFactory
import com.obdalio.services.recipe.RecipeRepository
import com.obdalio.services.recipe.data.RecipeSearchResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class FavoriteRecipesViewModel(
    private val recipeRepository: RecipeRepository,
    override val analyticsTracker: RecipeFilterResultScreenTracking,
    private val recipePagingStrategyFactory: RecipePagingStrategyFactory
) : CoroutineBaseViewModel(), RecipeScreenTracker<RecipeFilterResultScreenTracking> {

    private val _pagingDataFlow = MutableStateFlow<PagingData<ListItemViewModel>>(PagingData.empty())

    /**
     * This stays -1 until onInitialRecipeResult stores a total, so it is distinct from any real
     * count.
     */
    private val _recipesCount = MutableStateFlow(-1)

    val pagingDataFlow: StateFlow<PagingData<ListItemViewModel>> = _pagingDataFlow.asStateFlow()

    val recipesCount = _recipesCount.asStateFlow()

    init {
        launch {
            retrieveRecipes()
        }
    }

    private suspend fun retrieveRecipes() {
        setLoading(true)
        // cachedIn keeps loaded pages for later collectors within viewModelScope. collectLatest
        // cancels handling of an older snapshot when a newer one arrives. This call suspends for
        // as long as the stream runs.
        loadFavouriteRecipes()
            .cachedIn(viewModelScope)
            .collectLatest { data ->
                _pagingDataFlow.value = data
                setLoading(false)
            }
    }

    private fun loadFavouriteRecipes(): Flow<PagingData<ListItemViewModel>> {
        return recipeRepository.recipeStream(
            recipePagingStrategyFactory.getRecipePagingFavoriteStrategy(::mapRecipeToListViewItem),
            ::onInitialRecipeResult
        )
    }

    private fun mapRecipeToListViewItem(recipe: Recipe): ListItemViewModel {
        return RecipeListerListItemViewModel(recipe)
    }

    private fun onInitialRecipeResult(query: String?, result: RecipeSearchResult) {
        // The query argument is ignored, and only the total is kept.
        _recipesCount.value = result.recipes.total
    }
}
