/*
 * Turns an order into the price disclaimer list item by handing its payment method and status to
 * the view model, which picks the margin and wording.
 */
package com.obdalio.feature.orders.details.sections.disclaimer.price

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.feature.orders.details.sections.OrderDetailsSection
import com.obdalio.services.account.ecommerce.PaymentMethod
import com.obdalio.services.order.dto.Order

class PriceDisclaimerSection() : OrderDetailsSection {

    override fun build(order: Order): ListItemViewModel {
        // A null payment method becomes UNKNOWN, which the view model treats like PIN, so the row
        // gets no bottom margin.
        return PriceDisclaimerViewModel(
            paymentMethod = order.paymentMethod ?: PaymentMethod.UNKNOWN,
            status = order.status
        )
    }
}
