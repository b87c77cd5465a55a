/*
 * Gives Java callers static access to a ShoppingListManager that Koin resolves lazily when it is
 * first read, rather than when the class loads.
 */
package com.obdalio.basketlegacy.classwiring.shoppinglist

import com.obdalio.basketlegacy.manager.ShoppingListManager

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object SlClassWiring : KoinComponent {
    @JvmStatic
    val shoppingListManager: ShoppingListManager by inject()
}
