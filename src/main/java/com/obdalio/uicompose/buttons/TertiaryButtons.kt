/*
 * Renders a text-only button with a transparent background, an optional trailing chevron and a
 * time-based guard against repeated clicks, plus two previews of it. TertiaryButton wraps a
 * Material Button in a CompositionLocalProvider that swaps the ripple theme and drops minimum
 * touch target enforcement. Each click passes through a remembered lambda that compares the
 * elapsed realtime clock with the last accepted click before calling onClick. That last time is
 * kept in composition state, so it survives recomposition but resets when the button leaves
 * composition.
 */
@file:Suppress("DEPRECATION_ERROR")
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package com.obdalio.uicompose.buttons

import androidx.compose.material.LocalUseFallbackRippleImplementation
import android.os.SystemClock
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.LocalMinimumTouchTargetEnforcement
import androidx.compose.material.Text
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun TertiaryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String,
    isEnabled: Boolean = true,
    paddingValues: PaddingValues = ButtonDefaults.ContentPadding,
    elevation: ButtonElevation? = null,
    showChevron: Boolean = true,
    delay: Long = 500L,
) {

    // Starts at zero, so the first click passes as long as the time since boot already exceeds
    // delay.
    var lastClickTime by remember { mutableStateOf(0L) }

    // With minimum touch target enforcement off, the button is sized by its content and padding
    // instead of being padded out to the Material minimum.
    CompositionLocalProvider(
        LocalRippleTheme provides PrimaryButtonRippleTheme,
        LocalUseFallbackRippleImplementation provides true,
        LocalMinimumTouchTargetEnforcement provides false,
    ) {
        // Both enabled and disabled backgrounds are transparent, so only the text and chevron
        // show.
        val colors =
            ButtonDefaults.buttonColors(
                backgroundColor = Color.Transparent,
                disabledBackgroundColor = Color.Transparent,
            )
        // Clicks arriving within `delay` ms of the last accepted click are ignored
        Button(onClick = remember(delay, onClick) {
            {
                // With delay 500, a click at 10000 ms is accepted, one at 10300 ms is dropped (300
                // < 500), and one at 10600 ms passes. The lambda is rebuilt when delay or onClick
                // changes, but lastClickTime is read at click time, so the window carries over.
                if (SystemClock.elapsedRealtime() - lastClickTime >= delay) {
                    lastClickTime = SystemClock.elapsedRealtime()
                    onClick.invoke()
                }
            }
        }, modifier, enabled = isEnabled, elevation = elevation, colors = colors, contentPadding = paddingValues) {
            Text(
                text = text,
                style = KompasTheme.typography.smallParagraphSansBold,
            )
            if (showChevron) {
                Spacer(modifier = Modifier.width(KompasTheme.padding.s))
                // The chevron is drawn at 0.3 alpha while disabled; only its height is fixed, from
                // a dimension resource.
                Image(
                    painterResource(id = R.drawable.ic_chevron_right),
                    modifier = Modifier.height(dimensionResource(R.dimen.button_icon_size)),
                    contentDescription = "right",
                    alpha = if (isEnabled) 1f else 0.3f
                )
            }
        }
    }
}


/**
 * The preview background colour has a zero alpha byte, so it renders transparent.
 */
@Preview(showBackground = true, backgroundColor = 0x00FFFFFF)
@Composable
fun PreviewTertiaryButton() {
    KompasTheme {
        TertiaryButton(onClick = { }, text = "Bekijk zenuwoefeningen")
    }
}

/**
 * Shows the disabled state, with the dimmed chevron.
 */
@Preview(showBackground = true, backgroundColor = 0x00FFFFFF)
@Composable
fun PreviewTertiaryButtonDisabled() {
    KompasTheme {
        TertiaryButton(onClick = { }, text = "Bekijk zenuwoefeningen", isEnabled = false)
    }
}
