/*
 * Picks a config object from the order's status and runs it through the held OrderDetailsBuilder
 * to produce the list items for an order's details. The companion object lists the layouts, from
 * this module and the shared uicomponent module, wrapped in NoDecorationType for RecyclerViews.
 */
package com.obdalio.feature.orders.details.sections

import com.obdalio.base.core.ListItemViewModel
import com.obdalio.feature.orders.R
import com.obdalio.services.order.dto.Order
import com.obdalio.uicomponent.lister.NoDecorationType

/**
 * Class responsible for building sections for provided [Order]'s status.
 */
class OrderDetailsFactory(
    private val builder: OrderDetailsBuilder
) {

    /**
     * Builds sections for provided [order] with [OrderDetailsBuilder].
     */
    fun buildSections(order: Order): List<ListItemViewModel> {
        // CANCELLED, REJECTED and UNCOLLECTED all share CancelledDetailsConfig, and any status not
        // listed falls to UnknownDetailsConfig. For example, READY_TO_DELIVER selects
        // OutForDeliveryDetailsConfig and COMPLETED selects DeliveredDetailsConfig.
        val config = when (order.status) {
            Order.OrderStatus.OPEN -> OpenDetailsConfig
            Order.OrderStatus.PROCESSING -> InProcessDetailsConfig
            Order.OrderStatus.READY_TO_DELIVER -> OutForDeliveryDetailsConfig
            Order.OrderStatus.READY_TO_PICKUP -> ReadyToPickUpDetailsConfig
            Order.OrderStatus.COMPLETED -> DeliveredDetailsConfig
            Order.OrderStatus.CANCELLED -> CancelledDetailsConfig
            Order.OrderStatus.REJECTED -> CancelledDetailsConfig
            Order.OrderStatus.UNCOLLECTED -> CancelledDetailsConfig
            else -> UnknownDetailsConfig
        }

        // The factory holds one builder and reuses it on every call, so clear() runs before
        // applyConfig. build then gets the same order that the config was applied with.
        return builder
            .clear()
            .applyConfig(config, order)
            .build(order)
    }

    /**
     * NO_DIVIDER_ITEMS is shared across all factory instances and is not tied to any one order's
     * status.
     */
    companion object {

        /**
         * Array of [NoDecorationType] for RecyclerViews.
         */
        val NO_DIVIDER_ITEMS = arrayOf(
            NoDecorationType(R.layout.item_order_status),
            NoDecorationType(R.layout.item_order_button),
            NoDecorationType(R.layout.item_order_product),
            NoDecorationType(com.obdalio.uicomponent.R.layout.listitem_product_category_header),
            NoDecorationType(R.layout.item_order_nix_disclaimer),
            NoDecorationType(R.layout.item_order_payment_method_disclaimer),
            NoDecorationType(R.layout.item_order_price_disclaimer),
            NoDecorationType(R.layout.item_order_card_icons),
            NoDecorationType(com.obdalio.uicomponent.R.layout.item_message)
        )
    }
}
