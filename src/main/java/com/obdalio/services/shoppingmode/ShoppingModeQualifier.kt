/*
 * Koin qualifiers naming the basket and amend-order dependency bindings.
 */
package com.obdalio.services.shoppingmode

import org.koin.core.qualifier.Qualifier

enum class ShoppingModeQualifier(override val value: String) : Qualifier {
    Basket("basket"),
    AmendOrder("amendorder"),
}
