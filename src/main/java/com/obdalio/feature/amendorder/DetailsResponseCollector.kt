/*
 * Feeds order responses into AmendOrderViewModel: Loading sets the loading state, Success imports
 * the basket before updating the UI with the order, and Error passes its network exception to
 * handleError.
 */
package com.obdalio.feature.amendorder

import com.obdalio.services.order.amendorder.repository.OrderResponse
import kotlinx.coroutines.flow.FlowCollector

class DetailsResponseCollector(
    private val viewModel: AmendOrderViewModel,
) : FlowCollector<OrderResponse> {
    /**
     * Any other response subtype falls to the else branch and is ignored.
     */
    override suspend fun emit(value: OrderResponse) =
        when (value) {
            OrderResponse.Loading -> viewModel.setLoadingState()
            is OrderResponse.Success -> {
                viewModel.processBasketImport()
                viewModel.updateUIAfterRetrieval(value.order)
            }
            is OrderResponse.Error -> viewModel.handleError(value.networkException)
            else -> Unit
        }
}
