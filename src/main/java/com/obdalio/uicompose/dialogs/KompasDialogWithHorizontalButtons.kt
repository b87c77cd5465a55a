/*
 * Shows a dialog with a title and message whose action buttons sit in one row at the end edge.
 * That row fills the trailing content slot of BaseKompasDialog, and a secondary button with a
 * spacer comes before the primary button only when negative text is given.
 */
package com.obdalio.uicompose.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.buttons.SecondaryButton
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun KompasDialogWithHorizontalButtons(
    title: String,
    message: String,
    positiveButtonText: String,
    onPositiveAction: () -> Unit,
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit = { },
    negativeButtonText: String? = null,
    onNegativeAction: () -> Unit = { },
) {
    BaseKompasDialog(
        title = title,
        message = message,
        modifier = modifier,
        onDismissRequest = onDismissRequest,
        { },
    ) {
        // fillMaxWidth gives the row the full width, so Arrangement.End can push the buttons to
        // the trailing edge.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.End,
            modifier = Modifier.fillMaxWidth()
        ) {
            // With null negative text, neither the secondary button nor the spacer is drawn, and
            // onNegativeAction is never attached.
            if (negativeButtonText != null) {
                SecondaryButton(
                    text = negativeButtonText,
                    onClick = onNegativeAction
                )
                Spacer(modifier = Modifier.width(KompasTheme.padding.s))
            }
            PrimaryButton(
                text = positiveButtonText,
                onClick = onPositiveAction
            )
        }
    }
}

@PreviewLightDark
@Composable
private fun PreviewKompasDialogWithHorizontalButtons() {
    // The preview shows the two-button case inside KompasTheme.
    KompasTheme {
        KompasDialogWithHorizontalButtons(
            title = "Title",
            message = "this is a message",
            positiveButtonText = "yes",
            onDismissRequest = { },
            onPositiveAction = { },
            onNegativeAction = { },
            negativeButtonText = "no"
        )
    }
}
