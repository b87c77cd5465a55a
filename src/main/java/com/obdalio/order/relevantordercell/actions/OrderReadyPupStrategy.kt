/*
 * Opens the barcode screen for an order, using the fragment's context and the order id.
 */
package com.obdalio.order.relevantordercell.actions

import androidx.fragment.app.Fragment
import com.obdalio.services.order.dto.Order

object OrderReadyPupStrategy : RelevantOrderCellCommandStrategy {
    /**
     * A null order means no navigation, and requireContext needs the fragment attached.
     */
    override val navigationAction: (Order?, Fragment) -> Unit = { order, fragment ->
        order?.let {
            navigation.navigateToShowBarcode(
                fragment.requireContext(),
                order.id,
            )
        }
    }
}
