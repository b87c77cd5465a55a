/*
 * Draws a round replace button showing a centered search icon and calls onReplaceClicked when
 * tapped. One interaction source feeds both the click handling and the press state, so the border
 * turns to the primary color while pressed and back to light gray on release. The ripple locals
 * are provided around the button so its clickable draws with the secondary-button ripple theme.
 * The file-level suppression and opt-in allow use of the deprecated ripple theme local and the
 * experimental fallback-ripple flag.
 */
@file:Suppress("DEPRECATION_ERROR")
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package com.obdalio.uicompose.product.components

import androidx.compose.material.LocalUseFallbackRippleImplementation
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.buttons.SecondaryButtonRippleTheme
import com.obdalio.uicompose.images.ImageIcon
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun AlternativeIcon(
    modifier: Modifier = Modifier,
    onReplaceClicked: () -> Unit,
) {
    // Remembered so the same source survives recomposition; the clickable below must receive this
    // instance, or the pressed state would never change.
    val interactionSource = remember { MutableInteractionSource() }
    // Reading the collected state recomposes on press and release, e.g. finger down gives
    // colorPrimary, finger up gives colorGrayLighten60.
    val borderColor = if (interactionSource.collectIsPressedAsState().value) {
        KompasTheme.colors.colorPrimary
    } else {
        KompasTheme.colors.colorGrayLighten60
    }

    // Both values apply only inside this block, so the ripple settings reach the clickable without
    // affecting surrounding content.
    CompositionLocalProvider(LocalRippleTheme provides SecondaryButtonRippleTheme, LocalUseFallbackRippleImplementation provides true) {
        // The border uses the same CircleShape as the clip, so the outline follows the round edge
        // of the fixed-size button.
        Box(
            modifier = modifier
                .background(KompasTheme.colors.colorWhite)
                .size(dimensionResource(R.dimen.button_replace_size))
                .clip(CircleShape)
                .border(dimensionResource(R.dimen.button_border), borderColor, CircleShape)
                .clickable(
                    interactionSource = interactionSource,
                    indication = LocalIndication.current,
                    onClick = onReplaceClicked
                )
        ) {
            // The padding keeps the icon inside the circle, away from the border.
            ImageIcon(
                R.drawable.ic_search_small,
                Modifier
                    .padding(dimensionResource(R.dimen.alternatives_button_padding))
                    .align(Alignment.Center)
            )
        }
    }
}

/**
 * Wrapped in KompasTheme because the button reads its colors from KompasTheme.colors; the click
 * handler is empty.
 */
@Preview
@Composable
private fun PreviewAlternativeIcon() {
    KompasTheme {
        AlternativeIcon(onReplaceClicked = {})
    }
}
