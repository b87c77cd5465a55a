/*
 * Declares the navigation calls that start amend-order mode, either without importing the basket
 * or importing it, with or without a given order.
 */
package com.obdalio.feature.basket.basket

import androidx.navigation.NavController
import com.obdalio.services.order.dto.Order

interface BasketAmendOrderModeStartHandler {
    fun navigateToAmendOrderModeWithoutBasketImport(navController: NavController)
    fun navigateToAmendOrderModeWithBasketImport(navController: NavController, order: Order)
    fun navigateToAmendOrderModeWithBasketImport(navController: NavController)
}
