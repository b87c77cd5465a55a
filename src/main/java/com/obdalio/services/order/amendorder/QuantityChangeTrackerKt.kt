/*
 * Bundle extensions that store amend-order analytics parameters under AmendOrderKeys names, each
 * returning the same Bundle so calls chain inside an event's extend block.
 */
@file:JvmName("QuantityChangeTrackerKt")

package com.obdalio.services.order.amendorder

import android.os.Bundle

fun Bundle.withLocationType(locationType: String): Bundle = this.apply {
    putString(AmendOrderKeys.LOCATION_TYPE.value, locationType)
}

fun Bundle.withLocationSubType(locationSubType: String): Bundle = this.apply {
    putString(AmendOrderKeys.LOCATION_SUBTYPE.value, locationSubType)
}

fun Bundle.withProductName(productName: String): Bundle = this.apply {
    putString(AmendOrderKeys.PRODUCT_NAME.value, productName)
}
