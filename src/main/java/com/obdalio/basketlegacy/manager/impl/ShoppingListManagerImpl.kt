/*
 * Collects view providers registered at runtime into one list that this instance owns.
 */
package com.obdalio.basketlegacy.manager.impl

import com.obdalio.basketlegacy.manager.ShoppingListItemSerializerProvider
import com.obdalio.basketlegacy.manager.ShoppingListItemViewProvider
import com.obdalio.basketlegacy.manager.ShoppingListManager
import com.obdalio.basketlegacy.ui.provider.ShoppingListItemViewProviderList

class ShoppingListManagerImpl : ShoppingListManager {
  /**
   * Created together with the instance and exposed directly, so any reader of viewProviders sees
   * every provider added through registerSLIViewProvider.
   */
  override val viewProviders = ShoppingListItemViewProviderList()

  override fun registerSLIViewProvider(sliProvider: ShoppingListItemViewProvider) {
    viewProviders.addViewProvider(sliProvider)
  }

  override fun registerSLISerializerProvider(sliProvider: ShoppingListItemSerializerProvider) { }
}
