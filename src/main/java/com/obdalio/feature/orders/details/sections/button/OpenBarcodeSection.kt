/*
 * Supplies the show-barcode button: a fixed primary config with small margins above and below, and
 * a command carrying the order id and title.
 */
package com.obdalio.feature.orders.details.sections.button

import com.obdalio.base.core.Text
import com.obdalio.feature.orders.details.sections.button.actions.OpenBarcodeCommand
import com.obdalio.services.order.dto.Order

class OpenBarcodeSection : OrderButtonSection() {

    override fun buildCommand(order: Order, buttonTitle: Text) = OpenBarcodeCommand(order.id, buttonTitle)

    override fun getConfig(order: Order) = OrderButtonConfig.OpenBarcodeButtonConfig
}
