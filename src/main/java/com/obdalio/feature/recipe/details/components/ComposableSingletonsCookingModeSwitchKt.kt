/*
 * Composable lambda that shows CookingModeSwitch with a toggle handler that ignores its value.
 */
package com.obdalio.feature.recipe.details.components

import androidx.compose.runtime.Composable

internal val cookingModeSwitchContent: @Composable () -> Unit = {
    CookingModeSwitch(
        onToggleCookMode = { _ -> }
    )
}
