/*
 * Renders the checkout time-slot selection screen from a single TimeSlotUiState and passes every
 * user action to callbacks supplied by the caller. TimeSlotScreen puts a top bar and a bottom bar
 * around a body that shows exactly one state. Those states are checked in priority order: an
 * error, a loading spinner, a dialog saying no slots are available, and finally the selectable
 * options. TimeSlotOptions stacks the title, the day picker and the slot groups for the chosen
 * day. The preview builds twenty sample days and slots so the layout can be checked without real
 * data.
 */
package com.obdalio.feature.checkout.timeslotselection.slotselection.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.feature.checkout.timeslotselection.slotselection.ui.models.TimeSlot
import com.obdalio.feature.checkout.timeslotselection.slotselection.ui.models.TimeSlotCategory
import com.obdalio.feature.checkout.timeslotselection.slotselection.ui.models.TimeSlotDay
import com.obdalio.libraries.l10n.R
import com.obdalio.uicompose.dialogs.KompasDialog
import com.obdalio.uicompose.progress.FullScreenProgressBar
import com.obdalio.uicompose.theme.KompasTheme
import com.obdalio.uicompose.topappbar.JumboTopAppBarWithLogo

@Composable
fun TimeSlotScreen(
    timeSlotUiState: TimeSlotUiState,
    onCloseClicked: () -> Unit,
    onBackClicked: () -> Unit,
    onDaySelected: (index: Int) -> Unit,
    onTimeSlotSelected: (timeSlotId: Int) -> Unit,
    onContinueClicked: () -> Unit,
    onChangePreferredSlotClicked: () -> Unit,
) {
    // Both bars are drawn in every body state, including error and loading. The bottom bar
    // receives the whole state object, so any enabling or hiding of its controls is decided there,
    // not here.
    Scaffold(
        topBar = {
            JumboTopAppBarWithLogo(
                onCloseClicked = onCloseClicked,
                onBackClicked = onBackClicked,
            )
        },
        bottomBar = {
            TimeSlotBottomBar(
                timeSlotUiState = timeSlotUiState,
                onContinueClicked = onContinueClicked,
                onChangePreferredStoreClicked = onChangePreferredSlotClicked,
            )
        },
        content = { paddingValues ->
            when {
                // The when block takes its first true branch, so an error outranks everything
                // else. For example, a state with an error model and isLoading true shows the
                // error, not the spinner.
                timeSlotUiState.screenErrorModel != null -> {
                    TimeSlotError(
                        screenErrorModel = timeSlotUiState.screenErrorModel,
                        padding = paddingValues,
                    )
                }

                timeSlotUiState.isLoading -> {
                    FullScreenProgressBar(
                        backgroundColor = KompasTheme.colors.colorWhite,
                    )
                }

                // The dialog's only button calls onCloseClicked. Dismissing it therefore leaves
                // the screen rather than revealing a list of options.
                timeSlotUiState.noSlotsAvailable -> {
                    KompasDialog(
                        title = stringResource(id = R.string.slot_selection_no_availability_title),
                        message = stringResource(id = R.string.slot_selection_no_availability_description),
                        positiveButtonText = stringResource(id = R.string.button_ok),
                        onPositiveAction = {
                            onCloseClicked()
                        },
                    )
                }

                else -> {
                    // This branch is reached only when there is no error, loading has finished and
                    // noSlotsAvailable is false.
                    TimeSlotOptions(
                        paddingValues = paddingValues,
                        timeSlotUiState = timeSlotUiState,
                        onDaySelected = onDaySelected,
                        onTimeSlotSelected = onTimeSlotSelected,
                    )
                }
            }
        }
    )
}

@Composable
private fun TimeSlotOptions(
    paddingValues: PaddingValues,
    timeSlotUiState: TimeSlotUiState,
    onDaySelected: (index: Int) -> Unit,
    onTimeSlotSelected: (timeSlotId: Int) -> Unit,
) {
    // Only the Scaffold's bottom inset is applied, so the content stays clear of the bottom bar.
    // The top spacing comes from the theme's m padding instead of the Scaffold's top inset.
    Column(
        modifier = Modifier.padding(
            top = KompasTheme.padding.m,
            bottom = paddingValues.calculateBottomPadding()
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ScreenTitle(title = timeSlotUiState.title)

        TimeSlotDays(
            timeSlotDays = timeSlotUiState.timeSlotDays,
            onTimeSlotDaySelected = onDaySelected,
        )

        // The groups are derived from the state each time this Column recomposes rather than being
        // held as a separate field.
        TimeSlots(
            timeSlotGroups = timeSlotUiState.getTimeSlotGroups(),
            onTimeSlotSelected = onTimeSlotSelected
        )
    }
}

@Preview
@Composable
private fun PreviewTimeSlotSelectionScreen() {
    // Both lists are mutable only while the preview fills them. They are then handed to the state
    // as plain lists.
    val daySelectionList = mutableListOf<TimeSlotDay>()
    val timeSlotGroups = mutableListOf<TimeSlot>()

    // Each pass makes a matching day and slot, so i from 1 to 20 yields twenty of each. The day
    // label and position follow i.
    for (i in 1..20) {
        val day = TimeSlotDay(
            position = i,
            date = "Ma $i okt",
            isSelected = false,
            isAvailable = true,
            isFree = false,
            price = "3,95",
            timeSlots = emptyList()
        )

        val slot = TimeSlot(
            position = i,
            isAvailable = true,
            canUsePreferredStore = false,
            time = "10:00 - 12:00",
            price = "3,95",
            discountedPrice = null,
            isFree = false,
            bookings = emptyList(),
            isSelected = true,
            dayIndex = 3,
            numberOfStores = 0,
            category = TimeSlotCategory.NORMAL,
            label = "",
            date = "",
        )

        daySelectionList.add(day)
        timeSlotGroups.add(slot)
    }

    KompasTheme {
        // The sample slots are passed directly as selectedDayTimeSlots. They are independent of
        // the days, whose own timeSlots lists are empty. Fields not named here keep their
        // defaults.
        TimeSlotScreen(
            timeSlotUiState = TimeSlotUiState(
                title = R.string.slot_selection_home_delivery,
                timeSlotDays = daySelectionList,
                selectedDayTimeSlots = timeSlotGroups,
                isLoading = false,
                isCtaEnabled = true,
                showPreferredStoreSection = true,
                preferredStoreName = "Sample Store Main Street",
            ),
            onCloseClicked = {},
            onBackClicked = {},
            onDaySelected = {},
            onTimeSlotSelected = {},
            onContinueClicked = {},
            onChangePreferredSlotClicked = {},
        )
    }
}
