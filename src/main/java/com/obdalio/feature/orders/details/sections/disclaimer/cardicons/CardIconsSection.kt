/*
 * Decides whether the card-icons row appears in order details, and builds it. Visibility depends
 * only on the order's payment method, while the account's user type is read at build time for
 * spacing.
 */
package com.obdalio.feature.orders.details.sections.disclaimer.cardicons

import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.feature.orders.details.sections.OrderDetailsSection
import com.obdalio.services.account.ecommerce.PaymentMethod
import com.obdalio.services.order.dto.Order

class CardIconsSection(
    private val accountDao: AccountDao,
) : OrderDetailsSection {

    /**
     * A null payment method matches neither value, so the row stays hidden.
     */
    override fun isVisible(order: Order) = order.paymentMethod == PaymentMethod.PIN ||
            order.paymentMethod == PaymentMethod.UNKNOWN

    override fun build(order: Order): ListItemViewModel = CardIconsViewModel(
        orderStatus = order.status,
        userType = accountDao.userType,
    )
}
