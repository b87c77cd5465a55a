/*
 * Holds the state of a recipe category screen and turns user actions into repository calls,
 * analytics and one-shot events. All state lives in one MutableStateFlow that each method reads
 * and copies, and events go out through a buffered channel exposed as eventsFlow. Removing a
 * recipe is deferred: onRemoveRecipe only marks it pending and hides it. The repository deletion
 * runs when the next removal arrives or when executePendingDeleteIfAny is called, and undoDelete
 * drops the mark before that.
 */
package com.obdalio.feature.recipe.category

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.paging.Pager
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.basketlegacy.domain.data.recipes.Recipe
import com.obdalio.feature.recipe.analytics.RecipeCategoryDetailsScreenTracking
import com.obdalio.libraries.l10n.R
import com.obdalio.network.core.CallResult
import com.obdalio.services.recipe.RecipeCategoryRepository
import com.obdalio.services.recipe.RecipesForCategoryPagingSource
import com.obdalio.services.recipe.data.RecipeCategoryType
import com.obdalio.uicomponent.lister.PAGING_CONFIG
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

/**
 * Marker that a failed deletion appends to removedRecipes; totalRemovedRecipes filters it out, and
 * removeRecipeFromCategory appends the same literal.
 */
const val RECOMPOSITION_TRIGGER_ID = "RECOMPOSITION_TRIGGER"

