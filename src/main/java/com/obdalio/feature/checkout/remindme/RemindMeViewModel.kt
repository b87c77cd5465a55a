/*
 * Loads the remind-me product list, converts each product to a list item, appends a price
 * disclaimer and publishes the result as live data. Network failures go to the error view model as
 * a maintenance or retry layout, and success and failure are both sent to the remote logger. start
 * triggers the first load. When the screen ends, notifyResult checks whether the basket grew since
 * construction and, if so, force-syncs it before emitting Completed on the events flow.
 */
package com.obdalio.feature.checkout.remindme

import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.extensions.NonNullLiveData
import com.obdalio.base.extensions.NonNullMutableLiveData
import com.obdalio.base.logger.RemoteLogger
import com.obdalio.disclaimer.DisclaimerType
import com.obdalio.disclaimer.DisclaimerViewModel
import com.obdalio.feature.checkout.remindme.monitoring.RemindMeLog
import com.obdalio.network.core.AgeCheckerException
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.CallResultMonitoring
import com.obdalio.network.core.MaintenanceModeException
import com.obdalio.network.core.NetworkException
import com.obdalio.network.core.map
import com.obdalio.network.error.NetworkErrorLayoutFactory
import com.obdalio.product.extensions.toListItemViewModel
import com.obdalio.services.basket.BasketRepository
import com.obdalio.services.lists.repository.SocialListsRepository
import com.obdalio.services.product.models.awaitIn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class RemindMeViewModel(
    private val repository: SocialListsRepository,
    private val basketRepository: BasketRepository,
    private val remoteLogger: RemoteLogger
) : CoroutineBaseViewModel() {
    private val _listItems = NonNullMutableLiveData(emptyList<ListItemViewModel>())
    /**
     * Read once at construction, so areProductsAddedToBasket counts every item added while this
     * view model lives: 3 at start and 4 now gives true.
     */
    private val initialBasketNumber = basketRepository.numberOfItems
    private val _events = MutableStateFlow<RemindMeEvents?>(null)
    val events: StateFlow<RemindMeEvents?> = _events
    /**
     * Read by shouldProductImpressionBeTracked; an index already present here is not tracked
     * again.
     */
    val shownItemsIndexList = mutableListOf<Int>()

    fun getListItems(): NonNullLiveData<List<ListItemViewModel>> {
        return _listItems
    }

    fun start() {
        loadList()
    }

    fun areProductsAddedToBasket() = basketRepository.numberOfItems > initialBasketNumber

    /**
     * Any negative index and any index already listed give false: with the list [0, 2], index 2
     * gives false and index 3 gives true.
     */
    fun shouldProductImpressionBeTracked(index: Int) = index > -1 && !shownItemsIndexList.contains(index)

    private fun loadList() {
        launchWithLoader {
            // The mapping applies only to a successful result, turning each returned item's
            // product into a list item.
            val result = repository.retrieveRemindMeList().map { items ->
                items.map {
                    it.product.toListItemViewModel()
                }
            }
            // On failure the list keeps its previous value, which is empty on the first load.
            if (result is CallResult.Success) {
                // The price disclaimer is always shown below the products
                _listItems.value = result.value.toMutableList().apply { add(DisclaimerViewModel(DisclaimerType.CONTENT_TYPE_PRICE_DISCLAIMER)) }
            }
            val e = (result as? CallResult.Failure)?.exception
            if (e is NetworkException) {
                when (e) {
                    is AgeCheckerException -> e.data
                    else -> {
                        val builder = NetworkErrorLayoutFactory.Builder()
                        if (e is MaintenanceModeException) {
                            // Maintenance errors get navigation to the maintenance screen instead
                            // of a retry action.
                            builder.maintenanceModeException(e, errorViewModel.navigateToMaintenance)
                        } else {
                            builder.mainText(0)
                            // Retry reruns the whole load, including the loader and logging.
                            builder.onRetry { loadList() }
                        }
                        errorViewModel.informError(builder.build())
                    }
                }
            }
            val monitoring: CallResultMonitoring = RemindMeLog()
            // Both outcomes use the same RemindMeLog attributes, so success and error logs can be
            // matched.
            when (result) {
                is CallResult.Success -> remoteLogger.logInfo(monitoring.successMessage, attributes = monitoring.attributes)
                is CallResult.Failure -> remoteLogger.logError(monitoring.errorMessage, result.exception, monitoring.attributes)
            }
        }
    }

    /**
     * If nothing was added, Completed is emitted at once without touching the basket.
     */
    fun notifyResult() {
        if (areProductsAddedToBasket()) {
            syncBasket()
        } else {
            _events.value = RemindMeEvents.Completed
        }
    }


    private fun syncBasket() {
        // The wait is registered before forceSync starts the sync. Completed is emitted through
        // both callbacks, so the screen finishes whether or not the sync succeeds.
        basketRepository.syncResult.awaitIn(coroutineScope, { _events.value = RemindMeEvents.Completed }, { _events.value = RemindMeEvents.Completed })
        basketRepository.forceSync()
    }

    sealed class RemindMeEvents {
        object Completed : RemindMeEvents()
    }
}
