package com.obdalio.order.relevantordercell

import androidx.navigation.NavController
import com.obdalio.services.order.dto.Order

/**
 * Handles the action of starting Amend Order mode from an order cell in the Relevant Order Cell.
 * */
interface RelevantOrderCellAmendOrderModeStartHandler {
    /**
     * Takes the caller's controller rather than holding one.
     */
    fun navigateToAmendOrderMode(navController: NavController, order: Order)
}
