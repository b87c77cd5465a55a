/*
 * Backs a screen where one recipe is added to or removed from categories. At start it loads the
 * categories the recipe is already in and puts them into the screen state, while a pager lists all
 * categories. Toggling a category calls the repository; only on success does it send a Success
 * event, update the selected categories and send a tracking call. One-off events such as
 * navigation and messages go through a buffered channel that the screen reads as a flow.
 */
package com.obdalio.feature.recipe.category

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.cachedIn
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.feature.recipe.analytics.SelectRecipeCategoryScreenTracking
import com.obdalio.feature.recipe.cookbook.RecipeCategoriesPagingSource
import com.obdalio.network.core.CallResult
import com.obdalio.services.recipe.RecipeCategoryRepository
import com.obdalio.uicomponent.lister.PAGING_CONFIG
import com.obdalio.libraries.l10n.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class SelectRecipeCategoryViewModel(
    private val initialScreenState: SelectRecipeCategoryState,
    private val recipeCategoryRepository: RecipeCategoryRepository,
    private val selectRecipeCategoryScreenTracking: SelectRecipeCategoryScreenTracking,
) : CoroutineBaseViewModel(), KoinComponent {
    /**
     * The custom getter asks Koin for an instance on every access, so each time the pager calls
     * its factory it gets a new paging source. The lambda passed as a parameter ignores the Int it
     * receives.
     */
    private val recipeCategoriesPagingSource: RecipeCategoriesPagingSource get() = get {
        parametersOf({ _: Int ->
            // No code is expected here
        })
    }

    private val _screenState = MutableStateFlow(initialScreenState)
    val screenState = _screenState.asStateFlow()

    /**
     * With receiveAsFlow, each event reaches only one collector. trySend drops an event when the
     * buffer is full, while send waits for space.
     */
    private val eventChannel = Channel<Event>(Channel.BUFFERED)
    val eventsFlow = eventChannel.receiveAsFlow()

    /**
     * cachedIn keeps the loaded pages in viewModelScope, so a new collector reuses them instead of
     * loading them again.
     */
    val categories = Pager(
        config = PAGING_CONFIG,
        initialKey = null,
        pagingSourceFactory = { recipeCategoriesPagingSource },
    ).flow
        .cachedIn(viewModelScope)

    init {
        launchWithLoader {
            val result = recipeCategoryRepository.getSelectedCategoriesForRecipeId(initialScreenState.recipeId)
            // A failed call is ignored, and selectedCategories keeps the value from
            // initialScreenState.
            val selectedResult = if (result is CallResult.Success) result.value else null
            selectedResult?.let {
                _screenState.value = _screenState.value.copy(
                    selectedCategories = it.items.map { recipeInCategory -> recipeInCategory.recipeListId },
                )
            }
        }
    }

    sealed class Event {
        object Cancel : Event()

        data class Success(
            val messageRes: Int,
            val categoryName: String,
            val isSelected: Boolean,
        ) : Event()

        data class CreateNewCategoryClicked(
            val recipeId: String,
        ) : Event()
    }

    fun onCreateNewCategoryClicked() {
        eventChannel.trySend(Event.CreateNewCategoryClicked(initialScreenState.recipeId))
    }

    fun onBackPressed() {
        eventChannel.trySend(Event.Cancel)
    }

    /**
     * isSelected is the state the user wants: true adds the recipe to the category, false removes
     * it.
     */
    fun onCategorySelected(categoryId: String, categoryName: String, recipesCount: Int, isSelected: Boolean) = launch {
        val result = if (!isSelected) {
            recipeCategoryRepository.removeRecipeFromCategory(initialScreenState.recipeId, categoryId)
        } else {
            recipeCategoryRepository.addRecipeToCategory(initialScreenState.recipeId, categoryId)
        }
        if (result.isSuccess) {
            // The event's isSelected is taken from the selection before it changes. For example,
            // removing one of two selected categories (size 2) still reports true, while removing
            // the only one (size 1) reports false.
            eventChannel.send(
                Event.Success(
                    messageRes = getMessageForResult(isSelected),
                    categoryName = categoryName,
                    isSelected =
                        _screenState.value.selectedCategories.size > 1 ||
                            isSelected,
                ),
            )
            // This runs after the event is built, which is why the size check above sees the old
            // selection.
            _screenState.value = _screenState.value.copy(
                selectedCategories = if (isSelected) {
                    _screenState.value.selectedCategories + categoryId
                } else {
                    _screenState.value.selectedCategories - categoryId
                },
            )
            // isFavorite takes the new state, and recipesCount is passed through from the caller.
            selectRecipeCategoryScreenTracking.trackFavoriteRecipe(
                recipeId = _screenState.value.recipeId,
                analyticsInfo = _screenState.value.analyticsInfo,
                recipesCount = recipesCount,
                isFavorite = isSelected,
            )
        }
    }

    private fun getMessageForResult(isSelected: Boolean) = if (isSelected) {
        R.string.recipe_added_to_category
    } else {
        R.string.recipe_removed_from_category
    }
}
