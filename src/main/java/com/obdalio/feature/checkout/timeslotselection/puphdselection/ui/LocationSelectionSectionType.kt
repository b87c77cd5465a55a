/*
 * Names the three kinds a location-selection section can take.
 */
package com.obdalio.feature.checkout.timeslotselection.puphdselection.ui

enum class LocationSelectionSectionType {
    HOME_DELIVERY, PUP, NOT_AVAILABLE
}
