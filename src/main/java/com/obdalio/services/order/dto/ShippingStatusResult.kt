/*
 * Carries an optional delivery communication message, which is absent by default.
 */
package com.obdalio.services.order.dto

data class ShippingStatusResult(val message : DeliveryCommunicationMessage? = null) {
}
