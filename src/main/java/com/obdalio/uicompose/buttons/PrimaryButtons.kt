/*
 * Draws a rounded, themed button with an optional border and drops repeat clicks that come too
 * soon after the last accepted one. The text overload of PrimaryButton and both TinyPrimaryButton
 * overloads all pass their arguments down to the content-slot PrimaryButton, which is the only one
 * that draws anything. That overload sets the ripple, colour and touch-target locals, paints the
 * shape and border, and wraps the content in a clickable Row whose handler checks a remembered
 * timestamp before calling onClick. The Tiny variants differ only by a fixed height from a
 * dimension resource and tighter default padding. The previews at the end render enabled,
 * disabled, loading and icon cases in KompasTheme.
 */
@file:Suppress("DEPRECATION_ERROR")
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package com.obdalio.uicompose.buttons

import androidx.compose.material.LocalUseFallbackRippleImplementation
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.libraries.resources.R
import com.obdalio.uicompose.theme.KompasTheme

/**
 * Default click-suppression window in milliseconds; all four button overloads use it as the
 * default for delay.
 */
const val buttonDelay: Long = 500

/**
 * Primary buton
 * Options:
 * text - showing only TEXT,
 * text with right icon
 * text with left icon
 */
@Composable
fun PrimaryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    rippleTheme: RippleTheme = PrimaryButtonRippleTheme,
    contentColor: Color = KompasTheme.colors.colorBlack,
    disabledContentColor: Color = KompasTheme.colors.colorGray,
    backgroundColor: Color = KompasTheme.colors.colorPrimary,
    disabledBackgroundColor: Color = KompasTheme.colors.colorGrayLighten80,
    showBorder: Boolean = false,
    text: String? = null,
    isEnabled: Boolean = true,
    isLoading: Boolean = false,
    leftIcon: ButtonIcon? = null,
    rightIcon: ButtonIcon? = null,
    delay: Long = buttonDelay,
    paddingValues: PaddingValues = ButtonDefaults.ContentPadding,
) {
    // Text, isLoading and both icons go only to ButtonContent inside the slot; isLoading is not
    // passed on as isEnabled, so while loading the button stays clickable unless the caller also
    // sets isEnabled to false.
    PrimaryButton(
        onClick = onClick,
        modifier = modifier,
        rippleTheme = rippleTheme,
        contentColor = contentColor,
        disabledContentColor = disabledContentColor,
        backgroundColor = backgroundColor,
        disabledBackgroundColor = disabledBackgroundColor,
        showBorder = showBorder,
        isEnabled = isEnabled,
        paddingValues = paddingValues,
        delay = delay
    ) {
        ButtonContent(text, isLoading, leftIcon, rightIcon)
    }
}

/**
 * Text-based tiny variant; it keeps every parameter of the text PrimaryButton, changes only the
 * default padding to theme m horizontal and xs vertical, and fixes the height.
 */
@Composable
fun TinyPrimaryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    rippleTheme: RippleTheme = PrimaryButtonRippleTheme,
    contentColor: Color = KompasTheme.colors.colorBlack,
    disabledContentColor: Color = KompasTheme.colors.colorGray,
    backgroundColor: Color = KompasTheme.colors.colorPrimary,
    disabledBackgroundColor: Color = KompasTheme.colors.colorGrayLighten80,
    showBorder: Boolean = false,
    text: String? = null,
    isEnabled: Boolean = true,
    isLoading: Boolean = false,
    leftIcon: ButtonIcon? = null,
    rightIcon: ButtonIcon? = null,
    delay: Long = buttonDelay,
    paddingValues: PaddingValues = PaddingValues(
        horizontal = KompasTheme.padding.m,
        vertical = KompasTheme.padding.xs,
    ),
) {
    // The fixed height comes after the caller's modifier in the chain, and the inner
    // defaultMinSize only fills constraints that are still unset, so in the inner overload the
    // default minimum height no longer applies here.
    PrimaryButton(
        modifier = modifier
            .height(dimensionResource(id = R.dimen.tiny_button_height)),
        onClick = onClick,
        rippleTheme = rippleTheme,
        contentColor = contentColor,
        disabledContentColor = disabledContentColor,
        backgroundColor = backgroundColor,
        disabledBackgroundColor = disabledBackgroundColor,
        showBorder = showBorder,
        text = text,
        isEnabled = isEnabled,
        isLoading = isLoading,
        leftIcon = leftIcon,
        rightIcon = rightIcon,
        delay = delay,
        paddingValues = paddingValues,
    )
}

