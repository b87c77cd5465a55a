/*
 * Section that ignores the order and always builds a disabled-cancel row from the injected
 * resources. Unlike the button sections, it does not go through OrderButtonSection.
 */
package com.obdalio.feature.orders.details.sections.button

import android.content.res.Resources
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.feature.orders.details.sections.OrderDetailsSection
import com.obdalio.feature.orders.details.sections.button.disabled.OrderDisabledCancelViewModel
import com.obdalio.services.order.dto.Order

class OrderDisabledCancelSection(
    private val resources: Resources
) : OrderDetailsSection {

    override fun build(order: Order): ListItemViewModel = OrderDisabledCancelViewModel(resources)
}
