/*
 * Holds one order ready for display, with dates, times, address lines and money amounts as strings
 * and status, type and payment method taken from the service types.
 */
package com.obdalio.order.ui.models

import com.obdalio.services.account.ecommerce.PaymentMethod
import com.obdalio.services.order.dto.Order.OrderStatus
import com.obdalio.services.order.dto.Order.OrderType

/**
 * cutOffDateTime is the only nullable field, so every other value must be given. Products are
 * grouped under string keys in categoriesWithProducts, with undelivered ones listed apart.
 */
data class Order(
    val titleDate: String,
    val id: String,
    val status: OrderStatus,
    val cutoffDate: String,
    val cutOffDateTime: String?,
    val date: String,
    val timeSlot: String,
    val addressFirstLine: String,
    val addressSecondLine: String,
    val orderType: OrderType,
    val numberOfProducts: Int,
    val categoriesWithProducts: Map<String, List<OrderProduct>>,
    val notDeliveredProducts: List<OrderProduct>,
    val paymentMethod: PaymentMethod,
    val isOpen: Boolean,
    val isPaid: Boolean,
    val hasDiscount: Boolean,
    val total: String,
    val discount: String,

    val orderTotals: OrderTotals,
    val pickedUpTime: String,
    val allowsRefund: Boolean,
    val serviceCodes: List<ServiceCode>,
    val storeId: String
)
