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

/**
 * All user events go out through the callbacks, so the screen draws purely from timeSlotUiState.
 */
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
    Scaffold(
        topBar = {
            JumboTopAppBarWithLogo(
                onCloseClick = onCloseClicked,
                onBackClick = onBackClicked,
            )
        },
        bottomBar = {
            TimeSlotBottomBar(
                timeSlotUiState = timeSlotUiState,
                onContinueClicked = onContinueClicked,
                onChangePreferredSlotClicked = onChangePreferredSlotClicked,
            )
        },
        content = { paddingValues ->
            when {
                // Branch order sets priority: an error hides loading, and loading hides the
                // no-availability dialog. Only the first matching state is drawn.
                timeSlotUiState.screenErrorModel != null -> {
                    TimeSlotError(
                        screenError = timeSlotUiState.screenErrorModel,
                        paddingValues = paddingValues,
                    )
                }

                // Unlike the error and options branches, the progress bar does not get the
                // scaffold padding.
                timeSlotUiState.isLoading -> {
                    FullScreenProgressBar(
                        color = KompasTheme.colors.colorWhite,
                    )
                }

                // Confirming this dialog calls onCloseClicked, so it closes the whole screen
                // rather than only dismissing the dialog.
                timeSlotUiState.noSlotsAvailable -> {
                    KompasDialog(
                        title = stringResource(id = R.string.slot_selection_no_availability_title),
                        text = stringResource(id = R.string.slot_selection_no_availability_description),
                        confirm = stringResource(id = R.string.button_ok),
                        onConfirmClick = {
                            onCloseClicked()
                        },
                    )
                }

                else -> {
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
    // Only the scaffold's bottom padding is applied, so the last slots stay clear of the bottom
    // bar. The top gap comes from the theme spacing instead.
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
            daySelectionList = timeSlotUiState.timeSlotDays,
            onDaySelected = onDaySelected,
        )

        TimeSlots(
            timeSlotGroups = timeSlotUiState.timeSlotGroups,
            onTimeSlotSelected = onTimeSlotSelected
        )
    }
}

@Preview
@Composable
private fun PreviewTimeSlotSelectionScreen() {
    val daySelectionList = mutableListOf<TimeSlotDay>()
    val timeSlotGroups = mutableListOf<TimeSlot>()

    // Twenty days and twenty slots are built so the preview shows scrolling. Every slot is marked
    // selected and points to day id 3.
    for (i in 1..20) {
        val day = TimeSlotDay(
            id = i,
            displayedDate = "Ma $i okt",
            isSelected = false,
            isActive = true,
            isClickable = false,
            shippingCosts = "3,95",
            weatherForecasts = emptyList()
        )

        val slot = TimeSlot(
            id = i,
            isAvailable = true,
            isHiddenUnlessPreferred = false,
            displayedTimeSlot = "10:00 - 12:00",
            shippingCosts = "3,95",
            slotAvailabilityPercentage = null,
            isPreferred = false,
            bookings = emptyList(),
            isSelected = true,
            daySelectionId = 3,
            timeSlotGroupId = 0,
            timeSlotCategory = TimeSlotCategory.NORMAL,
            startTime = "",
            endTime = "",
        )

        daySelectionList.add(day)
        timeSlotGroups.add(slot)
    }

    KompasTheme {
        TimeSlotScreen(
            timeSlotUiState = TimeSlotUiState(
                title = R.string.slot_selection_home_delivery,
                timeSlotDays = daySelectionList,
                timeSlotGroups = timeSlotGroups,
                isLoading = false,
                isHomeDelivery = true,
                isPreferredSlot = true,
                storeName = "Sample Store Main Street",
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
