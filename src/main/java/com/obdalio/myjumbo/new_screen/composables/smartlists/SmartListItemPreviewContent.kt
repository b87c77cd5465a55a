/*
 * Holds preview content for SmartListItem. One lambda renders a sample SMART_LIST SocialList at
 * index 0 with a navigation callback that does nothing.
 */
package com.obdalio.myjumbo.new_screen.composables.smartlists

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import com.obdalio.services.lists.data.ListType
import com.obdalio.services.lists.data.SocialList

internal object SmartListItemPreviewContent {
    internal val smartListItem: @Composable () -> Unit =
        {
            SmartListItem(
                SocialList(
                    title = "Title",
                    type = ListType.SMART_LIST,
                    thumbnailTitle = "MEEST",
                    thumbnailSubtitle = "gekocht",
                ),
                0,
            ) { _, _ -> }
        }
    /**
     * Reuses smartListItem inside a Material Surface, which provides a background and content
     * color around the card.
     */
    internal val smartListItemOnSurface: @Composable () -> Unit =
        {
            Surface(content = SmartListItemPreviewContent.smartListItem)
        }
}
