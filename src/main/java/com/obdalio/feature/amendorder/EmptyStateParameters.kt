/*
 * Builds a Koin parameter holder with one EmptyStateData for an empty amended order, holding
 * localized text and header plus an empty-basket animation, created anew on each call.
 */
package com.obdalio.feature.amendorder

import com.obdalio.base.core.Text
import com.obdalio.libraries.l10n.R
import com.obdalio.uicomponent.views.empty.EmptyStateData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

object EmptyStateParameters : () -> ParametersHolder {
    override fun invoke(): ParametersHolder = parametersOf(
        EmptyStateData(
            text = Text.of(R.string.amend_order_empty_order),
            animationId = com.obdalio.libraries.resources.R.raw.anim_basket_empty_state,
            header = Text.of(R.string.amend_order_empty_header),
        ),
    )
}
