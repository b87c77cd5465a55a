/*
 * Shows a loading spinner, either on its own or centred on a full-screen scrim that covers the
 * content behind it. The full-screen variant wraps the plain spinner, so both share the same size,
 * stroke and colour.
 */
package com.obdalio.uicompose.progress

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun FullScreenProgressBar(
    modifier: Modifier = Modifier,
    backgroundColor: Color = KompasTheme.colors.colorScrim
) {
    // The box fills all space its parent gives it. The Unit key means the empty pointer-input
    // block is never restarted on recomposition.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(backgroundColor)
            .pointerInput(Unit) {
                // Prevent clicks from propagating
            },
        contentAlignment = Alignment.Center
    ) {
        KompasProgressBar()
    }
}


@Composable
fun KompasProgressBar(modifier: Modifier = Modifier) {
    // Size and stroke width come from shared dimension resources rather than the caller, so the
    // caller's modifier can only add to these.
    CircularProgressIndicator(
        modifier = modifier.size(dimensionResource(id = R.dimen.loader_size)),
        color = KompasTheme.colors.colorPrimary,
        strokeWidth = dimensionResource(id = R.dimen.loader_stroke_width)
    )
}

@Composable
@Preview(showBackground = true)
fun PreviewProgressBar() {
    // Previews the full-screen variant with its default theme scrim colour.
    FullScreenProgressBar()
}
