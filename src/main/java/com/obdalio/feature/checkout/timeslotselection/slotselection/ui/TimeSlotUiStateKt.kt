/*
 * Extension functions on a MutableStateFlow of TimeSlotUiState that hold the state transitions for
 * the time-slot selection screen, each applying one atomic update that copies the current state. A
 * fetch starts with fetchingTimeSlots, which sets the title and clears error and preferred-store
 * fields, and ends with setTimeSlots, setNoSlotsAvailable or setError. Day and slot taps then go
 * through updateDaySelected and updateTimeSlotSelected, which ignore out-of-range positions and
 * mark at most one available entry as selected.
 */
package com.obdalio.feature.checkout.timeslotselection.slotselection.ui

import com.obdalio.base.core.Text
import com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots.toUiModel
import com.obdalio.libraries.l10n.R
import com.obdalio.services.checkout.storefinder.TimeSlot
import com.obdalio.services.checkout.storefinder.TimeSlotDay
import com.obdalio.services.store.Store
import com.obdalio.uicompose.model.ScreenErrorModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@Suppress("MagicNumber")
fun MutableStateFlow<TimeSlotUiState>.updateDaySelected(position: Int) {
    // A position outside the current day list leaves the state exactly as it is.
    update { state ->
        if (position < 0 || position >= state.timeSlotDays.size) {
            return@update state
        } else {
            state.copy(
                timeSlotDays = state.timeSlotDays.mapIndexed { index, timeSlotDay ->
                    timeSlotDay.copy(
                        isSelected = index == position && timeSlotDay.isAvailable
                    )
                },
                selectedDayTimeSlots = state.timeSlotDays[position].timeSlots
            )
        }
    }
}

@Suppress("MagicNumber")
fun MutableStateFlow<TimeSlotUiState>.updateTimeSlotSelected(
    position: Int,
    preferredStore: Store?
) {
    update { state ->
        if (position < 0 || position >= state.selectedDayTimeSlots.size) {
            return@update state
        } else {
            val timeSlot = state.selectedDayTimeSlots[position]
            // With two stores behind the slot the change-store option is offered, and with one it
            // is not. The CTA follows the tapped slot's availability, and the preferred-store
            // section needs both a store and a slot that allows it.
            state.copy(
                selectedDayTimeSlots = state.selectedDayTimeSlots.mapIndexed { index, timeSlotUi ->
                    timeSlotUi.copy(
                        isSelected = index == position && timeSlotUi.isAvailable
                    )
                },
                isCtaEnabled = timeSlot.isAvailable,
                isChangePreferredStoreAvailable = timeSlot.numberOfStores > 1,
                showPreferredStoreSection = preferredStore != null && timeSlot.canUsePreferredStore,
                preferredStoreName = preferredStore?.name.orEmpty(),
            )
        }
    }
}

fun MutableStateFlow<TimeSlotUiState>.loading() {
    update { state ->
        state.copy(
            isLoading = true,
            isCtaEnabled = false,
        )
    }
}

fun MutableStateFlow<TimeSlotUiState>.fetchingTimeSlots(timeSlotType: TimeSlot.Type) {
    update { state ->
        state.copy(
            title = when (timeSlotType) {
                TimeSlot.Type.HOME_DELIVERY -> R.string.slot_selection_home_delivery
                else -> R.string.slot_selection_pup
            },
            isLoading = true,
            screenErrorModel = null,
            isCtaEnabled = false,
            isChangePreferredStoreAvailable = false,
            showPreferredStoreSection = false,
            preferredStoreName = "",
        )
    }
}

fun MutableStateFlow<TimeSlotUiState>.setError(onRetry: () -> Unit) {
    update { state ->
        state.copy(
            timeSlotDays = emptyList(),
            isLoading = false,
            screenErrorModel = ScreenErrorModel(
                title = Text.of(R.string.error_state_main_text),
                subtitle = Text.of(R.string.error_state_sub_text),
                buttonTitle = Text.of(R.string.error_state_button_text),
                onRetry = onRetry,
            )
        )
    }
}

fun MutableStateFlow<TimeSlotUiState>.setNoSlotsAvailable() {
    update { state ->
        state.copy(
            isLoading = false,
            noSlotsAvailable = true,
        )
    }
}

fun MutableStateFlow<TimeSlotUiState>.setTimeSlots(
    timeSlots: List<TimeSlotDay>,
    firstAvailableDay: TimeSlotDay,
) {
    update { state ->
        state.copy(
            timeSlotDays = timeSlots.mapIndexed { index, timeSlotDay ->
                timeSlotDay.toUiModel(index, index == timeSlots.indexOf(firstAvailableDay))
            },
            selectedDayTimeSlots = firstAvailableDay.timeSlots.mapIndexed { index, timeSlot ->
                timeSlot.toUiModel(index)
            },
            isLoading = false,
        )
    }
}
