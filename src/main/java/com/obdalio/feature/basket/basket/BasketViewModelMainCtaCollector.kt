/*
 * Collects basket UI states and records the reserve-new-time-slot tracking event whenever the main
 * call to action is a MakeReservationCta; each such emission is tracked, so repeated states are
 * tracked again.
 */
package com.obdalio.feature.basket.basket

import com.obdalio.feature.basket.basket.ui.BasketUiState
import com.obdalio.feature.basket.cta.primary.MakeReservationCta

import kotlinx.coroutines.flow.FlowCollector

internal class BasketViewModelMainCtaCollector(private val viewModel: BasketViewModel) : FlowCollector<BasketUiState> {
    override suspend fun emit(value: BasketUiState) {
        if (value.mainCta is MakeReservationCta) {
            viewModel.basketImportTracking.trackShowBasketReserveNewTimeSlotOption()
        }
    }
}
