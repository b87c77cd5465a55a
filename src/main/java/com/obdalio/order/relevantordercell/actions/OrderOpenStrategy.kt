/*
 * Starts amend-order mode for an open order. The tracking action logs an amend event, and the
 * navigation action passes the order and the fragment's NavController to an injected handler.
 */
package com.obdalio.order.relevantordercell.actions

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.obdalio.order.relevantordercell.RelevantOrderCellAmendOrderModeStartHandler
import com.obdalio.services.order.dto.Order
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object OrderOpenStrategy : RelevantOrderCellCommandStrategy, KoinComponent {
    /**
     * Resolved lazily from Koin on first access, so the handler must be registered before the
     * first navigation runs.
     */
    internal val amendOrderModeStartHandler: RelevantOrderCellAmendOrderModeStartHandler by inject()
    override val trackingAction: (Order?) -> Unit = {
        tracking.trackOpenAmendOrderEvent()
    }

    override val navigationAction: (Order?, Fragment) -> Unit = { order, fragment ->
        order?.let {
            // Skipped for a null order; the whole order is passed, not only its id.
            amendOrderModeStartHandler.navigateToAmendOrderMode(
                fragment.findNavController(),
                order,
            )
        }
    }
}
