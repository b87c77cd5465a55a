/*
 * Loads the promotion overview tabs for the current store and order date, and reloads them each
 * time the shopping app mode emits. The tabs are exposed as live data, together with an empty flag
 * and a one-shot error event. On each emission the previous error is cleared and the fetch runs
 * under the loader. A success publishes the tabs, with an extras tab appended when the feature
 * toggle allows it. A network failure raises the error event and a retry that calls loadPromotions
 * again.
 */
package com.obdalio.promotions

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.providers.OrderDateProvider
import com.obdalio.base.core.providers.StoreIdProvider
import com.obdalio.base.logger.RemoteLogger
import com.obdalio.base.view.SingleLiveEvent
import com.obdalio.network.FeatureToggleRepository
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.NetworkException
import com.obdalio.promotions.data.PromotionTab
import com.obdalio.promotions.data.PromotionTabsResponse
import com.obdalio.services.shoppingmode.ShoppingModeState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PromotionsMainViewModel(
    private val promotionsRepository: PromotionsRepository,
    private val featureToggleRepository: FeatureToggleRepository,
    private val storeIdProvider: StoreIdProvider,
    private val shoppingModeState: ShoppingModeState,
    private val orderDateProvider: OrderDateProvider,
    private val remoteLogger: RemoteLogger
) : CoroutineBaseViewModel() {

    /**
     * Set to the current time on every mode emission, whatever the result. Starting at 0 makes
     * shouldRefreshPromotions true before the first load.
     */
    private var lastUpdate: Long = 0

    private var appModeJob: Job? = null

    val events = SingleLiveEvent<Event>()

    val isEmpty = ObservableBoolean()

    private val _tabs = MutableLiveData<List<PromotionTab>>()
    val tabs: LiveData<List<PromotionTab>> = _tabs

    /**
     * Comma-joined shortTitles of the server tabs only, so the injected extras tab is left out.
     */
    var allTabs = ""
        private set

    /**
     * Becomes true one hour after lastUpdate. For example, with lastUpdate at 1_000 ms it turns
     * true once the clock passes 3_601_000.
     */
    fun shouldRefreshPromotions() = lastUpdate + PROMOTION_REFRESH_TIME < System.currentTimeMillis()

    fun loadPromotions() {
        events.value = null
        errorViewModel.reset()
        // Cancelling the earlier collector keeps repeated calls, such as the error retry, from
        // stacking collectors that would each fetch on every mode change.
        appModeJob?.cancel()
        appModeJob = launch {
            shoppingModeState.currentAppMode.collectLatest {
                val mainOrderDate = orderDateProvider.orderDate
                launchWithLoader {
                    events.value = null
                    errorViewModel.reset()

                    val result = promotionsRepository.getPromotionOverviewTabs(
                        storeIdProvider.storeId,
                        date = mainOrderDate
                    )

                    // Only a Success carries tabs. A Failure leaves the tabs, isEmpty and allTabs
                    // as they were.
                    val response: PromotionTabsResponse? = (result as? CallResult.Success)?.value
                    if (response != null) {
                        allTabs = response.tabs.joinToString(",") { it.shortTitle }
                        val updatedTabs = injectExtras(response.tabs)
                        _tabs.postValue(updatedTabs)
                        updateEmptyState(updatedTabs.isEmpty())
                        remoteLogger.logInfo("PROMOTIONS_OVERVIEW_SUCCESS")
                    }

                    // Failures that are not NetworkException raise no event and are not logged.
                    val exception = (result as? CallResult.Failure)?.exception
                    if (exception is NetworkException) {
                        events.value = Event.ERROR_LOADING
                        errorViewModel.informDefaultError { loadPromotions() }
                        remoteLogger.logError(
                            "PROMOTIONS_OVERVIEW_ERROR",
                            exception,
                            mapOf("message" to (exception.message ?: ""))
                        )
                    }
                }
                lastUpdate = System.currentTimeMillis()
            }
        }
    }

    /**
     * Leaves isEmpty unchanged while ERROR_LOADING is the current event.
     */
    private fun updateEmptyState(emptyState: Boolean) {
        if (events.value != Event.ERROR_LOADING) {
            isEmpty.set(emptyState)
        }
    }

    /**
     * Appends the extras tab only when the toggle is on and its URL is non-null. Adding to the
     * list with + returns a new list.
     */
    private fun injectExtras(tabs: List<PromotionTab>): List<PromotionTab> {
        return with(featureToggleRepository) {
            if (isExtrasPromotionTabEnabled && extrasPromotionTabURL != null) {
                tabs + extrasTab
            } else {
                tabs
            }
        }
    }

    enum class Event {
        ERROR_LOADING
    }

    companion object {
        private const val PROMOTION_REFRESH_TIME = 1000 * 60 * 60L
        const val EXTRAS_GROUP = "extras"
        private val extrasTab = PromotionTab(EXTRAS_GROUP, "Spaarproducten", "Spaarproducten", listOf())
    }
}