/**
 * The content-slot overload that every other button in the file reaches; it owns the layout,
 * colours, ripple and click suppression, and the caller supplies only what goes inside the Row.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PrimaryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    rippleTheme: RippleTheme = PrimaryButtonRippleTheme,
    contentColor: Color = KompasTheme.colors.colorBlack,
    disabledContentColor: Color = KompasTheme.colors.colorGray,
    backgroundColor: Color = KompasTheme.colors.colorPrimary,
    disabledBackgroundColor: Color = KompasTheme.colors.colorGrayLighten80,
    showBorder: Boolean = false,
    isEnabled: Boolean = true,
    paddingValues: PaddingValues = ButtonDefaults.ContentPadding,
    delay: Long = buttonDelay,
    content: @Composable () -> Unit,
) {
    // Kept in remember, so the timestamp lasts across recompositions of this button but is lost if
    // the button leaves composition; starting at 0 means the first click always passes, since the
    // current time minus 0 exceeds any usual delay.
    val lastClickTime = remember {
        mutableStateOf(0L)
    }

    // Enabled state picks the content colour, but the alpha always comes from contentColor, even
    // when the disabled colour is used; turning off minimum interactive enforcement keeps Material
    // from enlarging the touch target beyond the button's own size.
    CompositionLocalProvider(
        LocalRippleTheme provides rippleTheme,
        LocalUseFallbackRippleImplementation provides true,
        LocalMinimumInteractiveComponentEnforcement provides false,
        LocalContentColor provides if (isEnabled) contentColor else disabledContentColor,
        LocalContentAlpha provides contentColor.alpha,
    ) {

        // The same minimum sizes go on both the Box and the inner Row, so the clickable Row covers
        // at least the default button size.
        val minWidth = ButtonDefaults.MinWidth
        val minHeight = ButtonDefaults.MinHeight
        // Background and border are drawn with this shape, so their rounded corners line up with
        // the clip made from the same corner-radius resource.
        val shape = RoundedCornerShape(
            CornerSize(dimensionResource(id = R.dimen.button_corner_radius))
        )
        Box(
            modifier = modifier
                .defaultMinSize(minWidth = minWidth, minHeight = minHeight)
                .clip(
                    RoundedCornerShape(
                        CornerSize(dimensionResource(id = R.dimen.button_corner_radius))
                    )
                )
                .background(if (isEnabled) backgroundColor else disabledBackgroundColor, shape)
                .run { if (showBorder) border(KompasTheme.border.one, KompasTheme.colors.colorGrayLighten60, shape) else this }
                .clip(shape),
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = true
        ) {
            // Gives text in the content the Material button style by default; content can still
            // override it.
            ProvideTextStyle(
                value = MaterialTheme.typography.button
            ) {
                Row(
                    Modifier
                        .defaultMinSize(minWidth = minWidth, minHeight = minHeight)
                        .clickable(isEnabled) {
                            // Ignores clicks that come within [delay] ms of the last accepted one
                            if (System.currentTimeMillis() - lastClickTime.value > delay) {
                                // The stamp is set before onClick runs, so the window is measured
                                // from when the click was accepted, not from when the handler
                                // finishes.
                                lastClickTime.value = System.currentTimeMillis()
                                onClick()
                            }
                        }
                        .padding(paddingValues),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Content children sit in one horizontal row, centred on both axes inside the
                    // padded area.
                    content()
                }
            }
        }
    }
}

/**
 * Slot-based tiny variant: same fixed-height and padding defaults as the text Tiny overload, with
 * caller content instead of ButtonContent.
 */
@Composable
fun TinyPrimaryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    rippleTheme: RippleTheme = PrimaryButtonRippleTheme,
    contentColor: Color = KompasTheme.colors.colorBlack,
    disabledContentColor: Color = KompasTheme.colors.colorGray,
    backgroundColor: Color = KompasTheme.colors.colorPrimary,
    disabledBackgroundColor: Color = KompasTheme.colors.colorGrayLighten80,
    isEnabled: Boolean = true,
    showBorder: Boolean = false,
    paddingValues: PaddingValues = PaddingValues(
        horizontal = KompasTheme.padding.m,
        vertical = KompasTheme.padding.xs,
    ),
    delay: Long = buttonDelay,
    content: @Composable () -> Unit,
) {
    // The height is chained after the caller's modifier exactly as in the text Tiny overload, so
    // both Tiny forms size themselves the same way.
    PrimaryButton(
        onClick = onClick,
        modifier = modifier
            .height(dimensionResource(id = R.dimen.tiny_button_height)),
        rippleTheme = rippleTheme,
        contentColor = contentColor,
        disabledContentColor = disabledContentColor,
        backgroundColor = backgroundColor,
        disabledBackgroundColor = disabledBackgroundColor,
        isEnabled = isEnabled,
        showBorder = showBorder,
        paddingValues = paddingValues,
        delay = delay,
        content = content,
    )
}

/**
 * Each preview renders inside KompasTheme, whose colors, padding and border values supply the
 * button defaults.
 */
@Preview(name = "Primary button", showBackground = true)
@Composable
fun PreviewPrimaryTextOnlyEnabledButton() {
    KompasTheme {
        PrimaryButton(onClick = { }, text = "Primary button")
    }
}

/**
 * With isEnabled false the button uses disabledBackgroundColor and disabledContentColor and
 * ignores clicks.
 */
@Preview(name = "Primary button disabled", showBackground = true, widthDp = 200)
@Composable
fun PreviewPrimaryTextOnlyDisabledButton() {
    KompasTheme {
        PrimaryButton(onClick = { }, text = "Primary button", isEnabled = false)
    }
}

