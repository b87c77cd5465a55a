/*
 * Decides whether the extras row appears in order details and builds it with subtitle text that
 * depends on the order's status and type. The row shows only when the account has an extra card
 * number, the order status is not among the cancelled statuses and the extras feature toggle is
 * on. The chosen string resource is wrapped as Text for the item view model.
 */
package com.obdalio.feature.orders.details.sections.extras

import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.Text
import com.obdalio.feature.orders.details.sections.OrderDetailsSection
import com.obdalio.libraries.l10n.R
import com.obdalio.network.FeatureToggleRepository
import com.obdalio.order.OrderSection
import com.obdalio.services.order.dto.Order
import com.obdalio.services.order.dto.Order.OrderStatus
import com.obdalio.services.order.dto.Order.OrderType

class ExtrasSection(
    private val accountDao: AccountDao,
    private val featureToggleRepository: FeatureToggleRepository
) : OrderDetailsSection {

    /**
     * All three conditions must hold; a null or empty card number hides the row before the later
     * checks run, because && short-circuits.
     */
    override fun isVisible(order: Order): Boolean {
        return !accountDao.jumboExtraCardNumber.isNullOrEmpty()
                && !OrderSection.CANCELLED.statuses.contains(order.status)
                && featureToggleRepository.extrasInOrderDetail
    }

    override fun build(order: Order): ListItemViewModel {
        return ExtrasItemViewModel(
            Text.of(getStringResourceByOrderStatus(order.status, order.type))
        )
    }

    /**
     * The listed open statuses get delivery or pickup wording by order type; COMPLETED and any
     * other status get extras_completed_order.
     */
    private fun getStringResourceByOrderStatus(status: OrderStatus, type: OrderType): Int {
        // For example, an OPEN delivery order gets extras_open_hd_order, and a COMPLETED order
        // gets extras_completed_order whatever its type.
        return when (status) {
            OrderStatus.OPEN,
            OrderStatus.PROCESSING,
            OrderStatus.READY_TO_PICKUP,
            OrderStatus.READY_TO_DELIVER -> {
                // Only DELIVERY gets extras_open_hd_order; every other order type gets
                // extras_open_pup_order, even when the status is READY_TO_DELIVER.
                if (type == OrderType.DELIVERY) {
                    R.string.extras_open_hd_order
                } else {
                    R.string.extras_open_pup_order
                }
            }
            OrderStatus.COMPLETED -> R.string.extras_completed_order
            else -> R.string.extras_completed_order
        }
    }
}
