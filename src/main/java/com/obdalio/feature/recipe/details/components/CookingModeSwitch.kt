/*
 * Shows a cooking-mode row with a switch. Each toggle is passed to the caller and also adds or
 * clears the window's keep-screen-on flag. The window is looked up once from the composition's
 * context. A dispose effect clears the flag when the row leaves the composition, so the screen is
 * not held on after the user moves away.
 */
package com.obdalio.feature.recipe.details.components

import android.view.Window
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import com.obdalio.base.extensions.findActivity
import com.obdalio.libraries.l10n.R
import com.obdalio.uicompose.containers.InformationWithSwitchContainer
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun CookingModeSwitch(
    onToggleCookMode: (Boolean) -> Unit
) {
    val context = LocalContext.current
    val activity = context.findActivity()
    // When no activity is found the window is null, and every flag call below is then skipped by
    // the safe calls.
    val window = activity?.window

    // Stop keeping the screen on once this switch leaves the composition.
    DisposableEffect(Unit) {
        onDispose {
            window?.clearFlags(FLAG_KEEP_SCREEN_ON)
        }
    }

    InformationWithSwitchContainer(
        title = stringResource(R.string.recipe_cooking_mode_title),
        body = AnnotatedString(
            text = stringResource(R.string.recipe_cooking_mode_description)
        ),
        isSwitchEnabled = true,
        isSwitchChecked = false,
        onSwitchClicked = { checked ->
            onToggleCookMode(checked)
            toggleKeepScreenOn(
                window = window,
                shouldKeepScreenOn = checked
            )
        },
        color = KompasTheme.colors.colorGrayLighten90
    )
}

/**
 * A checked value of true adds the keep-screen-on flag and false clears it; a null window turns
 * both branches into no-ops.
 */
private fun toggleKeepScreenOn(
    window: Window?,
    shouldKeepScreenOn: Boolean
) {
    if (shouldKeepScreenOn) {
        window?.addFlags(FLAG_KEEP_SCREEN_ON)
    } else {
        window?.clearFlags(FLAG_KEEP_SCREEN_ON)
    }
}

@Preview
@Composable
fun PreviewCookingModeSwitch() {
    KompasTheme {
        CookingModeSwitch(onToggleCookMode = { })
    }
}
