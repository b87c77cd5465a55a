/*
 * Turns user actions on the recipe main screen into one-shot navigation events and analytics
 * calls. Each click handler pushes an Event into a buffered channel that the UI reads through
 * eventsFlow. analyticsTracker holds the tracking object for the selected tab and is replaced
 * whenever the tab changes. Login state is passed through unchanged from the account DAO.
 */
package com.obdalio.feature.recipe

import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.core.BaseArchViewModel
import com.obdalio.feature.recipe.analytics.RecipeMainScreenTracking
import com.obdalio.feature.recipe.analytics.RecipeScreenTracker
import com.obdalio.services.recipe.data.RecipeCategoryExtendedDTO
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class RecipesMainViewModel(
    accountDao: AccountDao,
) : BaseArchViewModel(), RecipeScreenTracker<RecipeMainScreenTracking> {

    /**
     * Starts on the Overview tab, so clicks tracked before any onTabSelected call are reported
     * under the overview screen name.
     */
    override var analyticsTracker = RecipeMainScreenTracking(RecipesMainTabItem.Overview)

    /**
     * trySend never suspends, so when the buffer is full an event is dropped rather than waited
     * on. receiveAsFlow hands each event to only one collector.
     */
    private val eventChannel = Channel<Event>(Channel.BUFFERED)
    val eventsFlow = eventChannel.receiveAsFlow()

    val userLoggedInFlow = accountDao.isLoggedInFlow

    fun onSearchClicked() {
        eventChannel.trySend(Event.SearchClicked)
    }

    fun onBackClicked() {
        eventChannel.trySend(Event.BackClicked)
    }

    fun onCreateRecipeCategoryClicked(buttonText: String) {
        analyticsTracker.trackCreateRecipeCategoryClicked(buttonText)
        eventChannel.trySend(Event.CreateRecipeCategory)
    }

    fun onCategoryItemClicked(categoryExtendedDTO: RecipeCategoryExtendedDTO) {
        eventChannel.trySend(
            Event.CategoryItemClicked(
                id = categoryExtendedDTO.listId,
                name = categoryExtendedDTO.title,
            )
        )
    }

    /**
     * The tracker is replaced before trackScreen is called, so that call runs with the new tab's
     * tracker. For example, selecting Cookbook makes screenName RECIPES_COOKBOOK.
     */
    fun onTabSelected(tab: RecipesMainTabItem) {
        analyticsTracker = RecipeMainScreenTracking(tab)
        trackScreen()
    }

    sealed class Event {
        object SearchClicked : Event()
        object BackClicked : Event()
        object CreateRecipeCategory : Event()
        data class CategoryItemClicked(val id: String, val name: String) : Event()
    }
}
