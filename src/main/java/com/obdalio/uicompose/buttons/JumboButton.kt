/*
 * Builds one button by turning flags into a modifier chain, content padding and optional
 * elevation, then passing them to the primary, secondary or tertiary button composable picked by
 * type. The modifier steps run in order (compact sizing, full width, shadow, then circle sizing),
 * each chained onto the previous result.
 */
package com.obdalio.uicompose.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.obdalio.libraries.resources.R

@Composable
fun JumboButton(
    type: ButtonType,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String? = null,
    isEnabled: Boolean = true,
    isLoading: Boolean = false,
    leftIcon: ButtonIcon? = null,
    rightIcon: ButtonIcon? = null,
    isCompact: Boolean = false,
    fullWidth: Boolean = false,
    showShadow: Boolean = false,
    isCircle: Boolean = false
) {
    var buttonModifier = modifier
        .let {
            // Compact mode keeps the default minimum width but lowers the minimum height to a
            // dimension resource and removes vertical padding.
            if (isCompact) it.defaultMinSize(
                minWidth = ButtonDefaults.MinWidth,
                minHeight = dimensionResource(id = R.dimen.jumbo_dimens_24)
            ).padding(vertical = 0.dp)
            else it
        }
        .let {
            if (fullWidth) it.fillMaxWidth() else it
        }

    // Compact padding uses the default left padding, resolved for left-to-right layout, on both
    // horizontal sides, with zero vertical padding.
    val contentPadding = if (isCompact) PaddingValues(
        horizontal = ButtonDefaults.ContentPadding.calculateLeftPadding(LayoutDirection.Ltr),
        vertical = dimensionResource(id = R.dimen.zero),
    )
    else ButtonDefaults.ContentPadding

    // With showShadow, the shadow is added to the shared modifier and the default elevation is
    // returned; without it, elevation is null.
    val elevationButton =
        if(showShadow) { buttonModifier = buttonModifier.shadow(
            elevation = dimensionResource(id = R.dimen.jumbo_dimens_3),
        )
            ButtonDefaults.elevation()
        }
        else null

    // Circle mode sets both width and height to the default minimum button height.
    val circularModifier = if (isCircle) buttonModifier.size(ButtonDefaults.MinHeight) else buttonModifier

    // The primary button gets no elevation, the tertiary button gets no icons or loading state and
    // receives an empty string for null text, and any other type draws nothing.
    when(type) {
        ButtonType.PRIMARY -> PrimaryButton(
            modifier = circularModifier,
            isEnabled = isEnabled,
            isLoading = isLoading,
            leftIcon = leftIcon,
            rightIcon = rightIcon,
            paddingValues = contentPadding,
            onClick = onClick,
            text = text
        )
        ButtonType.SECONDARY -> SecondaryButton(
            modifier = circularModifier,
            isEnabled = isEnabled,
            isLoading = isLoading,
            leftIcon = leftIcon,
            rightIcon = rightIcon,
            paddingValues = contentPadding,
            elevation = elevationButton,
            onClick = onClick,
            text = text
        )
        ButtonType.TERTIARY -> TertiaryButton(
            modifier = circularModifier,
            isEnabled = isEnabled,
            paddingValues = contentPadding,
            elevation = elevationButton,
            onClick = onClick,
            text = text ?: ""
        )
        else -> {}
    }
}
