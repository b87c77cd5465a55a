/*
 * Maps an Order to an AmendingOrder, using the delivery date if present, otherwise the pickup
 * date.
 */
package com.obdalio.shoppingmode

import com.obdalio.services.order.dto.Order
import com.obdalio.services.shoppingmode.AmendingOrder

fun Order.toAmendingOrder(): AmendingOrder {
    return AmendingOrder(type.value, delivery?.date ?: pickup?.date, orderCutOffDate, storeId)
}
