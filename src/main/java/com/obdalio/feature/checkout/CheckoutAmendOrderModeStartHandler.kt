/*
 * Contract for opening amend-order mode with an order's contents imported into the basket.
 */
package com.obdalio.feature.checkout

import androidx.navigation.NavController
import com.obdalio.services.order.dto.Order

interface CheckoutAmendOrderModeStartHandler {
    fun navigateToAmendOrderModeWithBasketImport(navController: NavController, order: Order)
}
