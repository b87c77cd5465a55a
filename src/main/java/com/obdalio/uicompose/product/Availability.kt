/*
 * Availability status of a product, with optional unavailability reason and label.
 */
package com.obdalio.uicompose.product

data class Availability(
    val type: AvailabilityType,
    val reason: UnavailabilityReason?,
    val label: String?
)
