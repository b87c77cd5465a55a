/*
 * Renders DeleteAccountItem with a click callback that does nothing, so clicking has no effect.
 */
package com.obdalio.myjumbo.profile.ui.components

import androidx.compose.runtime.Composable

internal object DeleteAccountItemPreviewContent {
    internal val deleteAccountItem: @Composable () -> Unit = {
        DeleteAccountItem(
            onClicked = {}
        )
    }
}
