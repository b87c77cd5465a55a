/*
 * Defines two fixed warning variants, each holding string resource ids for a description and a
 * main action label, plus whether a secondary action is visible.
 */
package com.obdalio.libraries.checkout.unavailableproducts.models

import com.obdalio.libraries.l10n.R

sealed class UnavailableProductsWarningConfig(
    val description: Int,
    val mainActionText: Int,
    val isSecondaryActionVisible: Boolean,
) {
    object AmendOrderConfig :
        UnavailableProductsWarningConfig(
            description = R.string.amend_order_unavailable_pop_up_description,
            mainActionText = R.string.amend_order_unavailable_pop_up_go_back,
            isSecondaryActionVisible = true,
        )

    /**
     * Differs from AmendOrderConfig by hiding the secondary action and using the legacy strings.
     */
    object OrderTimeSlotUpdateConfig :
        UnavailableProductsWarningConfig(
            description = R.string.amend_order_unavailable_pop_up_description_legacy,
            mainActionText = R.string.amend_order_unavailable_pop_up_continue_legacy,
            isSecondaryActionVisible = false,
        )
}
