/*
 * Turns each coupon the order builds into a ServiceCode display item, with isLoading false; a
 * missing voucher code or price becomes an empty string.
 */
@file:JvmName("ServiceCodeKt")

package com.obdalio.order.ui.models

import com.obdalio.services.order.dto.Order

fun Order.mapServiceCodes(): List<ServiceCode> = buildCouponList().map {
    ServiceCode(
        code = it.voucherCode.orEmpty(),
        title = it.title,
        price = it.price?.formattedStringWithoutCurrencySymbol.orEmpty(),
    )
}
