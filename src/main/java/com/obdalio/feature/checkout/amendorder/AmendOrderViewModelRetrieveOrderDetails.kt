/*
 * Loads an order by id into the view model. On success, the order becomes both the unedited
 * baseline and the working copy, and its products are paired with false before max quantities are
 * checked. On failure, network errors other than the age check go to errorViewModel, either as the
 * maintenance layout or as a retry of the same order.
 */
package com.obdalio.feature.checkout.amendorder

import com.obdalio.network.core.AgeCheckerException
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.MaintenanceModeException
import com.obdalio.network.core.NetworkException
import com.obdalio.network.error.NetworkErrorLayoutFactory

internal suspend fun AmendOrderViewModel.retrieveOrderDetailsCoroutine(orderId: String) {
    when (val orderDetailsRes = orderRepository.retrieveOrderDetails(orderId)) {
        is CallResult.Success -> {
            // A success with a null value leaves all state unchanged.
            orderDetailsRes.value?.let {
                orderDetailsBeforeEdited = it
                orderDetails = it
                // A null product list becomes an empty mutable list.
                orderProducts = it.orderProducts?.map { orderProduct -> orderProduct to false }?.toMutableList() ?: mutableListOf()
                verifyMaxQuantityExceeded()
            }
        }
        else -> Unit
    }

    // Any result that is not a Failure yields null here, so no branch runs.
    when (val exception = (orderDetailsRes as? CallResult.Failure)?.exception) {
        is NetworkException -> when (exception) {
            is AgeCheckerException -> {
                exception.data
            }
            else -> errorViewModel.informError(
                NetworkErrorLayoutFactory.Builder()
                .apply {
                    if (exception is MaintenanceModeException) {
                        maintenanceModeException(
                            exception,
                            navigateToMaintenance = navigateToMaintenance
                        )
                    } else {
                        mainText(0)
                        onRetry { retrieveOrderDetails(orderId) }
                    }
                }
                .build()
            )
        }
    }
}
