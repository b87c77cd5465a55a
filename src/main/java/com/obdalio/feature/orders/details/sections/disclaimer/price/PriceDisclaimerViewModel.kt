/*
 * Describes the price disclaimer row in the order details list. It has a fixed layout, a bottom
 * margin id chosen from the payment method and a disclaimer config chosen from the order status.
 */
package com.obdalio.feature.orders.details.sections.disclaimer.price

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.disclaimer.DisclaimerConfig
import com.obdalio.feature.orders.R
import com.obdalio.services.account.ecommerce.PaymentMethod
import com.obdalio.services.order.dto.Order.OrderStatus
import com.obdalio.uicomponent.views.Margin

class PriceDisclaimerViewModel(
    paymentMethod: PaymentMethod,
    status: OrderStatus
) : ListItemViewModel {

    override val layoutId: Int = R.layout.item_order_price_disclaimer

    /**
     * PIN or UNKNOWN gives Margin.NONE, and any other method gives Margin.LARGE; the field keeps
     * the margin's id rather than the enum value.
     */
    val bottom: Int = (if (paymentMethod == PaymentMethod.PIN
        || paymentMethod == PaymentMethod.UNKNOWN
    ) {
        Margin.NONE
    } else Margin.LARGE).id

    /**
     * Only READY_TO_DELIVER switches to the ready-for-delivery wording; every other status,
     * READY_TO_PICKUP included, uses the default config.
     */
    val disclaimerConfig: DisclaimerConfig = when (status) {
        OrderStatus.READY_TO_DELIVER -> PriceDisclaimerConfig.disclaimerReadyForDelivery
        else -> PriceDisclaimerConfig.disclaimerConfig
    }

    /**
     * Any other PriceDisclaimerViewModel counts as the same row, whatever its margin or config.
     */
    override fun isSameItemAs(newItem: ListItemViewModel): Boolean {
        return newItem is PriceDisclaimerViewModel
    }

    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean {
        return true
    }
}
