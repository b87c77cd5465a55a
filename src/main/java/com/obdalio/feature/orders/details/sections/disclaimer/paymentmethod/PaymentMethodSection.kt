/*
 * Gates and builds the payment-method disclaimer row from the order and the account. build turns a
 * missing payment method into UNKNOWN before handing it on.
 */
package com.obdalio.feature.orders.details.sections.disclaimer.paymentmethod

import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.feature.orders.details.sections.OrderDetailsSection
import com.obdalio.services.account.ecommerce.PaymentMethod
import com.obdalio.services.order.dto.Order

class PaymentMethodSection(
    private val accountDao: AccountDao,
) : OrderDetailsSection {

    /**
     * Cancelled orders never show it. B2BSUB accounts see it only for PIN or UNKNOWN, and others
     * see it unless an unfinished order uses ONETIMEDIRECTDEBIT. For example, an open
     * ONETIMEDIRECTDEBIT order is hidden, but the same order is shown once COMPLETED.
     */
    override fun isVisible(order: Order) = order.status != Order.OrderStatus.CANCELLED &&
            when {
                accountDao.isB2BSUB ->
                    order.paymentMethod == PaymentMethod.PIN ||
                            order.paymentMethod == PaymentMethod.UNKNOWN
                else ->
                    order.status == Order.OrderStatus.COMPLETED ||
                            order.paymentMethod != PaymentMethod.ONETIMEDIRECTDEBIT
            }

    override fun build(order: Order): ListItemViewModel = PaymentMethodViewModel(
        orderStatus = order.status,
        paymentMethod = order.paymentMethod ?: PaymentMethod.UNKNOWN,
        userType = accountDao.userType,
    )
}
