/*
 * Stores one composable lambda so previews can show PreferencesCenterItem without wiring a real
 * action.
 */
package com.obdalio.myjumbo.profile.ui.components

import androidx.compose.runtime.Composable

internal object PreferencesCenterItemPreviewContent {
    /**
     * Renders PreferencesCenterItem; opening preferences does nothing.
     */
    internal val preferencesCenterItem: @Composable () -> Unit = {
        PreferencesCenterItem(
            onClicked = {}
        )
    }
}
