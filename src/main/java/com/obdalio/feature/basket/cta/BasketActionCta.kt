/*
 * Basket CTA variant that adds an executeAction method to invoke.
 */
package com.obdalio.feature.basket.cta

interface BasketActionCta : BasketCta {
    fun executeAction()
}
