/*
 * Builds the navigation action for an order button that opens the service code screen for this
 * order's id, and does nothing if no intent comes back.
 */
package com.obdalio.feature.orders.details.sections.button.actions

import androidx.fragment.app.Fragment
import com.obdalio.base.core.Text
import com.obdalio.services.order.dto.Order

class ServiceCodeOrderCommand(
    private val order: Order,
    override val buttonTitle: Text
) : OrderCommand() {
    override val navigationAction: (Fragment) -> Unit
        get() = { fragment ->
            orderNavigation.getServiceCodeIntent(fragment.requireContext(), order.id)
                ?.run(fragment::startActivity)
        }
}
