/*
 * Composes a Material RadioButton in the theme's success colour when selected, a light gray when
 * unselected and a lighter gray when disabled. Selection, click, modifier and enabled pass through
 * unchanged.
 */
package com.obdalio.uicompose.radiobutton

import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obdalio.uicompose.theme.KompasTheme

/**
 * Radio button in Kompas colours: green when selected, gray when not or when disabled.
 */
@Composable
fun KompasRadioButton(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // Material uses disabledColor whenever enabled is false, whether or not the button is
    // selected.
    RadioButton(
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = RadioButtonDefaults.colors(
            selectedColor = KompasTheme.colors.colorSuccess,
            unselectedColor = KompasTheme.colors.colorGrayLighten30,
            disabledColor = KompasTheme.colors.colorGrayLighten60,
        ),
    )
}
