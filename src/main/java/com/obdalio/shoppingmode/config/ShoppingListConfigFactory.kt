/*
 * Picks one of two prebuilt ModeConfig bundles from the current app mode. Each public property is
 * a getter that reads the mode again on every access, so callers follow a mode switch without
 * recreating the factory. Basket mode pairs the basket repository and tracker with no disabled
 * links. Amend-order mode uses its own repository, tracker and link sets.
 */
package com.obdalio.shoppingmode.config

import com.obdalio.services.basket.BasketRepository
import com.obdalio.services.basket.BasketTrackingHelper
import com.obdalio.services.order.amendorder.analytics.AmendOrderTrackingHelper
import com.obdalio.services.order.amendorder.repository.AmendOrderRepository
import com.obdalio.services.product.analytics.ProductTracking
import com.obdalio.services.product.models.ShoppingList
import com.obdalio.services.shoppingmode.AppMode
import com.obdalio.services.shoppingmode.ShoppingModeState

/**
 * Provides the [ModeConfig] values of the current shopping mode.
 */
class ShoppingListConfigFactory(
    basketRepository: BasketRepository,
    basketTrackingHelper: BasketTrackingHelper,
    amendOrderRepository: AmendOrderRepository,
    amendOrderTrackingHelper: AmendOrderTrackingHelper,
    val shoppingModeState: ShoppingModeState
) {
    /**
     * Both bundles are built once at construction, with each repository serving as the
     * ShoppingList and each tracking helper as the ProductTracking.
     */
    private val basketConfig =
        ModeConfig(
            basketRepository,
            basketTrackingHelper,
            disabledDeepLinks = emptySet(),
            disabledUniversalLinks = emptySet()
        )

    private val amendOrderConfig =
        ModeConfig(
            amendOrderRepository,
            amendOrderTrackingHelper,
            disabledDeepLinks = amendOrderModeDisabledDeepLinks,
            disabledUniversalLinks = amendOrderModeDisabledUniversalLinks
        )

    /**
     * Each property resolves config separately, so two reads can come from different modes if the
     * mode changes between them.
     */
    val shoppingList: ShoppingList<*> get() = config.shoppingList
    val analyticsTracker: ProductTracking get() = config.tracker
    val disabledDeepLinks: Set<DisabledDeepLinks> get() = config.disabledDeepLinks
    val disabledUniversalLinks: Set<DisabledUniversalLinks> get() = config.disabledUniversalLinks

    /**
     * AmendOrder is matched by type, so every amend-order state, whatever its data, maps to the
     * same config.
     */
    private val config: ModeConfig get() =
        when (shoppingModeState.currentAppMode.value) {
            AppMode.Basket -> basketConfig
            is AppMode.AmendOrder -> amendOrderConfig
        }
}
