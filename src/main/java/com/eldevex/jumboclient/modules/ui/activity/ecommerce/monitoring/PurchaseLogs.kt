/*
 * Builds the monitoring record for a purchase under the checkout component; the given products are
 * logged under the productsInResponse key.
 */
package com.eldevex.jumboclient.modules.ui.activity.ecommerce.monitoring

import com.obdalio.network.core.CallResultMonitoring
import com.obdalio.services.order.dto.OrderProduct

class PurchaseLogs(
    orderId: String,
    orderProducts: List<OrderProduct>,
): CallResultMonitoring(
    screen = ORDER_CONFIRMATION_SCREEN,
    component = CHECKOUT_COMPONENT,
    attributes = mapOf(
        "orderId" to orderId,
        "productsInResponse" to orderProducts
    ),
    successMessage = PURCHASE_SUCCESS,
    errorMessage = PURCHASE_ERROR

)
