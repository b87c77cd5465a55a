/*
 * Shows the given social lists as a full-width, horizontally scrolling carousel, spaced and padded
 * using theme padding values. Each entry becomes a card chosen by its list type.
 */
package com.obdalio.myjumbo.new_screen.composables.smartlists

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obdalio.services.lists.data.ListType
import com.obdalio.services.lists.data.SocialList
import com.obdalio.uicompose.lists.CarouselLazyRow
import com.obdalio.uicompose.theme.KompasTheme

@Composable
fun ListsCarousel(
    lists: List<SocialList>,
    navigateToSocialList: (Int, SocialList) -> Unit,
    modifier: Modifier = Modifier,
) {
    CarouselLazyRow(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(KompasTheme.padding.sm),
        contentPadding = PaddingValues(horizontal = KompasTheme.padding.m),
    ) {
        // Each card gets its position in lists, so navigateToSocialList receives both the index
        // and the tapped list. SMART_LIST entries use SmartListItem; every other type falls
        // through to MyListItem.
        itemsIndexed(lists) { index, item ->
            if (item.type == ListType.SMART_LIST) {
                SmartListItem(item, index, navigateToSocialList)
            } else {
                MyListItem(item, index, navigateToSocialList)
            }
        }
    }
}
