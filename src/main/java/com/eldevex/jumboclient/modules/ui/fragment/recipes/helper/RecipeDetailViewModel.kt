/*
 * Manages the favorite state of one recipe on a detail screen. It checks, adds or removes the
 * recipe in the user's favorite list through the repository and reports each outcome as an Events
 * value on LiveData. Every operation returns early, with no event, when the user is not logged in.
 * A successful add or remove also sends a success result on an event bus resolved from a Koin
 * scope with a fixed id.
 */
package com.eldevex.jumboclient.modules.ui.fragment.recipes.helper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.eventbus.EventBus
import com.obdalio.base.eventbus.EventBusResult
import com.obdalio.basketlegacy.domain.data.recipes.Recipe
import com.obdalio.network.core.CallResult
import com.obdalio.services.recipe.RecipeRepository
import kotlinx.coroutines.launch
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

class RecipeDetailViewModel(
    private val recipeRepository: RecipeRepository,
    private val accountDao: AccountDao,
    private val recipeId: String
) : CoroutineBaseViewModel() {

    /**
     * getOrCreateScope reuses an existing scope with this id, so every instance of this view model
     * resolves its bus from the same scope rather than a fresh one.
     */
    private val recipeFavoriteScope: Scope = getKoin().getOrCreateScope(
        scopeId = "recipe_favorite_event_bus_scope_id",
        qualifier = named("recipe_favorite_event_bus_scope")
    )

    private val recipeFavoriteEventBus: EventBus = recipeFavoriteScope.get()

    private val _events: MutableLiveData<Events> = MutableLiveData()

    val events: LiveData<Events> = _events

    var recipe: Recipe? = null

    fun checkIfRecipeIsInFavoriteList() {
        if(!accountDao.isLoggedIn) return
        launch {
            when (val callResult = recipeRepository.isRecipeInFavoriteList(recipeId = recipeId)) {
                is CallResult.Success -> {
                    // A success with a null value emits nothing. Only a non-null value signals
                    // that the recipe is a favorite.
                    callResult.value?.let{
                        _events.value = Events.RecipeIsAddedInFavoriteList
                    }
                }
                is CallResult.Failure -> {
                    // A failure without an exception is ignored. Only a failure that carries an
                    // exception is reported as not in the list.
                    if ((callResult.exception) != null) _events.value = Events.RecipeIsNotAddedInFavoriteList
                }
            }
        }
    }

    fun updateRecipeInFavoriteList(checked: Boolean) {
        // true adds and false removes. Both do nothing when logged out.
        if (checked) addRecipeInFavoriteList() else removeRecipeFromFavoriteList()
    }

    private fun addRecipeInFavoriteList() {
        if(!accountDao.isLoggedIn) return
        launch {
            when (val callResult = recipeRepository.addRecipeInFavoriteList(recipeId = recipeId)) {
                is CallResult.Success -> {
                    callResult.value?.let{
                        // The bus is notified before the LiveData event, and only when the
                        // repository returns a non-null value.
                        recipeFavoriteEventBus.send(EventBusResult.Success)
                        _events.value = Events.RecipeAddedToFavoriteListSucceed
                    }
                }
                is CallResult.Failure -> {
                    if (callResult.exception != null) _events.value = Events.RecipeAddedToFavoriteListFailed
                }
            }
        }
    }

    private fun removeRecipeFromFavoriteList() {
        if(!accountDao.isLoggedIn) return
        launch {
            when (val callResult = recipeRepository.deleteRecipeFromFavoriteList(recipeId = recipeId)) {
                is CallResult.Success -> {
                    callResult.value?.let{
                        recipeFavoriteEventBus.send(EventBusResult.Success)
                        _events.value = Events.RecipeDeleteFromFavoriteListSucceed
                    }
                }
                is CallResult.Failure -> {
                    if (callResult.exception != null) _events.value = Events.RecipeDeleteFromFavoriteListFailed
                }
            }
        }
    }

    /**
     * Each object is a stateless outcome. _events keeps the last one, so a newly attached observer
     * receives the latest value again.
     */
    sealed class Events {

        object RecipeAddedToFavoriteListSucceed : Events()

        object RecipeAddedToFavoriteListFailed : Events()

        object RecipeDeleteFromFavoriteListSucceed : Events()

        object RecipeDeleteFromFavoriteListFailed : Events()

        object RecipeIsAddedInFavoriteList : Events()

        object RecipeIsNotAddedInFavoriteList : Events()

    }
}
