/*
 * Basket CTA variant that carries a FragmentCommand for navigation.
 */
package com.obdalio.feature.basket.cta

import com.obdalio.base.core.FragmentCommand

interface BasketNavigationCta : BasketCta {
    val navigationCommand: FragmentCommand
}
