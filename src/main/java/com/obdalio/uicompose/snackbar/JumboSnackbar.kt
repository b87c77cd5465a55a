/*
 * Draws a Material Snackbar in the theme's dark gray with white text, padded by the small spacing.
 * An action button exists only when snackbarData has an actionLabel. Clicking it calls
 * performAction, which ends the host's showSnackbar with the action-performed result. The body is
 * the caller's content when given, else a row of the optional icon and the message.
 */
package com.obdalio.uicompose.snackbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.obdalio.uicompose.theme.KompasTheme

/**
 * Snackbar in Kompas style for a [SnackbarData] from a SnackbarHost: an optional [icon] before the
 * message and, when the data has an action label, an action button. A [content] replaces the
 * icon and message.
 */
@Composable
fun JumboSnackbar(
    snackbarData: SnackbarData,
    icon: (@Composable () -> Unit)? = null,
    content: (@Composable () -> Unit)? = null,
) {
    // The label is read once, so the null check and the button text use the same value.
    val actionLabel = snackbarData.actionLabel
    Snackbar(
        modifier = Modifier.padding(KompasTheme.padding.s),
        backgroundColor = KompasTheme.colors.colorGrayDarken80,
        contentColor = KompasTheme.colors.colorWhite,
        action = actionLabel?.let {
            {
                TextButton(onClick = { snackbarData.performAction() }) {
                    Text(
                        text = it,
                        color = KompasTheme.colors.colorPrimary,
                        style = KompasTheme.typography.h6SansBold,
                    )
                }
            }
        },
    ) {
        // When content is given, both icon and message are left out.
        if (content != null) {
            content()
        } else {
            Row(
                horizontalArrangement = Arrangement.spacedBy(KompasTheme.padding.xs),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Without an icon, only the message is drawn, and spacedBy adds no gap before it.
                icon?.invoke()
                Text(
                    text = snackbarData.message,
                    style = KompasTheme.typography.paragraphSans,
                    color = KompasTheme.colors.colorWhite,
                )
            }
        }
    }
}
