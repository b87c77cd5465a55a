/*
 * Shared contract for basket buttons: enabled and primary flags, label text, and an
 * unavailable-product check.
 */
package com.obdalio.feature.basket.cta

import com.obdalio.base.core.Text

interface BasketCta {
    val isEnabled: Boolean
    val isPrimaryCta: Boolean
    fun shouldVerifyUnavailableProducts(): Boolean
    fun text(): Text
}
