package com.obdalio.myjumbo.profile.ui.components

import androidx.compose.runtime.Composable

internal object `ComposableSingletons_CookiesItemKt` {
    /**
     * Renders CookiesItem; the cookie settings callback is a no-op.
     */
    internal val lambda_1: @Composable () -> Unit = {
        CookiesItem(
            onEditClicked = {}
        )
    }
}
