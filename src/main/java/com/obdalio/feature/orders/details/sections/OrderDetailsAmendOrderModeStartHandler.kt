/*
 * Contract for starting amend mode for an order through the given navigation controller.
 */
package com.obdalio.feature.orders.details.sections

import androidx.navigation.NavController
import com.obdalio.services.order.dto.Order

interface OrderDetailsAmendOrderModeStartHandler {
    fun navigateToAmendOrderMode(navController: NavController, order: Order)
}
