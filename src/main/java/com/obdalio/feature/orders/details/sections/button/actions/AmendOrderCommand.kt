/*
 * Button command that puts an order into amend mode by passing the fragment's navigation
 * controller and the whole order to the amend-mode start handler.
 */
package com.obdalio.feature.orders.details.sections.button.actions

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.obdalio.base.core.Text
import com.obdalio.feature.orders.details.sections.OrderDetailsAmendOrderModeStartHandler
import com.obdalio.services.order.dto.Order
import org.koin.core.component.inject

class AmendOrderCommand(
    private val order: Order,
    override val buttonTitle: Text
) : OrderCommand() {

    /**
     * Resolved lazily through Koin, so the handler is looked up on the first tap, not at
     * construction.
     */
    private val amendOrderModeStartHandler: OrderDetailsAmendOrderModeStartHandler by inject()

    override val navigationAction: (Fragment) -> Unit
        get() = { fragment: Fragment ->
            amendOrderModeStartHandler.navigateToAmendOrderMode(fragment.findNavController(), order)
        }
}