class RecipeCategoryDetailsViewModel(
    initialScreenState: RecipeCategoryDetailsState,
    private val recipeCategoryRepository: RecipeCategoryRepository,
    private val recipeCategoryDetailsScreenTracking: RecipeCategoryDetailsScreenTracking,
) : CoroutineBaseViewModel(), KoinComponent {
    /**
     * The factory lambda reads _screenState only when Paging creates a source, after construction,
     * so the later declaration is initialised by then; each source uses the current categoryId and
     * writes the reported total into totalRecipes.
     */
    val recipes = Pager(
        config = PAGING_CONFIG,
        pagingSourceFactory = {
            RecipesForCategoryPagingSource(
                categoryId = _screenState.value.categoryId,
                recipeCategoryRepository = recipeCategoryRepository,
            ) { totalNumberOfRecipes ->
                _screenState.value = _screenState.value.copy(totalRecipes = totalNumberOfRecipes)
            }
        },
    ).flow

    /**
     * trySend on this buffered channel never suspends; if the buffer is full the event is dropped,
     * and receiveAsFlow hands each event to only one collector.
     */
    private val eventChannel = Channel<Event>(capacity = Channel.BUFFERED)
    val eventsFlow: Flow<Event> = eventChannel.receiveAsFlow()

    private val _screenState = MutableStateFlow(initialScreenState)
    val screenState: StateFlow<RecipeCategoryDetailsState> = _screenState

    fun getListDetails() =
        launch {
            // Only a Success result updates the name and favourite flag; any other result leaves
            // the state unchanged.
            val result = recipeCategoryRepository
                .getRecipeCategoryDetails(categoryId = screenState.value.categoryId)
            (if (result is CallResult.Success) result.value else null)
                ?.run {
                    _screenState.value = _screenState.value.copy(
                        categoryName = title,
                        isFavoriteCategory = this.type == RecipeCategoryType.FAVORITES,
                    )
                }
        }

    fun onBackClicked() {
        eventChannel.trySend(Event.BackClicked)
    }

    fun onOptionsClicked() {
        eventChannel.trySend(Event.OptionsClicked)
    }

    fun onRecipeClicked(recipe: Recipe) {
        eventChannel.trySend(Event.RecipeClicked(recipe = recipe))
    }

    fun onAddRecipeClicked(buttonText: String) {
        eventChannel.trySend(Event.AddRecipeClicked)
        recipeCategoryDetailsScreenTracking.trackButtonClick(buttonText)
    }

    fun onRemoveRecipe(recipe: Recipe) =
        launch {
            // Builds a new list so the new state does not share the previous one.
            val removedRecipes = mutableListOf<String>()
            removedRecipes.addAll(_screenState.value.removedRecipes)
            removedRecipes.add(recipe.id)

            // Example: with recipe a pending and totalRecipes 10, removing b starts the deletion
            // of a with b as next pending id, then sets recipeIdToRemove to b, totalRecipes to 9
            // and appends b to removedRecipes.
            _screenState.value.recipeIdToRemove?.let { removeRecipeFromCategory(it, recipe.id) }

            _screenState.value =
                _screenState.value.copy(
                    totalRecipes = screenState.value.totalRecipes - 1,
                    recipeIdToRemove = recipe.id,
                    removedRecipes = removedRecipes,
                )
            // The count sent is the already decremented total.
            recipeCategoryDetailsScreenTracking.trackFavoriteRecipe(
                recipeId = recipe.id,
                analyticsInfo =
                Bundle().also {
                    recipe.addRecipePropertiesToBundle(it)
                },
                recipesCount = _screenState.value.totalRecipes,
                isFavorite = false,
            )
        }

    fun onAddRecipeToCategory(recipe: Recipe) {
        eventChannel.trySend(Event.AddRecipeToCategoryTriggered(recipe))
    }

    fun setShouldShowDialog(shouldShowDialog: Boolean) {
        _screenState.value = _screenState.value.copy(showConfirmationDialog = shouldShowDialog)
    }

    fun removeCategory() =
        launch {
            val result = recipeCategoryRepository.removeCategory(
                categoryId = _screenState.value.categoryId,
            )
            // Only a Success with a non-null value emits RecipeCategoryRemoved; the dialog is
            // hidden afterwards whatever the outcome.
            if ((result as? CallResult.Success)?.value != null) {
                eventChannel.trySend(Event.RecipeCategoryRemoved(_screenState.value.categoryName))
            }
            setShouldShowDialog(false)
        }

    fun trackRemoveCategoryAction(action: String) {
        recipeCategoryDetailsScreenTracking.trackButtonClick(action)
    }

    fun trackOptionClick(option: String) {
        recipeCategoryDetailsScreenTracking.trackOptionSelected(option)
    }

    /**
     * Undo makes no repository call: totalRecipes 9 becomes 10, the id leaves removedRecipes and
     * recipeIdToRemove is cleared whichever id it held.
     */
    fun undoDelete(id: String) =
        launch {
            _screenState.update { currentState ->
                currentState.copy(
                    totalRecipes = _screenState.value.totalRecipes + 1,
                    recipeIdToRemove = null,
                    removedRecipes = _screenState.value.removedRecipes.filterNot { it == id },
                )
            }
        }

    /**
     * Commits one deferred deletion; on success the pending id becomes nextRecipeIdToRemove, which
     * is null from executePendingDeleteIfAny, so the mark is cleared.
     */
    fun removeRecipeFromCategory(
        recipeIdToRemove: String,
        nextRecipeIdToRemove: String? = null,
    ) = launch {
        // A failure reads the list as it stands when the call returns.
        val result =
            recipeCategoryRepository.removeRecipeFromCategory(
                recipeId = recipeIdToRemove,
                categoryId = _screenState.value.categoryId,
            )
        if ((result as? CallResult.Success)?.value != null) {
            _screenState.update { currentState ->
                currentState.copy(
                    recipeIdToRemove = nextRecipeIdToRemove,
                )
            }
        }
        // The failed id stays in removedRecipes and is not taken off pending, and a marker is
        // appended on every failure.
        if ((result as? CallResult.Failure)?.exception != null) {
            // Marker entry so the removed list changes and the screen recomposes
            _screenState.update { currentState ->
                currentState.copy(
                    removedRecipes = currentState.removedRecipes + "RECOMPOSITION_TRIGGER",
                )
            }
            eventChannel.trySend(Event.Error(R.string.error_recipe_remove))
        }
    }

    /**
     * With nothing pending this does nothing; otherwise the deletion runs with no next id.
     */
    fun executePendingDeleteIfAny() {
        _screenState.value.recipeIdToRemove?.let { removeRecipeFromCategory(it) }
    }

    sealed class Event {
        data class RecipeClicked(
            val recipe: Recipe,
        ) : Event()

        data class AddRecipeToCategoryTriggered(
            val recipe: Recipe,
        ) : Event()

        data class RecipeCategoryRemoved(
            val categoryName: String,
        ) : Event()

        object AddRecipeClicked : Event()

        object OptionsClicked : Event()

        object BackClicked : Event()

        data class Error(@StringRes val messageResId: Int) : Event()
    }
}
