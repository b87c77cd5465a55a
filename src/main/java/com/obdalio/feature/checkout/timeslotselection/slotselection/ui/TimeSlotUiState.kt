/*
 * Holds the screen state for time slot selection and derives the grouped slot list for the
 * selected day; only isLoading has no default, so every caller must supply it.
 */
package com.obdalio.feature.checkout.timeslotselection.slotselection.ui

import androidx.annotation.StringRes
import com.obdalio.feature.checkout.timeslotselection.slotselection.ui.models.TimeSlot
import com.obdalio.feature.checkout.timeslotselection.slotselection.ui.models.TimeSlotDay
import com.obdalio.feature.checkout.timeslotselection.slotselection.ui.models.TimeSlotGroup
import com.obdalio.uicompose.model.ScreenErrorModel

data class TimeSlotUiState(
    @param:StringRes val title: Int? = null,
    val timeSlotDays: List<TimeSlotDay> = emptyList(),
    val selectedDayTimeSlots: List<TimeSlot> = emptyList(),
    val isLoading: Boolean,
    val isCtaEnabled: Boolean = false,
    val noSlotsAvailable: Boolean = false,
    val screenErrorModel: ScreenErrorModel? = null,
    val showPreferredStoreSection: Boolean = false,
    val isChangePreferredStoreAvailable: Boolean = false,
    val preferredStoreName: String = ""
) {
    fun getTimeSlotGroups(): List<TimeSlotGroup> {
        // groupBy keeps each category's slots in input order, and toSortedMap then orders the
        // groups by category, so categories c2, c1, c2 give group c1 first, then c2 with both its
        // slots.
        return selectedDayTimeSlots
            .groupBy { it.category }
            .toSortedMap()
            .map { (category, slots) -> TimeSlotGroup(category, slots) }
    }
}
