/*
 * Primary basket button for adding the basket to one of several existing orders. It receives a
 * ready-made navigation command instead of building one, is disabled only while loading whatever
 * the item count, and takes its label from the basket item count.
 */
package com.obdalio.feature.basket.cta.primary

import com.obdalio.base.core.Text
import com.obdalio.feature.basket.cta.BasketNavigationCta
import com.obdalio.feature.basket.cta.navigation.NavigateMultipleOrdersCommand
import com.obdalio.libraries.l10n.R

internal class AddToOrderMultipleCta(
    private val numberOfBasketItems: Int,
    private val isLoading: Boolean,
    override val navigationCommand: NavigateMultipleOrdersCommand,
) : BasketNavigationCta {

    override val isEnabled: Boolean get() {
        return !this.isLoading
    }

    /**
     * Only an exact count of 0 picks the empty-basket label. Any other count, such as 3 or even
     * -1, gets the regular label.
     */
    override fun text(): Text {
        return when (this.numberOfBasketItems) {
            0 -> Text.of(R.string.add_to_order_multiple_empty_basket)
            else -> Text.of(R.string.add_to_order_multiple)
        }
    }

    override val isPrimaryCta: Boolean get() {
        return true
    }

    override fun shouldVerifyUnavailableProducts(): Boolean {
        return true
    }
}
