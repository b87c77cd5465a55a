/*
 * Primary basket button for adding items to a single existing order, with the reserved slot string
 * built into its label. Unlike the multiple-order variant, it resolves its own navigation command
 * through Koin when it is constructed, so a Koin context must be running when it is created.
 */
package com.obdalio.feature.basket.cta.primary

import com.obdalio.base.core.Text
import com.obdalio.feature.basket.cta.BasketNavigationCta
import com.obdalio.feature.basket.cta.navigation.NavigateAmendOrderModeCommand
import com.obdalio.libraries.l10n.R
import com.obdalio.services.order.dto.Order
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

internal class AddToOrderSingleCta(
    private val numberOfBasketItems: Int,
    private val isLoading: Boolean,
    private val reservedSlot: String,
    private val order: Order?,
) : KoinComponent, BasketNavigationCta {

    /**
     * Resolved eagerly, once per instance, with the order, which may be null, passed as the
     * definition parameter.
     */
    override val navigationCommand: NavigateAmendOrderModeCommand = get { parametersOf(order) }

    override val isEnabled: Boolean get() {
        return !this.isLoading
    }

    override fun text(): Text {
        // A count above 0, e.g. 2, picks the regular label, while 0 or a negative count picks the
        // empty-basket label. Both labels embed reservedSlot.
        return when {
            this.numberOfBasketItems > 0 -> Text.of(R.string.add_to_order_single, this.reservedSlot)
            else -> Text.of(R.string.add_to_order_single_empty_basket, this.reservedSlot)
        }
    }

    override val isPrimaryCta: Boolean get() {
        return true
    }

    override fun shouldVerifyUnavailableProducts(): Boolean {
        return true
    }
}
