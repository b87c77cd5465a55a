/*
 * Sends sponsored-product basket events to the repository in the background and logs any failure
 * remotely under the same error name and tags. Each send call launches its own coroutine on one
 * shared scope and returns at once; a per-call exception handler catches what that coroutine
 * throws. Auction id lookups instead suspend in the caller's coroutine.
 */
package com.obdalio.services.sponsored.manager

import com.obdalio.base.logger.RemoteLogger
import com.obdalio.services.sponsored.SponsoredProductsRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Implementation of [SponsoredProductsBasketManager] interface, responsible for handling sponsored products related user
 * events while basket mode is active.
 */
class SponsoredProductsBasketManagerImpl(
    private val sponsoredProductsRepository: SponsoredProductsRepository,
    private val remoteLogger: RemoteLogger,
    coroutineContext: CoroutineContext = Dispatchers.IO,
) : SponsoredProductsBasketManager {

    companion object {
        private const val DATADOG_COMPONENT = "sponsored_add_to_basket_event"
        private const val DATADOG_COMPONENT_KEY = "component"

        private const val DATADOG_ERROR_NAME = "SPONSORED_ADD_TO_BASKET_EVENT_ERROR"

        private const val DATADOG_SCREEN_NAME = "sponsoredAddToBasketEvent"
        private const val DATADOG_SCREEN_NAME_KEY = "screenName"

        private const val DATADOG_MESSAGE = "SPONSORED_ADD_TO_BASKET_EVENT_FAILED"
        private const val DATADOG_MESSAGE_KEY = "message"
    }

    /**
     * The SupervisorJob keeps one failed launch from cancelling the scope, so later events can
     * still be sent.
     */
    private val coroutineScope = CoroutineScope(coroutineContext + SupervisorJob())

    override fun onSponsoredProductQuantityChanged(productId: String, quantity: Int) {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            remoteLogger.logError(DATADOG_ERROR_NAME, throwable, mutableMapOf(
                    DATADOG_SCREEN_NAME_KEY to DATADOG_SCREEN_NAME,
                    DATADOG_COMPONENT_KEY to DATADOG_COMPONENT,
                    DATADOG_MESSAGE_KEY to DATADOG_MESSAGE)
            )
        }
        // Because the handler is installed here, a failure is logged rather than thrown back to
        // the caller.
        coroutineScope.launch(exceptionHandler) {
            // The click event goes first; if it throws, the ATB event below is not sent for this
            // change.
            sponsoredProductsRepository.sendSponsoredProductClickEvent(productId)
            sponsoredProductsRepository.sendSponsoredProductATBEvent(productId, quantity)
        }
    }

    override fun sendMultipleAtbEvents(events: Map<String, Int>) {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            remoteLogger.logError(DATADOG_ERROR_NAME, throwable, mutableMapOf(
                    DATADOG_SCREEN_NAME_KEY to DATADOG_SCREEN_NAME,
                    DATADOG_COMPONENT_KEY to DATADOG_COMPONENT,
                    DATADOG_MESSAGE_KEY to DATADOG_MESSAGE)
            )
        }
        coroutineScope.launch(exceptionHandler) {
            // Sends run one after another in map order; the first failure stops the rest and is
            // logged once. An empty map sends nothing.
            events.forEach { (productId, quantity) ->
                sponsoredProductsRepository.sendSponsoredProductATBEvent(productId, quantity)
            }
        }
    }

    /**
     * Not launched on the scope, so repository errors reach the caller and are not logged here.
     */
    override suspend fun getAuctionIdForProduct(productId: String): String? {
        return sponsoredProductsRepository.getAuctionIdForProduct(productId)
    }
}
