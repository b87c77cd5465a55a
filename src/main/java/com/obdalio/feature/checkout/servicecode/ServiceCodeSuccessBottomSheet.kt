/*
 * Builds the success state of the service code sheet from a message carrying the discount and two
 * full-width buttons. These are handed, together with onCloseClicked, to
 * ServiceCodeBottomSheetContent.
 */
package com.obdalio.feature.checkout.servicecode

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.obdalio.libraries.l10n.R
import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.buttons.SecondaryButton
import com.obdalio.uicompose.theme.KompasTheme

/**
 * Shown once a service code was applied. The discount is the already formatted amount; another
 * code can be added from here, which returns the sheet to its input state.
 */
@Composable
fun ServiceCodeSuccessBottomSheet(
    modifier: Modifier = Modifier,
    onCloseClicked: () -> Unit,
    onAddAnotherServiceCodeClicked: () -> Unit,
    discount: String,
) {
    // Arguments are positional: the modifier, then the message slot, then the button slot, then
    // the close callback.
    ServiceCodeBottomSheetContent(
        modifier,
        {
            // The discount string fills the format argument of service_code_success_message.
            Text(
                text = stringResource(R.string.service_code_success_message, discount),
                style = KompasTheme.typography.h5Sans,
            )
        },
        {
            // This button and the final argument both use onCloseClicked, so closing through
            // either one ends in the same callback.
            PrimaryButton(
                onClick = onCloseClicked,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = KompasTheme.padding.xl),
                text = stringResource(R.string.service_code_success_close_button),
            )
            // The smaller s top padding keeps this button close to the first, while the first gets
            // xl padding from the message.
            SecondaryButton(
                onClick = onAddAnotherServiceCodeClicked,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = KompasTheme.padding.s),
                text = stringResource(R.string.service_code_add_another_button),
            )
        },
        onCloseClicked,
    )
}
