package com.obdalio.myjumbo.new_screen.composables.smartlists

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import com.obdalio.services.lists.data.ListType
import com.obdalio.services.lists.data.SocialList

internal object ComposableSingletonsSmartListItemKt {
    /**
     * Same sample as the MyListItem one, minus followed, so SocialList's default applies. Taps are
     * ignored.
     */
    internal val lambda1: @Composable () -> Unit =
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
     * Surface supplies the theme background behind the item.
     */
    internal val lambda2: @Composable () -> Unit =
        {
            Surface(content = ComposableSingletonsSmartListItemKt.lambda1)
        }
}
