/*
 * Single no-argument callback for shopping-list change notifications.
 */
package com.obdalio.basketlegacy.manager

interface ShoppingListListener {
    fun onShoppingListChanged()
}
