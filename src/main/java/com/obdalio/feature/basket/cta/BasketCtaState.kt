/*
 * What a basket CTA exposes: its role, label text, enabled flag and a check for unavailable
 * products.
 */
package com.obdalio.feature.basket.cta

import com.obdalio.base.core.Text

interface BasketCtaState {
    val isPrimaryCta: Boolean
    fun text(): Text
    val isEnabled: Boolean
    fun shouldVerifyUnavailableProducts(): Boolean
}
