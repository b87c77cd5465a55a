/*
 * Deprecated integer error codes for shopping list failures; each constant names its
 * BasketException.ErrorCodes replacement.
 */
package com.obdalio.basketlegacy.domain.data.shoppinglist.error

@Deprecated(message = "Use BasketException.ErrorCodes instead")
object SlErrorCodes {

    @Deprecated(message = "Replace with BasketException.ErrorCodes.SHOPPINGLIST_FULL")
    const val SHOPPINGLIST_FULL = 1

    @Deprecated(message = "Replace with BasketException.ErrorCodes.HAS_UNAVAILABLE_PRODUCTS")
    const val HAS_UNAVAILABLE_PRODUCTS = 2

}
