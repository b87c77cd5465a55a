/*
 * Fallback primary button that shows empty text, is always disabled and never asks for the
 * unavailable-product check, so it offers nothing actionable.
 */
package com.obdalio.feature.basket.cta.primary

import com.obdalio.base.core.Text
import com.obdalio.feature.basket.cta.BasketCta

class DefaultCta : BasketCta {

    override fun text(): Text {
        return Text.EMPTY
    }

    override val isEnabled: Boolean get() {
        return false
    }

    override val isPrimaryCta: Boolean get() {
        return true
    }

    override fun shouldVerifyUnavailableProducts(): Boolean {
        return false
    }
}
