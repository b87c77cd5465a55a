/*
 * Wraps the Material Switch in a themed composable that keeps its own checked state, seeded from
 * the caller's value, and reports each toggle through a callback. A preview shows it checked
 * inside the theme.
 */
package com.obdalio.uicompose.switches

import androidx.compose.material.LocalMinimumTouchTargetEnforcement
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.uicompose.theme.KompasTheme

/**
 * The local state is set before onSwitchClicked runs, so a tap flips the switch even if the caller
 * never updates isSwitchChecked. For example, if the caller keeps passing true, one tap shows
 * false and stays false until a different value is passed.
 */
@Composable
fun KompasSwitch(
    isSwitchChecked: Boolean,
    onSwitchClicked: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
) {
    // checkedState is re-seeded from isSwitchChecked whenever that value changes, because remember
    // is keyed on it.
    var checkedState by remember(isSwitchChecked) { mutableStateOf(isSwitchChecked) }
    // Lets the switch keep its own size instead of being padded to the minimum touch target
    CompositionLocalProvider(LocalMinimumTouchTargetEnforcement provides false) {
        // Only the checked and disabled colors are overridden. Disabled tracks share one gray, so
        // a disabled switch shows its state only by thumb position.
        Switch(
            checked = checkedState,
            onCheckedChange = {
                checkedState = it
                onSwitchClicked(it)
            },
            modifier = modifier,
            enabled = isEnabled,
            colors = SwitchDefaults.colors(
                checkedThumbColor = KompasTheme.colors.colorWhite,
                checkedTrackColor = KompasTheme.colors.colorPrimary,
                disabledCheckedThumbColor = KompasTheme.colors.colorWhite,
                disabledCheckedTrackColor = KompasTheme.colors.colorGrayLighten80,
                disabledUncheckedThumbColor = KompasTheme.colors.colorWhite,
                disabledUncheckedTrackColor = KompasTheme.colors.colorGrayLighten80
            )
        )
    }
}

@Preview
@Composable
fun PreviewKompasSwitch() {
    // The theme wrapper lets the colors come from KompasTheme.
    KompasTheme {
        // The no-op callback does not block toggling in an interactive preview, because the local
        // state still changes.
        KompasSwitch(
            isSwitchChecked = true,
            onSwitchClicked = {},
        )
    }
}
