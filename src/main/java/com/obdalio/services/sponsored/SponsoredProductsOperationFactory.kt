/*
 * Chooses which SponsoredProductsOperation implementation to use from the current app mode. It
 * holds both implementations and decides again on every create() call.
 */
package com.obdalio.services.sponsored

import com.obdalio.services.shoppingmode.AppMode
import com.obdalio.services.shoppingmode.ShoppingModeState

class SponsoredProductsOperationFactory(
    private val shoppingModeState: ShoppingModeState,
    private val sponsoredProductsOperation: SponsoredProductsOperation,
    private val amendOrderSponsoredProductsOperation: SponsoredProductsOperation,
) {
    // Picks the amend-order operation while an order is being amended.
    fun create(): SponsoredProductsOperation {
        // The mode is read at call time, so an operation a caller keeps won't follow later mode
        // changes. Every mode other than AmendOrder gets the default operation.
        return if (shoppingModeState.currentAppMode.value is AppMode.AmendOrder) {
            amendOrderSponsoredProductsOperation
        } else {
            sponsoredProductsOperation
        }
    }
}
