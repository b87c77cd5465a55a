/*
 * Renders CookiesItem; its only argument, the edit callback, does nothing.
 */
package com.obdalio.myjumbo.profile.ui.components

import androidx.compose.runtime.Composable

internal object CookiesItemPreviewContent {
    internal val cookiesItem: @Composable () -> Unit = {
        CookiesItem(
            onEditClicked = {}
        )
    }
}
