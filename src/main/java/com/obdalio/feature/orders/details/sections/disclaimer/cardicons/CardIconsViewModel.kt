/*
 * A card-icons list item whose only state is a bottom margin id, computed at construction from
 * order status and user type. Every instance counts as the same item with unchanged contents.
 */
package com.obdalio.feature.orders.details.sections.disclaimer.cardicons

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.feature.orders.R
import com.obdalio.order.OrderSection
import com.obdalio.services.account.user.UserProfile
import com.obdalio.services.order.dto.Order
import com.obdalio.uicomponent.views.Margin

class CardIconsViewModel(
    orderStatus: Order.OrderStatus,
    userType: UserProfile.UserType,
) : ListItemViewModel {

    override val layoutId = R.layout.item_order_card_icons

    /**
     * Open statuses always get LARGE, and a COMPLETED order gets LARGE only for B2C. For example,
     * a completed B2B order gets NONE, as does any status outside both cases.
     */
    val bottom = when {
        orderStatus in OrderSection.OPEN.statuses -> Margin.LARGE
        orderStatus == Order.OrderStatus.COMPLETED && userType == UserProfile.UserType.B2C -> Margin.LARGE
        else -> Margin.NONE
    }.id

    override fun isSameItemAs(newItem: ListItemViewModel) = newItem is CardIconsViewModel

    override fun isSameContentsAs(newItem: ListItemViewModel) = true
}
