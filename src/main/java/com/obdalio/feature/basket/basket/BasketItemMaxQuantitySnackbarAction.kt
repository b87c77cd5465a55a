/*
 * Callback that posts a ShowSnackbar event; maxQuantity both selects the plural form and fills its
 * format argument, so 3 gives the text for 3.
 */
package com.obdalio.feature.basket.basket

import com.obdalio.base.core.Text
import com.obdalio.feature.basket.basket.BasketViewModel.Event
import com.obdalio.libraries.l10n.R as L

internal class BasketItemMaxQuantitySnackbarAction(private val viewModel: BasketViewModel) : (Int) -> Unit {
    override fun invoke(maxQuantity: Int) {
        viewModel.events.value = Event.ShowSnackbar(Text.ofPlural(L.plurals.products_atp_max_snackbar, maxQuantity, maxQuantity))
    }
}
