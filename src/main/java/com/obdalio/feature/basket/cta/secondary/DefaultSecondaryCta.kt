/*
 * Singleton fallback for the secondary slot. It is disabled, not primary and skips the
 * unavailable-product check, and its text comes from Text.of(0) rather than Text.EMPTY.
 */
package com.obdalio.feature.basket.cta.secondary

import com.obdalio.base.core.Text
import com.obdalio.feature.basket.cta.BasketCta

object DefaultSecondaryCta : BasketCta {

    override fun text(): Text {
        return Text.of(0)
    }

    override val isEnabled: Boolean get() {
        return false
    }

    override val isPrimaryCta: Boolean get() {
        return false
    }

    override fun shouldVerifyUnavailableProducts(): Boolean {
        return false
    }
}
