/*
 * Loads the recipe overview content page from the content repository under a fixed key, publishes
 * its objects as LiveData and reports network failures to errorViewModel as error layouts. A
 * collector started in init listens on a Koin-scoped event bus and reloads the page after each
 * successful favorite event. Tab switching runs a suspend action the host installs through
 * setOnSwitchTabAction, and it is a no-op until then. Tooltip visibility comes from a
 * shared-preference flag that onTooltipClosed sets, and search clicks go out as one-off events.
 */
package com.obdalio.feature.recipe.overview

import com.obdalio.base.view.SingleLiveEvent
import androidx.lifecycle.MutableLiveData
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.eventbus.EventBus
import com.obdalio.base.eventbus.EventBusResult
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.feature.recipe.analytics.RecipeOverviewScreenTracking
import com.obdalio.libraries.l10n.R
import com.obdalio.network.core.AgeCheckerException
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.MaintenanceModeException
import com.obdalio.network.core.NetworkException
import com.obdalio.network.error.NetworkErrorLayoutFactory
import com.obdalio.service.contentpage.ContentPageRepository
import com.obdalio.service.contentpage.api.dto.ContentPageObject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Used by setupAEM and, through it, by the retry action of the error layout.
 */
private const val RECIPE_AEM_KEY = "recipes/overview"

class RecipeOverviewViewModel(
    private val aemRepository: ContentPageRepository,
    private val sharedPreferences: JumboSharedPreferences,
    private val recipeOverviewScreenTracking: RecipeOverviewScreenTracking,
    accountDao: AccountDao
) : CoroutineBaseViewModel() {

    var scrollPosition: Int = 0
    val shouldShowTabs: StateFlow<Boolean> = accountDao.isLoggedInFlow
    /**
     * Holds no value until the first successful load that returns a body.
     */
    val objects = MutableLiveData<List<ContentPageObject>?>()
    /**
     * The scope id is fixed, so getOrCreateScope hands back the same scope to every caller that
     * uses this id, and the bus is resolved from that shared scope.
     */
    private val recipeFavoriteScope: Scope = getKoin().getOrCreateScope(
        "recipe_favorite_event_bus_scope_id",
        named("recipe_favorite_event_bus_scope")
    )
    private val recipeFavoriteEventBus: EventBus = recipeFavoriteScope.get()

    /**
     * The default is empty, so a call to switchTab before setOnSwitchTabAction launches a
     * coroutine that does nothing.
     */
    private var onSwitchTabAction: suspend () -> Unit = {}

    init {
        // Reload the overview whenever a recipe favorite change succeeds
        launch {
            recipeFavoriteEventBus.bus.collect {
                // Only Success results trigger a reload, and every other bus item is ignored.
                if (it is EventBusResult) {
                    if (it is EventBusResult.Success) {
                        setupAEM()
                    }
                }
            }
        }
    }

    /**
     * The callback runs only when the call succeeds with a non-null value. A successful call with
     * a null value changes nothing and leaves the error state as it was.
     */
    fun setupAEM(callback: () -> Unit = {}) {
        launchWithLoader {
            when (val result = aemRepository.retrieveContentPage(RECIPE_AEM_KEY)) {
                is CallResult.Success -> {
                    result.value?.let { recipeOverviewResponse ->
                        errorViewModel.reset()

                        // Skips the assignment when the new list equals the current one, so
                        // observers are not notified for an unchanged page.
                        if (objects.value != recipeOverviewResponse.data) {
                            objects.value = recipeOverviewResponse.data
                        }
                        callback()
                    }
                }
                is CallResult.Failure -> {
                    // Failures that are neither age-check nor network exceptions are dropped
                    // without any error layout.
                    when (val throwable = result.exception) {
                        is AgeCheckerException -> {
                            // No error layout for age checks
                        }
                        is NetworkException -> {
                            errorViewModel.informError(
                                NetworkErrorLayoutFactory
                                    .Builder().apply {
                                        // A maintenance exception gets a layout wired to
                                        // maintenance navigation, and every other network
                                        // exception gets the generic text with a retry.
                                        when (throwable) {
                                            is MaintenanceModeException -> maintenanceModeException(
                                                throwable,
                                                errorViewModel.navigateToMaintenance
                                            )
                                            else -> {
                                                mainText(R.string.error_state_main_text)
                                                // The retry calls setupAEM without the original
                                                // callback, so that callback does not run when a
                                                // retry succeeds.
                                                onRetry { setupAEM() }
                                            }
                                        }
                                    }
                                    .build()
                            )
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * Returns the launched Job.
     */
    fun switchTab() = launch {
        onSwitchTabAction()
    }

    fun setOnSwitchTabAction(onSwitchTab: suspend () -> Unit) {
        onSwitchTabAction = onSwitchTab
    }

    fun onTooltipClosed() {
        sharedPreferences.hasSeenCookbookFocusedOnboarding = true
    }

    /**
     * True until onTooltipClosed has stored the flag.
     */
    fun shouldShowTooltip() = sharedPreferences.hasSeenCookbookFocusedOnboarding.not()

    fun trackShowTooltip(title: String, description: String) {
        recipeOverviewScreenTracking.trackShowTooltip(title, description)
    }

    /**
     * One-off navigation requests for the fragment host of the overview.
     */
    sealed class Event {
        object SearchClicked : Event()
    }

    val events = SingleLiveEvent<Event>()

    fun onSearchClicked() {
        events.value = Event.SearchClicked
    }

    fun trackScreen() {
        recipeOverviewScreenTracking.trackScreen()
    }
}
