/*
 * Draws a flat, rounded add-to-basket button in the theme's success colour, with a plus icon and
 * optional text, and provides two previews for its enabled and disabled states. The Material
 * Button is wrapped in a CompositionLocalProvider that supplies a custom ripple theme and turns on
 * the fallback ripple implementation. The file-level suppression and opt-in allow these ripple
 * APIs to be used.
 */
@file:Suppress("DEPRECATION_ERROR")
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package com.obdalio.uicompose.buttons

import androidx.compose.material.LocalUseFallbackRippleImplementation
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.uicompose.R
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun AddToBasketButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    isEnabled: Boolean = true,
    onClick: () -> Unit,
) {
    // The corner radius is read from a dimension resource, so the shape follows resource
    // qualifiers.
    val shape = RoundedCornerShape(CornerSize(dimensionResource(R.dimen.button_corner_radius)))
    // The disabled colours take effect when isEnabled is false, as shown in the disabled preview.
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = KompasTheme.colors.colorSuccess,
        contentColor = KompasTheme.colors.colorWhite,
        disabledBackgroundColor = KompasTheme.colors.colorGrayLighten80,
        disabledContentColor = KompasTheme.colors.colorGray
    )

    // LocalRippleTheme is only read by the fallback ripple, so both locals are provided together.
    // Without the second one, the custom ripple theme would be ignored.
    CompositionLocalProvider(LocalRippleTheme provides AddToBasketButtonRippleTheme, LocalUseFallbackRippleImplementation provides true) {
        // Passing elevation = null removes the shadow, including any change on press.
        Button(
            onClick = onClick,
            modifier =  modifier,
            enabled = isEnabled,
            elevation = null,
            shape = shape,
            colors = colors
        ) {
            // The plus icon has a null content description, so only the text (when given)
            // describes the button to accessibility services.
            ButtonContent(
                text,
                false,
                ButtonIcon.Vector(ImageVector.vectorResource(R.drawable.ic_plus), null),
                null
            )
        }
    }
}

@Preview(name = "AddToBasketButtonUnfilled")
@Composable
fun AddToBasketButtonPreview() {
    // Uses an empty click handler, because previews only render the enabled look.
    AddToBasketButton(
        text = "Toevoegen aan mandje",
    ) {}
}

@Preview(name = "AddToBasketButtonDisabled")
@Composable
fun AddToBasketButtonDisabledPreview() {
    AddToBasketButton(
        text = "Toevoegen aan mandje",
        isEnabled = false
    ) {}
}
