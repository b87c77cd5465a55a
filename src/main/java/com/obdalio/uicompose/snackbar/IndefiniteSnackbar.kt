/*
 * Renders a white snackbar card with a title, a description and a primary action button stacked on
 * the left, and a close icon on the right. It shows no state or timer of its own, so it never
 * hides itself. The two click callbacks are passed straight through, and the caller decides when
 * to remove the snackbar.
 */
package com.obdalio.uicompose.snackbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Snackbar
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.obdalio.uicompose.buttons.PrimaryButton
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun IndefiniteSnackbar(
    title: String,
    description: String,
    okButtonText: String,
    onOkClicked: () -> Unit,
    onClosed: () -> Unit,
) {
    // The theme's white background and black content color replace the Snackbar defaults, and the
    // m padding spaces the card from its surroundings.
    Snackbar(
        modifier = Modifier.padding(KompasTheme.padding.m),
        backgroundColor = KompasTheme.colors.colorWhite,
        contentColor = KompasTheme.colors.colorBlack,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1.0f) gives the text column all the width the close button leaves, so long
            // text wraps rather than pushing the icon out of the row.
            Column(
                modifier = Modifier
                    .weight(1.0f)
                    .padding(KompasTheme.padding.s),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = title,
                    style = KompasTheme.typography.h5SansBold,
                )
                Text(
                    text = description,
                    modifier = Modifier.padding(top = KompasTheme.padding.xs),
                    style = KompasTheme.typography.paragraphSans,
                )
                // Clicking this runs only onOkClicked and does not call onClosed, so a caller that
                // wants the snackbar gone after the action must hide it there.
                PrimaryButton(
                    onClick = onOkClicked,
                    modifier = Modifier.padding(top = KompasTheme.padding.xs),
                    text = okButtonText,
                )
            }
            IconButton(
                onClick = onClosed,
            ) {
                // The icon is sized with the padding.m spacing token, and its content description
                // is a fixed English string.
                Icon(
                    modifier = Modifier.size(KompasTheme.padding.m),
                    imageVector = Icons.Default.Close,
                    contentDescription = "Close",
                    tint = KompasTheme.colors.colorBlack,
                )
            }
        }
    }
}

@Preview
@Composable
private fun IndefiniteSnackbarPreview() {
    // The composable reads KompasTheme padding, colors and typography, so the preview wraps it in
    // the theme and passes empty callbacks.
    KompasTheme {
        IndefiniteSnackbar(
            title = "Title",
            description = "Description",
            okButtonText = "Okay",
            onOkClicked = {},
            onClosed = {},
        )
    }
}
