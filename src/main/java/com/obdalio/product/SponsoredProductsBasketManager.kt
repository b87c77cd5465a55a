/*
 * Sends sponsored-product analytics events on a background coroutine context and reports failures
 * through the remote logger instead of throwing them. A quantity change sends a click event and
 * then an add-to-basket event for one product. A batch call sends only add-to-basket events, one
 * for each map entry, and returns its Job. Each call builds a new root CoroutineScope, so launches
 * run independently and are not tied to any lifecycle.
 */
package com.obdalio.product

import com.obdalio.base.logger.RemoteLogger
import com.obdalio.storage.sponsored_products.SponsoredProductsRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class SponsoredProductsBasketManager(
    private val sponsoredProductsRepository: SponsoredProductsRepository,
    private val remoteLogger: RemoteLogger,
    private val coroutineContext: CoroutineContext = Dispatchers.IO
) {
    /**
     * Holds the Job of the latest quantity-change launch, and each call overwrites it. The
     * starting Job() only gives the field a non-null value.
     */
    private var addSponsoredProductToBasketDebounceJob: Job = Job()

    fun onSponsoredProductQuantityChanged(productId: String, quantity: Int) {
        // A root launch passes any uncaught exception to this handler, so a failed repository call
        // is logged with the screen and component tags rather than crashing.
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            remoteLogger.logError(
                DATADOG_ERROR_NAME, throwable, mutableMapOf(
                    DATADOG_SCREEN_NAME_KEY to DATADOG_SCREEN_NAME,
                    DATADOG_COMPONENT_KEY to DATADOG_COMPONENT,
                    DATADOG_MESSAGE_KEY to DATADOG_MESSAGE
                )
            )
        }
        addSponsoredProductToBasketDebounceJob =
            CoroutineScope(coroutineContext + coroutineExceptionHandler).launch {
                // These calls run one after another, so the click event finishes before the
                // add-to-basket event starts. If the click call throws, the add-to-basket event is
                // not sent.
                sponsoredProductsRepository.sendSponsoredProductClickEvent(productId)
                sponsoredProductsRepository.sendSponsoredProductATBEvent(productId, quantity)
            }
    }

    fun sendMultipleAtbEvents(events: Map<String, Int>): Job {
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            remoteLogger.logError(
                DATADOG_ERROR_NAME, throwable, mutableMapOf(
                    DATADOG_SCREEN_NAME_KEY to DATADOG_SCREEN_NAME,
                    DATADOG_COMPONENT_KEY to DATADOG_COMPONENT,
                    DATADOG_MESSAGE_KEY to DATADOG_MESSAGE
                )
            )
        }
        return CoroutineScope(coroutineContext + coroutineExceptionHandler).launch {
            // Events are sent one by one in map order. For example, with {"a" to 2, "b" to 1}, a
            // failure on "a" stops the loop, so "b" is never sent and the error is logged once.
            events.forEach {
                sponsoredProductsRepository.sendSponsoredProductATBEvent(it.key, it.value)
            }
        }
    }

    /**
     * These tag keys and values are shared by both methods' error reports.
     */
    companion object {
        private const val DATADOG_SCREEN_NAME_KEY = "screenName"
        private const val DATADOG_COMPONENT_KEY = "component"
        private const val DATADOG_MESSAGE_KEY = "message"
        private const val DATADOG_SCREEN_NAME = "sponsoredAddToBasketEvent"
        private const val DATADOG_COMPONENT = "sponsored_add_to_basket_event"
        private const val DATADOG_ERROR_NAME = "SPONSORED_ADD_TO_BASKET_EVENT_ERROR"
        private const val DATADOG_MESSAGE = "SPONSORED_ADD_TO_BASKET_EVENT_FAILED"
    }
}
