/*
 * Adds chainable Bundle extensions that each store one string under an AmendOrderKeys key and
 * return the same bundle. The JvmName annotation sets the name of the generated Java class.
 */
@file:JvmName("QuantityChangeTrackerKt")

package com.obdalio.services.order.amendorder.analytics

import android.os.Bundle

fun Bundle.withLocationType(locationType: String): Bundle {
    putString(AmendOrderKeys.LOCATION_TYPE.value, locationType)
    // Returning the receiver lets the calls chain, and putString replaces any earlier value stored
    // under the same key.
    return this
}

fun Bundle.withLocationSubType(locationSubType: String): Bundle {
    putString(AmendOrderKeys.LOCATION_SUBTYPE.value, locationSubType)
    return this
}

fun Bundle.withProductName(productName: String): Bundle {
    putString(AmendOrderKeys.PRODUCT_NAME.value, productName)
    return this
}

fun Bundle.withDeliveryType(deliveryType: String): Bundle {
    putString(AmendOrderKeys.DELIVERY_TYPE.value, deliveryType)
    return this
}

fun Bundle.withTimeslot(timeslot: String): Bundle {
    putString(AmendOrderKeys.TIMESLOT.value, timeslot)
    return this
}
