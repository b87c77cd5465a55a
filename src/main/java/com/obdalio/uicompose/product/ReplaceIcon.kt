/*
 * Draws a circular clickable "replace" icon whose border turns the primary colour while it is
 * pressed, using a locally supplied ripple theme. A single remembered interaction source feeds
 * both the click handling and the pressed-state read, which keeps the ripple and the border colour
 * in step. The file-level suppress and opt-in let the deprecated ripple-theme APIs compile.
 */
@file:Suppress("DEPRECATION_ERROR")
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package com.obdalio.uicompose.product

import androidx.compose.material.LocalUseFallbackRippleImplementation
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.uicompose.R
import com.obdalio.uicompose.buttons.SecondaryButtonRippleTheme
import com.obdalio.uicompose.images.ImageIcon
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun ReplaceIcon(
    modifier: Modifier = Modifier,
    onReplaceClicked: () -> Unit
) {
    // Setting the fallback flag to true makes Material use its older ripple, which still reads
    // LocalRippleTheme, so SecondaryButtonRippleTheme takes effect.
    CompositionLocalProvider(LocalRippleTheme provides SecondaryButtonRippleTheme, LocalUseFallbackRippleImplementation provides true) {
        // The same source is passed to clickable below; without that, isPressed would never become
        // true and the border would stay grey.
        val interactionSource = remember { MutableInteractionSource() }
        val isPressed by interactionSource.collectIsPressedAsState()
        // Border switches to the primary colour while the icon is pressed
        val borderColor = if (isPressed) KompasTheme.colors.colorPrimary else KompasTheme.colors.colorGrayLighten60
        // Because clip comes before border and clickable in the chain, both the border and the
        // click ripple are bounded to the circle.
        Box(
            modifier = modifier
                .background(color = KompasTheme.colors.colorWhite)
                .size(dimensionResource(R.dimen.button_replace_size))
                .clip(CircleShape)
                .border(
                    width = dimensionResource(id = R.dimen.button_border),
                    color = borderColor,
                    shape = CircleShape
                )
                .clickable(
                    onClick = onReplaceClicked,
                    indication = LocalIndication.current,
                    interactionSource = interactionSource
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // align(Center) overrides the Box's TopStart content alignment, so the padded icon
            // sits in the middle of the circle.
            ImageIcon(
                iconRes = R.drawable.ic_replace,
                modifier = Modifier
                    .padding(dimensionResource(id = R.dimen.replace_button_padding))
                    .align(Alignment.Center)
            )
        }
    }
}

/**
 * This is a design-time preview entry point, and being private keeps it out of the module's public
 * API.
 */
@Preview
@Composable
private fun PreviewReplaceIcon() {
    KompasTheme {
    }
}
