/*
 * Lays out a top bar of fixed height on a Surface. The navigation and action slots take their
 * natural widths at the ends, and a weighted Box between them centres the title in the space left
 * over.
 */
package com.obdalio.uicompose.topappbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.obdalio.uicompose.theme.KompasTheme

/**
 * Top bar with a navigation slot at the start, the title centred in the remaining space and an
 * action slot at the end.
 */
@Composable
fun JumboTopAppBar(
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit = {},
    navigationIcon: @Composable () -> Unit = {},
    actionIcon: @Composable () -> Unit = {},
    backgroundColor: Color = KompasTheme.colors.colorWhite,
    elevation: Dp = 0.dp,
) {
    Surface(color = backgroundColor, elevation = elevation) {
        // The caller's modifier goes on the Row, not on the Surface, and the 56 dp height is added
        // after it.
        Row(
            modifier = modifier.height(56.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            navigationIcon()
            // The title is centred in the leftover space, not on the whole bar. A navigation slot
            // wider than the action slot therefore shifts the title toward the end.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight(),
                contentAlignment = Alignment.Center,
            ) {
                title()
            }
            actionIcon()
        }
    }
}
