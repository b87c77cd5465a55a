package com.obdalio.feature.basket.cta.primary

import com.obdalio.base.core.Text
import com.obdalio.feature.basket.cta.BasketCta

/**
 * Disabled placeholder in the primary position with empty text; it never triggers the
 * unavailable-product check.
 */
class DefaultCta : BasketCta {

    override fun text(): Text {
        return Text.EMPTY
    }

    override fun isEnabled(): Boolean {
        return false
    }

    override fun isPrimaryCta(): Boolean {
        return true
    }

    override fun shouldVerifyUnavailableProducts(): Boolean {
        return false
    }
}
