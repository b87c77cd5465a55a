/*
 * Classifies a time slot as environmentally friendly, normal or full.
 */
package com.obdalio.feature.checkout.timeslotselection.slotselection.ui.models

enum class TimeSlotCategory {
    ENVIRONMENTALLY_FRIENDLY,
    NORMAL,
    FULL,
}
