package com.obdalio.shoppingmode.config

import com.obdalio.services.product.analytics.ProductTracking
import com.obdalio.services.product.models.ShoppingList

/**
 * This class bundles all the config that is different between
 * both shopping modes.
 */
internal data class ModeConfig(
    val shoppingList: ShoppingList<*>,
    val tracker: ProductTracking,
    val disabledDeepLinks: Set<DisabledDeepLinks>,
    val disabledUniversalLinks: Set<DisabledUniversalLinks>
)
