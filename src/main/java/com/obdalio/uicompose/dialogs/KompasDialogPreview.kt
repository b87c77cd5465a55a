/*
 * Shows KompasDialog in the Compose tooling preview with a fixed title, a localized message and
 * two labelled options. The positive, negative and dismiss callbacks are all empty lambdas, so
 * clicks have no effect.
 */
package com.obdalio.uicompose.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.uicompose.resources.textResource
import com.obdalio.libraries.l10n.R

@Preview()
@Composable
fun KompasDialogPreview() {
    // The message is loaded through the project's textResource helper before the dialog call, then
    // passed in as message.
    val dialogMessageText = textResource(
        id = R.string.kompas_dialog_preview_message_text
    )
    KompasDialog(
        title = "Are you sure?",
        message = dialogMessageText,
        onPositiveAction = { },
        onNegativeAction = { },
        positiveButtonText = "Option 1",
        negativeButtonText = "Option 2",
        onDismissRequest = { }
    )
}
