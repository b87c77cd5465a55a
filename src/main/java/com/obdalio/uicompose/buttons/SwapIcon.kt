/*
 * Draws a fixed-size round button with a gray circular border and a refresh icon centered inside,
 * and calls the given callback on each tap; a preview renders it with a no-op callback.
 */
package com.obdalio.uicompose.buttons

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.obdalio.libraries.l10n.R as L10nR
import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun SwapIcon(onSwapPressed: () -> Unit) {
    // The border is drawn around the box at the size set by the size resource, and the whole
    // square area responds to taps because nothing clips it to the circle.
    Box(
        modifier = Modifier
            .border(
                BorderStroke(
                    width = dimensionResource(R.dimen.swap_icon_border_thickness),
                    color = KompasTheme.colors.colorGrayLighten60
                ),
                CircleShape
            )
            .size(dimensionResource(R.dimen.swap_button_size))
            .clickable { onSwapPressed() },
        contentAlignment = Alignment.Center
    ) {
        // The icon has its own smaller size resource, so the gap between the icon and the border
        // depends on both sizes.
        Image(
            painter = painterResource(R.drawable.ic_refresh),
            contentDescription = stringResource(L10nR.string.swap_icon_content_description),
            modifier = Modifier
                .size(dimensionResource(R.dimen.swap_button_icon_size))
        )
    }
}

@Preview
@Composable
fun SwapIconPreview() {
    // An empty lambda is enough here because the preview only renders the button.
    SwapIcon {}
}
