/*
 * Enumerates the two shopping-list modes, basket and order.
 */
package com.obdalio.services.product.models

enum class ShoppingListModes {
    BASKET, ORDER
}
