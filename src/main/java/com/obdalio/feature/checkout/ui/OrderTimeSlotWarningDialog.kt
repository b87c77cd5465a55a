/*
 * Adds a dialog destination to a navigation graph and draws a centered warning card about editing
 * an order's time slot: an icon, a title, a description and an OK button. The caller's dismiss
 * callback runs only when OK is clicked, so closing the dialog is left to the caller, usually by
 * navigating back.
 */
package com.obdalio.feature.checkout.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog
import com.obdalio.libraries.checkout.statemachine.destinations.UpdateOrderTimeSlotWarningDestination
import com.obdalio.libraries.l10n.R as L10nR
import com.obdalio.libraries.resources.R as ResourcesR
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.theme.KompasTheme

/**
 * Registers the warning under the route taken from UpdateOrderTimeSlotWarningDestination, so
 * navigating to that route opens it.
 */
fun NavGraphBuilder.orderTimeSlotWarning(onDismissDialog: () -> Unit) {
    dialog(route = UpdateOrderTimeSlotWarningDestination.destination) {
        OrderTimeSlotWarningDialog(onDismissDialog = { onDismissDialog() })
    }
}

@Composable
internal fun OrderTimeSlotWarningDialog(modifier: Modifier = Modifier, onDismissDialog: () -> Unit) {

    // The empty onDismissRequest means a back press or a tap outside calls nothing, so the dialog
    // stays open until OK is clicked.
    Dialog(
        onDismissRequest = { }
    ) {
        Surface(
            shape = RoundedCornerShape(dimensionResource(id = ResourcesR.dimen.radius_s)),
            border = BorderStroke(
                width = dimensionResource(id = ResourcesR.dimen.dialog_border_width),
                color = KompasTheme.colors.colorGrayLighten80
            ),
        ) {
            // The caller's modifier applies to this inner column, not to the dialog window or the
            // surface. The top padding is larger than the others.
            Column(
                modifier = modifier.padding(
                    start = KompasTheme.padding.m,
                    top = KompasTheme.padding.l,
                    end = KompasTheme.padding.m,
                    bottom = KompasTheme.padding.m
                ),
                verticalArrangement = Arrangement.spacedBy(KompasTheme.padding.l),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null contentDescription marks the clock icon as decorative, so screen readers
                // skip it.
                Image(painter = painterResource(id = ResourcesR.drawable.icon_clock_popupmessage), contentDescription = null)
                Text(
                    text = stringResource(id = L10nR.string.orders_label_edit_timeslot_title),
                    style = KompasTheme.typography.h3SansBold,
                    textAlign = TextAlign.Center
                )
                Text(
                    text = stringResource(id = L10nR.string.orders_label_edit_timeslot_description),
                    style = KompasTheme.typography.h6Sans,
                    textAlign = TextAlign.Center
                )
                // The button is inset by xl on each side, on top of the column's own padding, so
                // it is narrower than the text above it.
                PrimaryButton(
                    onClick = onDismissDialog,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = KompasTheme.padding.xl),
                    text = stringResource(id = L10nR.string.core_button_ok)
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewOrderTimeSlotWarningDialog() {
    KompasTheme {
        // The trailing lambda fills onDismissDialog with a no-op, so clicking OK in the preview
        // does nothing.
        OrderTimeSlotWarningDialog {

        }
    }
}
