/*
 * Stores the reservation from a time-slot request: a Success passes its TimeSlot to
 * updateReservation, while any other result passes null.
 */
package com.obdalio.feature.basket.basket

import com.obdalio.network.core.NetworkResult
import com.obdalio.services.checkout.storefinder.TimeSlot

internal class BasketViewModelReservationUpdater(private val viewModel: BasketViewModel) : suspend (NetworkResult<TimeSlot>) -> Unit {
    override suspend fun invoke(result: NetworkResult<TimeSlot>) {
        viewModel.basketStateManager.updateReservation((result as? NetworkResult.Success)?.data)
    }
}
