package com.obdalio.myjumbo.profile.ui.components

import androidx.compose.runtime.Composable

internal object `ComposableSingletons_DeleteAccountItemKt` {
    /**
     * Renders DeleteAccountItem; the delete callback is empty, so nothing is removed.
     */
    internal val lambda_1: @Composable () -> Unit = {
        DeleteAccountItem(
            onClicked = {}
        )
    }
}
