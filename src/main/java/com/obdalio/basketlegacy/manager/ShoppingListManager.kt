package com.obdalio.basketlegacy.manager

import com.obdalio.basketlegacy.ui.provider.ShoppingListItemViewProviderList

/**
 * viewProviders is a read-only property, so registering a provider changes the contents of the
 * list it returns, not which list it returns.
 */
@Deprecated(message = "Replace with equivalent ShoppingBasket functionality")
interface ShoppingListManager {
  /**
   * Registers an view provider at runtime.
   */
  fun registerSLIViewProvider(sliProvider: ShoppingListItemViewProvider)

  /**
   * Registers an serializer provider at runtime.
   */
  fun registerSLISerializerProvider(sliProvider: ShoppingListItemSerializerProvider)

  /**
   * Retrieve the list with view providers.
   */
  val viewProviders: ShoppingListItemViewProviderList
}
