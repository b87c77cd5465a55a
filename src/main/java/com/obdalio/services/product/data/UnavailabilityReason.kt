/*
 * Groups string constants for unavailability reasons; each value equals its name.
 */
package com.obdalio.services.product.data

object UnavailabilityReason {
    const val RUNNING_OUT = "RUNNING_OUT"
    const val RECALL = "RECALL"
    const val ON_HOLD = "ON_HOLD"
    const val UNKNOWN = "UNKNOWN"
}
