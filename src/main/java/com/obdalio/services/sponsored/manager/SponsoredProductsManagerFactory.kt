package com.obdalio.services.sponsored.manager

import com.obdalio.services.shoppingmode.AppMode
import com.obdalio.services.shoppingmode.ShoppingModeState

/**
 * Factory for producing manager classes for sponsored products.
 */
class SponsoredProductsManagerFactory(private val shoppingModeState: ShoppingModeState,
                                      private val amendOrderManager: SponsoredProductsManager,
                                      private val basketManager: SponsoredProductsManager) {

    /**
     * Returns the appropriate sponsored products manager based on the user's shopping mode.
     * If the user is amending an order, the amend order manager is provided.
     * Otherwise, the basket manager is provided.
     */
    fun create(): SponsoredProductsManager {
        // The mode is read once per call. A manager already returned is not swapped if the mode
        // changes later. Every mode other than AmendOrder gets the basket manager.
        return when (shoppingModeState.currentAppMode.value is AppMode.AmendOrder) {
            true -> amendOrderManager
            false -> basketManager
        }
    }
}
