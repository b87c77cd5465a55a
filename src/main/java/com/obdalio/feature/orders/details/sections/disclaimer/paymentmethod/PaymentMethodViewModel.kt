/*
 * A payment-method disclaimer list item whose margins and disclaimer config are all fixed at
 * construction from order status, payment method and user type. Every instance counts as the same
 * item with the same contents.
 */
package com.obdalio.feature.orders.details.sections.disclaimer.paymentmethod

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.feature.orders.R
import com.obdalio.services.account.ecommerce.PaymentMethod
import com.obdalio.services.account.user.UserProfile
import com.obdalio.services.order.dto.Order
import com.obdalio.uicomponent.views.Margin

class PaymentMethodViewModel(
    orderStatus: Order.OrderStatus,
    paymentMethod: PaymentMethod,
    userType: UserProfile.UserType,
) : ListItemViewModel {

    override val layoutId = R.layout.item_order_payment_method_disclaimer

    val top = when (orderStatus) {
        Order.OrderStatus.COMPLETED -> Margin.LARGE
        else -> Margin.MEDIUM
    }.id

    /**
     * LARGE only when all three hold, e.g. a completed B2C order paid by INVOICE. A completed B2C
     * order paid by PIN gets NONE, which is the case where CardIconsViewModel gives itself LARGE
     * instead.
     */
    val bottom = when {
        orderStatus == Order.OrderStatus.COMPLETED &&
                paymentMethod !in arrayOf(PaymentMethod.PIN, PaymentMethod.UNKNOWN) &&
                userType == UserProfile.UserType.B2C -> Margin.LARGE
        else -> Margin.NONE
    }.id

    /**
     * Exhaustive over PaymentMethod with no else, so a new PaymentMethod value fails compilation
     * until it is mapped here. ONETIMEDIRECTDEBIT shares the DirectDebit text and UNKNOWN shares
     * Pin.
     */
    val disclaimerConfig = when (paymentMethod) {
        PaymentMethod.PIN -> PaymentMethodDisclaimerConfig.Pin
        PaymentMethod.DIRECTDEBIT -> PaymentMethodDisclaimerConfig.DirectDebit
        PaymentMethod.INVOICE -> PaymentMethodDisclaimerConfig.Invoice
        PaymentMethod.ONETIMEDIRECTDEBIT -> PaymentMethodDisclaimerConfig.DirectDebit
        PaymentMethod.UNKNOWN -> PaymentMethodDisclaimerConfig.Pin
    }

    override fun isSameItemAs(newItem: ListItemViewModel) = newItem is PaymentMethodViewModel

    override fun isSameContentsAs(newItem: ListItemViewModel) = true
}
