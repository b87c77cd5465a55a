/*
 * Outlined secondary buttons styled from KompasTheme: a white background, black content, and a
 * thin border that turns to the primary color while pressed. The text-and-icon overload forwards
 * to the slot overload, which wraps OutlinedButton inside overridden ripple and touch-target
 * composition locals. Each button instance remembers its own last accepted click time, so
 * throttling applies per button, not across buttons. The previews show the enabled, disabled,
 * loading, icon and empty-slot variants.
 */
@file:Suppress("DEPRECATION_ERROR")
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package com.obdalio.uicompose.buttons

import androidx.compose.material.LocalUseFallbackRippleImplementation
import android.os.SystemClock
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.LocalMinimumTouchTargetEnforcement
import androidx.compose.material.OutlinedButton
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.theme.KompasTheme

/**
 * Builds the row content with ButtonContent and hands everything else to the slot overload.
 * isLoading reaches only ButtonContent, so the enabled state and click handling depend on
 * isEnabled alone.
 */
@Composable
fun SecondaryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String? = null,
    isEnabled: Boolean = true,
    isLoading: Boolean = false,
    leftIcon: ButtonIcon? = null,
    rightIcon: ButtonIcon? = null,
    paddingValues: PaddingValues = ButtonDefaults.ContentPadding,
    elevation: ButtonElevation? = null,
    delay: Long = 500L
) {
    SecondaryButton(
        onClick = onClick,
        modifier = modifier,
        isEnabled = isEnabled,
        paddingValues = paddingValues,
        elevation = elevation,
        delay = delay
    ) {
        ButtonContent(text, isLoading, leftIcon, rightIcon)
    }
}


/**
 * Owns the click throttle, border color and theme colors. Callers supply the row content.
 */
@Composable
fun SecondaryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    paddingValues: PaddingValues = ButtonDefaults.ContentPadding,
    elevation: ButtonElevation? = null,
    delay: Long = 500L,
    content: @Composable RowScope.() -> Unit
) {

    // Starts at 0 and is compared against elapsedRealtime, which counts from boot, so the first
    // click passes once uptime is at least delay. Being remembered state, it survives
    // recomposition and changes of onClick.
    var lastClickTime by remember { mutableStateOf(0L) }

    // The fallback ripple implementation makes the deprecated LocalRippleTheme value take effect,
    // which is why the file suppresses DEPRECATION_ERROR. Turning off minimum touch-target
    // enforcement lets the button size to its content and padding rather than being enlarged.
    CompositionLocalProvider(
        LocalRippleTheme provides SecondaryButtonRippleTheme,
        LocalUseFallbackRippleImplementation provides true,
        LocalMinimumTouchTargetEnforcement provides false
    ) {

        // The same source is given to OutlinedButton below, so isPressed tracks presses on that
        // button and drives the border color.
        val interactionSource = remember { MutableInteractionSource() }
        val isPressed by interactionSource.collectIsPressedAsState()

        // Only the pressed state changes the border. The disabled state keeps the same gray border
        // as the idle state.
        val strokeColor = when {
            isPressed -> KompasTheme.colors.colorPrimary
            else -> KompasTheme.colors.colorGrayLighten60
        }

        OutlinedButton(
            // Ignores clicks arriving within [delay] ms of the last accepted one
            onClick = remember(delay, onClick) {
                {
                    // With delay 500 and a last accepted click at 10000, a click at 10300 gives
                    // 300 and is dropped, while one at 10500 gives 500 and passes. A delay of 0 or
                    // less lets every click through. The stored time is a second clock read, not
                    // the one used in the comparison.
                    if (SystemClock.elapsedRealtime() - lastClickTime >= delay) {
                        lastClickTime = SystemClock.elapsedRealtime()
                        onClick()
                    }
                }
            },
            modifier = modifier,
            enabled = isEnabled,
            interactionSource = interactionSource,
            elevation = elevation,
            shape = RoundedCornerShape(
                CornerSize(dimensionResource(id = R.dimen.button_corner_radius))
            ),
            border = BorderStroke(
                dimensionResource(id = R.dimen.stroke_width_xs),
                strokeColor
            ),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = KompasTheme.colors.colorWhite,
                contentColor = KompasTheme.colors.colorBlack,
                disabledBackgroundColor = KompasTheme.colors.colorWhite,
                disabledContentColor = KompasTheme.colors.colorGrayLighten30
            ),
            contentPadding = paddingValues
        ) {
            // Runs in the RowScope that OutlinedButton provides, so content is laid out
            // horizontally with the given contentPadding.
            content()
        }
    }
}

@Preview
@Composable
fun PreviewSecondaryTextOnlyEnabledButton() {
    // Previews need KompasTheme because the button reads its colors from KompasTheme.colors.
    KompasTheme {
        SecondaryButton(
            onClick = {},
            modifier = Modifier.padding(16.dp),
            text = "Button"
        )
    }
}

@Preview
@Composable
fun PreviewSecondaryTextOnlyDisabledButton() {
    KompasTheme {
        SecondaryButton(
            onClick = {},
            modifier = Modifier.padding(16.dp),
            text = "Button",
            isEnabled = false
        )
    }
}

@Preview
@Composable
fun PreviewSecondaryTextOnlyLoadingButton() {
    KompasTheme {
        // Shows the loading content. The button stays enabled because isLoading does not affect
        // isEnabled.
        SecondaryButton(
            onClick = {},
            modifier = Modifier.padding(16.dp),
            text = "Button",
            isLoading = true
        )
    }
}

@Preview
@Composable
fun PreviewSecondaryButtonIconLeftEnabled() {
    KompasTheme {
        // toIcon converts the painter into the ButtonIcon type that the icon parameters expect.
        SecondaryButton(
            onClick = {},
            modifier = Modifier.padding(16.dp),
            text = "Button",
            leftIcon = painterResource(R.drawable.ic_location_24).toIcon()
        )
    }
}

@Preview
@Composable
fun PreviewSecondaryButtonIconLeftDisabled() {
    KompasTheme {
        SecondaryButton(
            onClick = {},
            modifier = Modifier.padding(16.dp),
            text = "Button",
            isEnabled = false,
            leftIcon = painterResource(R.drawable.ic_location_24).toIcon()
        )
    }
}

@Preview
@Composable
fun PreviewSecondaryButtonIconRightEnabled() {
    KompasTheme {
        SecondaryButton(
            onClick = {},
            modifier = Modifier.padding(16.dp),
            text = "Button",
            rightIcon = painterResource(R.drawable.ic_location_24).toIcon()
        )
    }
}

@Preview
@Composable
fun PreviewSecondaryButtonIconRightDisabled() {
    KompasTheme {
        SecondaryButton(
            onClick = {},
            modifier = Modifier.padding(16.dp),
            text = "Button",
            isEnabled = false,
            rightIcon = painterResource(R.drawable.ic_location_24).toIcon()
        )
    }
}

@Preview
@Composable
fun PreviewSecondaryTextOnlyEnabledCircleButton() {
    KompasTheme {
        // Uses the slot overload with empty content and equal padding on every side. The shape is
        // still the rounded-corner one taken from button_corner_radius.
        SecondaryButton(
            onClick = {},
            modifier = Modifier.padding(16.dp),
            paddingValues = PaddingValues(dimensionResource(id = R.dimen.size_16))
        ) {}
    }
}
