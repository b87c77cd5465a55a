/*
 * Callback that, on each call, replaces the view model's current event with DismissSnackbars.
 */
package com.obdalio.feature.basket.basket

import com.obdalio.feature.basket.basket.BasketViewModel.Event

internal class BasketItemDismissSnackbarsAction(private val viewModel: BasketViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.events.value = Event.DismissSnackbars
    }
}
