/*
 * Builds the Nix row with a fresh NixOrderCommand on every call and ignores the order itself.
 * isVisible is not overridden here.
 */
package com.obdalio.feature.orders.details.sections.disclaimer.nix

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.feature.orders.details.sections.OrderDetailsSection
import com.obdalio.services.order.dto.Order

class NixSection : OrderDetailsSection {

    override fun build(order: Order): ListItemViewModel = NixViewModel(action = NixOrderCommand())
}
