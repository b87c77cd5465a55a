/*
 * Opens an order's detail screen through the fragment's NavController, passing only the order's
 * id.
 */
package com.obdalio.order.relevantordercell.actions

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.obdalio.services.order.dto.Order

object OrderDetailsStrategy : RelevantOrderCellCommandStrategy {
    /**
     * A null order makes the click do nothing, so no navigation happens without an id.
     */
    override val navigationAction: (Order?, Fragment) -> Unit = { order, fragment ->
        order?.let {
            navigation.navigateFromMyJumboToOrderDetail(fragment.findNavController(), it.id)
        }
    }
}
