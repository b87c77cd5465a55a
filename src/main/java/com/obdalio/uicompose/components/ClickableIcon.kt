/*
 * Wraps a painter-drawn Material Icon in an IconButton so one icon becomes a clickable target, and
 * previews it with a shared drawable resource.
 */
package com.obdalio.uicompose.components

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.libraries.resources.R

@Composable
fun ClickableIcon(
    onClick: () -> Unit,
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = Color.Unspecified
) {
    // Icon's own default tint is the local content color, but this default of Color.Unspecified
    // makes Icon draw the painter with no tint.
    IconButton(onClick = { onClick() }, modifier = modifier) {
        Icon(
            painter = painter,
            contentDescription = contentDescription,
            tint = tint
        )
    }
}

/**
 * A null contentDescription marks the preview icon as decorative, so accessibility services skip
 * it.
 */
@Preview
@Composable
fun ClickableIconPreview() {
    ClickableIcon(
        onClick = { },
        painter = painterResource(R.drawable.core_icon_list_share_normal),
        contentDescription = null
    )
}
