/*
 * Callback that, on each call, sets the view model's events value to NavigateToSup.
 */
package com.obdalio.feature.basket.basket

import com.obdalio.feature.basket.basket.BasketViewModel.Event

internal class BasketItemNavigateToSupAction(private val viewModel: BasketViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.events.value = Event.NavigateToSup
    }
}
