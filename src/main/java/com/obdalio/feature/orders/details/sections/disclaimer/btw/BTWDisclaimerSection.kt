/*
 * Adds a disclaimer row to order details for accounts that are not B2C. isVisible checks the
 * stored user type, and build passes that same type to BTWDisclaimerViewModel so it can pick its
 * text.
 */
package com.obdalio.feature.orders.details.sections.disclaimer.btw

import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.feature.orders.details.sections.OrderDetailsSection
import com.obdalio.services.account.user.UserProfile
import com.obdalio.services.order.dto.Order

class BTWDisclaimerSection(
    private val accountDao: AccountDao,
) : OrderDetailsSection {

    override fun isVisible(order: Order) = accountDao.userType != UserProfile.UserType.B2C

    override fun build(order: Order): ListItemViewModel = BTWDisclaimerViewModel(
        userType = accountDao.userType,
    )
}
