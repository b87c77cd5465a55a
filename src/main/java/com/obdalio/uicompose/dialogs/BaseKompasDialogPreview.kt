/*
 * Shows BaseKompasDialog in the Compose tooling preview with a fixed title, a localized message
 * and callbacks that do nothing.
 */
package com.obdalio.uicompose.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.libraries.l10n.R

@Preview
@Composable
private fun BaseKompasDialogPreview() {
    // Buttons gets an empty lambda, so the preview adds no button content.
    BaseKompasDialog(
        title = "Are you sure?",
        message = stringResource(id = R.string.kompas_dialog_preview_message_text),
        onDismissRequest = { },
        onClickableText = { },
        Buttons = { }
    )
}
