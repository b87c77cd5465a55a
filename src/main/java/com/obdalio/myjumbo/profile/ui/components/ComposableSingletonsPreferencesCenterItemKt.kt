package com.obdalio.myjumbo.profile.ui.components

import androidx.compose.runtime.Composable

internal object `ComposableSingletons_PreferencesCenterItemKt` {
    /**
     * Renders PreferencesCenterItem; opening preferences does nothing.
     */
    internal val lambda_1: @Composable () -> Unit = {
        PreferencesCenterItem(
            onClicked = {}
        )
    }
}
