@file:JvmName("OrderMapperKt")

package com.obdalio.feature.checkout.confirmation.mappers

/**
 * Event label for delivery orders; every other order type is labelled pickup.
 */
const val homeDeliveryType = "home-delivery"

const val pickupDeliveryType = "pickup"
