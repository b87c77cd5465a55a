/*
 * Renders ProfileSwitchItem with a placeholder title and content, isSwitchEnabled set to true, and
 * a switch callback that does nothing.
 */
package com.obdalio.myjumbo.profile.ui.components

import androidx.compose.runtime.Composable

internal object ProfileSwitchItemPreviewContent {
    internal val profileSwitchItem: @Composable () -> Unit = {
        ProfileSwitchItem(
            title = "Title",
            content = "This is the item content",
            isSwitchEnabled = true,
            onSwitchClicked = {}
        )
    }
}