/**
 * Shows the loading state, which only changes what ButtonContent receives; enabled colours stay in
 * place.
 */
@Preview(name = "Primary button loading", showBackground = true, widthDp = 200)
@Composable
fun PreviewPrimaryTextOnlyLoadingButton() {
    KompasTheme {
        PrimaryButton(onClick = { }, text = "Primary button", isLoading = true)
    }
}

/**
 * The icon comes from a drawable painter turned into a ButtonIcon through toIcon and passed as
 * leftIcon.
 */
@Preview(name = "Primary button with left icon", showBackground = true, widthDp = 200)
@Composable
fun PreviewPrimaryButtonIconLeftEnabled() {
    KompasTheme {
        PrimaryButton(
            onClick = { },
            text = "Primary button",
            leftIcon = painterResource(R.drawable.ic_location_24).toIcon()
        )
    }
}

@Preview(
    name = "Primary button with left icon disabled",
    showBackground = true,
    widthDp = 200
)
@Composable
fun PreviewPrimaryButtonIconLeftDisabled() {
    KompasTheme {
        PrimaryButton(
            onClick = { },
            text = "Primary button",
            isEnabled = false,
            leftIcon = painterResource(R.drawable.ic_location_24).toIcon()
        )
    }
}

/**
 * Same icon as the left-icon preview, passed as rightIcon instead.
 */
@Preview(name = "Primary button with right icon", showBackground = true, widthDp = 200)
@Composable
fun PreviewPrimaryButtonIconRightEnabled() {
    KompasTheme {
        PrimaryButton(
            onClick = { },
            text = "Primary button",
            rightIcon = painterResource(R.drawable.ic_location_24).toIcon()
        )
    }
}

@Preview(
    name = "Primary button with right icon disabled",
    showBackground = true,
    widthDp = 200
)
@Composable
fun PreviewPrimaryButtonIconRightDisabled() {
    KompasTheme {
        PrimaryButton(
            onClick = { },
            text = "Primary button",
            isEnabled = false,
            rightIcon = painterResource(R.drawable.ic_location_24).toIcon()
        )
    }
}

/**
 * Tiny previews mirror the primary ones so the two sizes can be compared with the same width and
 * text.
 */
@Preview(name = "Tiny primary button", showBackground = true, widthDp = 200)
@Composable
fun PreviewTinyPrimaryTextOnlyEnabledButton() {
    KompasTheme {
        TinyPrimaryButton(onClick = { }, text = "Primary button")
    }
}

@Preview(name = "Tiny primary button disabled", showBackground = true, widthDp = 200)
@Composable
fun PreviewTinyPrimaryTextOnlyDisabledButton() {
    KompasTheme {
        TinyPrimaryButton(onClick = { }, text = "Primary button", isEnabled = false)
    }
}

@Preview(name = "Tiny primary button loading", showBackground = true, widthDp = 200)
@Composable
fun PreviewTinyPrimaryTextOnlyLoadingButton() {
    KompasTheme {
        TinyPrimaryButton(onClick = { }, text = "Primary button", isLoading = true)
    }
}

/**
 * Tiny button with a left icon, which checks that the icon fits within the fixed tiny height and
 * smaller padding.
 */
@Preview(name = "Tiny primary button with left icon", showBackground = true, widthDp = 200)
@Composable
fun PreviewTinyPrimaryButtonIconLeftEnabled() {
    KompasTheme {
        TinyPrimaryButton(
            onClick = { },
            text = "Primary button",
            leftIcon = painterResource(R.drawable.ic_location_24).toIcon()
        )
    }
}

@Preview(
    name = "Tiny primary button with left icon disabled",
    showBackground = true,
    widthDp = 200
)
@Composable
fun PreviewTinyPrimaryButtonIconLeftDisabled() {
    KompasTheme {
        TinyPrimaryButton(
            onClick = { },
            text = "Primary button",
            isEnabled = false,
            leftIcon = painterResource(R.drawable.ic_location_24).toIcon()
        )
    }
}

@Preview(name = "Tiny primary button with right icon", showBackground = true, widthDp = 200)
@Composable
fun PreviewTinyPrimaryButtonIconRightEnabled() {
    KompasTheme {
        TinyPrimaryButton(
            onClick = { },
            text = "Primary button",
            rightIcon = painterResource(R.drawable.ic_location_24).toIcon()
        )
    }
}

/**
 * Disabled tiny button with a right icon; like the other disabled previews it uses the disabled
 * colours while keeping the icon.
 */
@Preview(
    name = "Tiny primary button with right icon disabled",
    showBackground = true,
    widthDp = 200
)
@Composable
fun PreviewTinyPrimaryButtonIconRightDisabled() {
    KompasTheme {
        TinyPrimaryButton(
            onClick = { },
            text = "Primary button",
            isEnabled = false,
            rightIcon = painterResource(R.drawable.ic_location_24).toIcon()
        )
    }
}
