/*
 * Navigation action for the amend-order cell. It opens amend order for the given order's id
 * through the fragment's NavController, and does nothing when the order is null.
 */
package com.obdalio.order.relevantordercell.actions

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.obdalio.services.order.dto.Order

object AmendOrderStrategy : RelevantOrderCellCommandStrategy {
    override val navigationAction: (Order?, Fragment) -> Unit = { order, fragment ->
        order?.let {
            navigation.navigateToAmendOrder(
                navController = fragment.findNavController(),
                orderId = order.id,
            )
        }
    }
}
