/*
 * Monitoring descriptor for the preview-amend-order call, pairing its success and error event
 * identifiers with attributes holding the order id and product list.
 */
package com.obdalio.services.order.amendorder.monitoring

import com.obdalio.network.core.CallResultMonitoring
import com.obdalio.services.order.dto.OrderProduct

class AmendOrderLog(orderId: String, products: List<OrderProduct>) :
    CallResultMonitoring(
        AMEND_ORDER_SCREEN,
        AMEND_ORDER_COMPONENT,
        mapOf(
            ORDER_ID to orderId,
            PRODUCTS to products,
        ),
        PREVIEW_AMEND_ORDER_SUCCESS,
        PREVIEW_AMEND_ORDER_ERROR
    )
