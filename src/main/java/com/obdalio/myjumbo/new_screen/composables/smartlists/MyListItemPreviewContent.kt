/*
 * Holds preview content for MyListItem. One lambda renders a sample SocialList typed SMART_LIST at
 * index 0 with a navigation callback that does nothing.
 */
package com.obdalio.myjumbo.new_screen.composables.smartlists

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import com.obdalio.services.lists.data.ListType
import com.obdalio.services.lists.data.SocialList

internal object MyListItemPreviewContent {
    internal val myListItem: @Composable () -> Unit =
        {
            MyListItem(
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
     * Reuses myListItem inside a Material Surface, which provides a background and content color
     * around the card.
     */
    internal val myListItemOnSurface: @Composable () -> Unit =
        {
            Surface(content = MyListItemPreviewContent.myListItem)
        }
}
