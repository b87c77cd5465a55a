/*
 * Renders ProfileInfoItem with a placeholder title and content and with shouldContentBeBold set to
 * false.
 */
package com.obdalio.myjumbo.profile.ui.components

import androidx.compose.runtime.Composable

internal object ProfileInfoItemPreviewContent {
    internal val profileInfoItem: @Composable () -> Unit = {
        ProfileInfoItem(
            title = "Section Title",
            content = "This is the content",
            shouldContentBeBold = false
        )
    }
}
