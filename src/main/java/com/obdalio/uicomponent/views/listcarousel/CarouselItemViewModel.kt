package com.obdalio.uicomponent.views.listcarousel

import androidx.annotation.DrawableRes
import com.obdalio.uicomponent.R
import com.obdalio.uicomponent.views.showcasethumbnail.ShowcaseThumbnailViewModel

/**
 * One list in a list carousel. A list with a [thumbnailImage] shows that image; otherwise its
 * product [images] are shown as a mosaic or showcase.
 */
data class CarouselItemViewModel(
    val subtitle: ListItemSubtitle,
    val verified: Boolean = false,
    val thumbnailImage: String? = null,
    val images: List<String> = emptyList(),
    val showCaseThumbnailViewModel: ShowcaseThumbnailViewModel = ShowcaseThumbnailViewModel(),
    val title: String? = null,
    val author: String? = null,
    val authorImage: String? = null,
    val type: ItemType = ItemType.SOCIAL_LIST,
    val id: String? = null,
    val smartListType: String? = null,
    val productCount: Int = 0,
    val followerCount: Int = 0,
) {
    /**
     * Shown in the image mosaic when the list has no product images.
     */
    @DrawableRes
    fun emptyListResourceId(): Int = R.drawable.thumbnail_empty
}
