/*
 * String constants compared against Availability.availability by its checks and factories.
 */
package com.obdalio.services.product.data

object AvailabilityType {

    const val AVAILABLE = "AVAILABLE"

    const val TEMPORARILY_UNAVAILABLE = "TEMPORARILY_UNAVAILABLE"

    const val UNAVAILABLE = "UNAVAILABLE"

}
