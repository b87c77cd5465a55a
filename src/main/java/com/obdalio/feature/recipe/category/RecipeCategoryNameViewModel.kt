/*
 * View model for a screen where the user names a recipe category. It keeps the typed name in a
 * state flow and creates or renames the category through the repository, depending on edit mode.
 * It can also add a recipe to a category. Each repository action runs in its own launched
 * coroutine, starts from an Error outcome and sends exactly one event when it finishes.
 */
package com.obdalio.feature.recipe.category

import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.feature.recipe.analytics.RecipeCategoryNameScreenTracking
import com.obdalio.network.core.CallResult
import com.obdalio.services.recipe.RecipeCategoryRepository
import com.obdalio.services.recipe.data.RecipeCategoryDTO
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

class RecipeCategoryNameViewModel(
    initialScreenState: RecipeCategoryNameState,
    private val recipeCategoryRepository: RecipeCategoryRepository,
    private val screenTracking: RecipeCategoryNameScreenTracking
) : CoroutineBaseViewModel(), KoinComponent {

    /**
     * A buffered channel read through receiveAsFlow hands each event to a single collector once,
     * whereas screenState replays its latest value to every collector.
     */
    private val _eventChannel: Channel<Event> = Channel(Channel.BUFFERED)
    val eventsFlow: Flow<Event> = _eventChannel.receiveAsFlow()

    private val _screenState: MutableStateFlow<RecipeCategoryNameState> = MutableStateFlow(initialScreenState)
    val screenState: StateFlow<RecipeCategoryNameState> = _screenState

    sealed class Event {
        object Cancel : Event()
        object Error : Event()
        data class RecipeAdded(val categoryId: String, val categoryName: String) : Event()
        data class CategoryCreated(val categoryId: String) : Event()
        object CategoryUpdated : Event()
    }

    // ***************************** Event ********************************

    fun onCategoryNameChange(categoryName: String) {
        // Input longer than nameMaxLength is dropped whole and the previous title stays. Leading
        // spaces are removed here, while trailing ones stay until the request trims them.
        if (categoryName.length <= _screenState.value.nameMaxLength) {
            _screenState.value = _screenState.value.copy(
                categoryTitle = categoryName.trimStart()
            )
        }
    }

    fun onActionButtonClicked(buttonText: String): Job = launch {
        screenTracking.trackActionButtonClick(buttonText)
        // Only a Success carrying a non-null value replaces this default, so a failed call or a
        // null body ends as Error.
        var event: Event = Event.Error
        if (!_screenState.value.isInEditMode) {
            val createCategoryCallResult = recipeCategoryRepository.createCategory(_screenState.value.categoryTitle.trim())
            (createCategoryCallResult as? CallResult.Success<RecipeCategoryDTO?>)?.value?.let {
                event = Event.CategoryCreated(it.listId)
            }
        } else {
            // In edit mode with no categoryId in the state, the update is sent with an empty
            // string as the id.
            val updateCategoryCallResult = recipeCategoryRepository.updateCategory(_screenState.value.categoryTitle.trim(), _screenState.value.categoryId?: "")
            (updateCategoryCallResult as? CallResult.Success<Unit?>)?.value?.let {
                event = Event.CategoryUpdated
            }
        }
        _eventChannel.send(event)
    }

    fun addRecipeToCategory(recipeId: String?, categoryId: String): Job = launch {
        var event: Event = Event.Error
        // A null recipeId skips the repository call and the Error event is sent.
        recipeId?.let {
            val addRecipeToCategoryCallResult = recipeCategoryRepository.addRecipeToCategory(it, categoryId)
            (addRecipeToCategoryCallResult as? CallResult.Success<Unit?>)?.value?.let {
                // The name comes from the state at the moment the call succeeds.
                event = Event.RecipeAdded(categoryId, _screenState.value.categoryTitle)
            }
        }
        _eventChannel.send(event)
    }

    fun onCloseClicked() {
        // trySend does not suspend, and the Cancel event is dropped if the channel buffer is full.
        _eventChannel.trySend(Event.Cancel)
    }

    fun trackError(errorMessage: String, errorDescription: String) {
        screenTracking.trackError(errorMessage, errorDescription)
    }
}
