/*
 * Builds, on each call, a new Koin parameter holder carrying one EmptyStateData for the empty
 * basket: a localized main text plus a raw animation resource.
 */
package com.obdalio.feature.basket.basket

import com.obdalio.base.core.Text
import com.obdalio.libraries.l10n.R as L
import com.obdalio.libraries.resources.R
import com.obdalio.uicomponent.views.empty.EmptyStateData

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

internal val BasketEmptyStateParametersProvider: () -> ParametersHolder = {
    parametersOf(
        EmptyStateData(
            Text.of(L.string.empty_basket_main_text),
            R.raw.anim_basket_empty_state,
        ),
    )
}
