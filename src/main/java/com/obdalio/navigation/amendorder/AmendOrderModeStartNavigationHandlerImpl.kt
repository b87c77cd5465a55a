/*
 * Decides how entering amend-order mode proceeds: an import-basket dialog when the basket needs
 * importing, onboarding when it has not been seen, or straight into the mode. Later steps come
 * through methods that take only a NavController, so the order and the chosen import type are kept
 * in fields between calls. navigateToAmendOrderMode(navController, order) or
 * navigateToAmendOrderModeWithBasketImport(navController, order) must therefore run first.
 * Entering the mode tracks analytics, enables the mode in ShoppingModeManager, logs remotely and
 * then navigates, in that order.
 */
package com.obdalio.navigation.amendorder

import androidx.navigation.NavController
import com.obdalio.base.extensions.safeNavigate
import com.obdalio.base.logger.RemoteLogger
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.feature.amendorder.basket.BasketOperationsHandler
import com.obdalio.feature.amendorder.basket.ImportBasketTypes
import com.obdalio.legacy.ui.MainDirections
import com.obdalio.services.order.dto.Order
import com.obdalio.services.order.dto.date
import com.obdalio.services.order.dto.fullTimeSlotDeliveryTime
import com.obdalio.services.shoppingmode.ShoppingModeManager
import com.obdalio.shoppingmode.manager.ModeAnalyticsTracker
import com.obdalio.shoppingmode.manager.OrderAnalyticsData

class AmendOrderModeStartNavigationHandlerImpl(
    private val sharedPreferences: JumboSharedPreferences,
    private val basketOperationsHandler: BasketOperationsHandler,
    private val shoppingModeManager: ShoppingModeManager,
    private val modeAnalyticsTracker: ModeAnalyticsTracker,
    private val remoteLogger: RemoteLogger
) : AmendOrderModeStartNavigationHandler {

    /**
     * Set only by the two methods that take an Order. If it is still null when the mode is
     * entered, nothing happens at all, not even analytics.
     */
    private var order: Order? = null
    /**
     * Import choice forwarded to the amend-order destination. It starts as None and changes only
     * on the after-import-dialog path.
     */
    private var importBasketType: ImportBasketTypes = ImportBasketTypes.None

    override fun navigateToAmendOrderMode(
        navController: NavController,
        order: Order
    ) {
        this.order = order
        // Checks run in priority order. A needed import wins over onboarding, so a user who needs
        // both sees the dialog first and onboarding only after the import choice is made.
        when {
            basketOperationsHandler.isImportNeeded() -> {
                navigateToImportBasketDialog(navController, order)
            }
            !sharedPreferences.hasSeenAmendOrderOnboarding -> {
                navigateToAmendOrderOnboarding(navController)
            }
            else -> {
                navigateToAmendOrderMode(navController)
            }
        }
    }

    override fun navigateToAmendOrderModeWithBasketImport(
        navController: NavController,
        order: Order
    ) {
        // Skips the import dialog: stores the order and continues as if Import had been chosen.
        this.order = order
        navigateToAmendOrderModeAfterImportBasketDialog(navController, ImportBasketTypes.Import)
    }

    override fun navigateToAmendOrderModeWithBasketImport(navController: NavController) {
        // This method and the next reuse the order stored earlier and only set the import type.
        navigateToAmendOrderModeAfterImportBasketDialog(navController, ImportBasketTypes.Import)
    }

    override fun navigateToAmendOrderModeWithoutBasketImport(navController: NavController) {
        navigateToAmendOrderModeAfterImportBasketDialog(navController, ImportBasketTypes.None)
    }

    override fun navigateToAmendOrderModeAfterOnboarding(navController: NavController) {
        navigateToAmendOrderMode(navController)
    }

    private fun navigateToAmendOrderModeAfterImportBasketDialog(
        navController: NavController,
        importBasketType: ImportBasketTypes
    ) {
        this.importBasketType = importBasketType

        // If onboarding has not been seen it is shown first, and
        // navigateToAmendOrderModeAfterOnboarding later enters the mode with the stored order and
        // import type.
        if (sharedPreferences.hasSeenAmendOrderOnboarding) {
            navigateToAmendOrderMode(navController)
        } else {
            navigateToAmendOrderOnboarding(navController)
        }
    }

    private fun navigateToAmendOrderMode(navController: NavController) {
        // Analytics data holds the SKUs of all order products and the item total without a
        // currency symbol, or "0,0" when prices or itemTotal is null. enableAmendOrderMode and the
        // remote log both run before the navigation call.
        order?.let { order ->
            val data = OrderAnalyticsData(order.id, order.fullTimeSlotDeliveryTime, order.date, order.storeId, order.type.value, order.orderProducts.map { it.sku }, order.prices?.itemTotal?.formattedStringWithoutCurrencySymbol ?: "0,0")

            modeAnalyticsTracker.trackEnablingOrderMode(data)
            shoppingModeManager.enableAmendOrderMode(order.id)
            remoteLogger.logStartAmendOrderMode(order.id)
            navController.safeNavigate(MainDirections.actionGlobalGoToAmendOrderMode(orderId = order.id, importBasket = importBasketType))
        }
    }

    private fun navigateToAmendOrderOnboarding(navController: NavController) {
        navController.safeNavigate(MainDirections.actionGlobalGoToAmendOrderModeOnboarding())
    }

    /**
     * Builds the same analytics data for the dialog but, unlike entering the mode, neither tracks
     * it nor enables the mode.
     */
    private fun navigateToImportBasketDialog(navController: NavController, order: Order) {

        val data = OrderAnalyticsData(order.id, order.fullTimeSlotDeliveryTime, order.date, order.storeId, order.type.value, order.orderProducts.map { it.sku }, order.prices?.itemTotal?.formattedStringWithoutCurrencySymbol ?: "0,0")

        navController.safeNavigate(MainDirections.actionGlobalGoToImportBasketDialog(data))
    }
}
