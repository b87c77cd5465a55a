/*
 * Draws a snackbar showing the message from a SnackbarData in white theme text, optionally
 * preceded by a tinted icon, with spacing from the theme padding scale.
 */
package com.obdalio.feature.checkout.servicecode

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

import com.obdalio.uicompose.theme.KompasTheme

/**
 * Only data.message is read from the snackbar data; any action label it carries is not rendered
 * here. Icon and tint both default to null.
 */
@Composable
fun ServiceCodeSnackbar(
    modifier: Modifier = Modifier,
    data: SnackbarData,
    icon: ImageVector? = null,
    tint: Color? = null,
) {
    // The medium horizontal padding is chained after the caller's modifier, so it applies inside
    // whatever size or offset the caller set.
    Snackbar(
        modifier = modifier.padding(horizontal = KompasTheme.padding.m),
        content = {
            Row(
                modifier = Modifier.padding(KompasTheme.padding.s),
                horizontalArrangement = Arrangement.spacedBy(KompasTheme.padding.s),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The icon is only shown when both the image and its tint are given
                if (icon != null && tint != null) {
                    // A null contentDescription marks the icon as decorative, so accessibility
                    // services announce only the message text.
                    Icon(
                        imageVector = icon,
                        contentDescription = null,
                        tint = tint
                    )
                }
                // Copying h6Sans with a white color overrides whatever color that style carries.
                Text(
                    text = data.message,
                    style = KompasTheme.typography.h6Sans.copy(color = KompasTheme.colors.colorWhite),
                )
            }
        },
    )
}
