/*
 * Draws the bottom bar of the time slot screen: a divider, an optional preferred-store section,
 * then a full-width reserve button. Everything it shows is read from the TimeSlotUiState passed
 * in, and both click callbacks go straight through to the child components, so it holds no state
 * of its own.
 */
package com.obdalio.feature.checkout.timeslotselection.slotselection.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.obdalio.libraries.l10n.R
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.components.KompasDivider
import com.obdalio.uicompose.theme.KompasTheme

@Composable
internal fun TimeSlotBottomBar(
    timeSlotUiState: TimeSlotUiState,
    onContinueClicked: () -> Unit,
    onChangePreferredStoreClicked: () -> Unit,
) {

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        KompasDivider()
        // The store section is composed only when showPreferredStoreSection is true; isCtaEnabled
        // is handed to it as well as to the reserve button below.
        if (timeSlotUiState.showPreferredStoreSection) {
            // PreferredStore
            PreferredStoreSection(
                storeName = timeSlotUiState.preferredStoreName,
                showChangeStoreButton = timeSlotUiState.isChangePreferredStoreAvailable,
                isCtaEnabled = timeSlotUiState.isCtaEnabled,
                onChangeStoreClicked = onChangePreferredStoreClicked
            )
        }

        // Continue button
        PrimaryButton(
            onClick = onContinueClicked,
            modifier = Modifier
                .fillMaxWidth()
                .padding(KompasTheme.padding.m),
            text = stringResource(R.string.reserve_timeslot),
            isEnabled = timeSlotUiState.isCtaEnabled,
        )
    }
}
