/*
 * Shows KompasDialogWithHorizontalButtons in the Compose tooling preview with a fixed title, a
 * localized message and two option labels. Every action and the dismiss request are no-op lambdas.
 */
package com.obdalio.uicompose.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.libraries.l10n.R

@Preview
@Composable
fun KompasDialogWithHorizontalButtonsPreview() {
    // The arguments are named, so listing each button's text beside its action does not need to
    // match the declared parameter order.
    KompasDialogWithHorizontalButtons(
        title = "Are you sure?",
        message = stringResource(id = R.string.kompas_dialog_preview_message_text),
        positiveButtonText = "Option 1",
        onPositiveAction = { },
        negativeButtonText = "Option 2",
        onNegativeAction = { },
        onDismissRequest = { }
    )
}
