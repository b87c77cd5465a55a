/*
 * Turns social list records into carousel item view models, keeping input order. Each list gets a
 * subtitle picked by a flag, a translated item type and its non-null corner image URLs, which feed
 * both the item and its showcase thumbnail.
 */
package com.obdalio.services.lists.mapper

import com.obdalio.services.lists.data.ListType
import com.obdalio.services.lists.data.SocialList
import com.obdalio.uicomponent.views.listcarousel.CarouselItemViewModel
import com.obdalio.uicomponent.views.listcarousel.ItemType
import com.obdalio.uicomponent.views.listcarousel.ListItemFollowersSubtitleModel
import com.obdalio.uicomponent.views.listcarousel.ListItemProductQuantitySubtitleModel
import com.obdalio.uicomponent.views.listcarousel.ListItemSubtitle
import com.obdalio.uicomponent.views.showcasethumbnail.ShowcaseThumbnailViewModel

class SocialListToCarouselItemMapper {

    /**
     * Both flags apply to every item in one call. An empty input gives an empty result.
     */
    fun map(
        socialLists: List<SocialList>,
        showSubtitleWithTotalProducts: Boolean = false,
        includeAuthor: Boolean = true
    ): List<CarouselItemViewModel> {
        return socialLists.map {
            val images = getImageBundle(it)
            // Elvis binds tighter than &&, so verified is true only when includeAuthor is set, the
            // author name is non-null and not blank, and author.verified is true. A missing
            // author, a blank name or a null flag each give false.
            CarouselItemViewModel(
                id = it.id,
                subtitle = getSubtitle(it, showSubtitleWithTotalProducts),
                verified = includeAuthor && it.author?.name?.isNullOrBlank()?.let { isNotNullOrBlank -> !isNotNullOrBlank } ?: false && it.author?.verified ?: false,
                thumbnailImage = it.thumbnail,
                images = images,
                showCaseThumbnailViewModel = ShowcaseThumbnailViewModel(
                    productImages = images,
                    listTitlePrimary = it.thumbnailTitle,
                    listTitleSecondary = it.thumbnailSubtitle,
                ),
                title = it.title,
                author = if (includeAuthor) it.author?.name else null,
                authorImage = it.author?.image,
                type = mapListType(it),
                smartListType = it.smartListType,
                productCount = it.totalProducts,
                followerCount = it.followerCount
            )
        }
    }

    /**
     * The flag picks the product-count subtitle, otherwise the follower-count one.
     */
    private fun getSubtitle(socialList: SocialList, showSubtitleWithTotalProducts: Boolean) : ListItemSubtitle {
        return if (showSubtitleWithTotalProducts) {
            ListItemProductQuantitySubtitleModel(
                totalProducts = socialList.totalProducts
            )
        } else {
            ListItemFollowersSubtitleModel(
                totalFollowers = socialList.followerCount
            )
        }
    }

    /**
     * The when is an expression without an else, so each ListType case needs a branch for this to
     * compile.
     */
    private fun mapListType(socialList: SocialList) = when(socialList.type) {
        ListType.SOCIAL_LIST -> ItemType.SOCIAL_LIST
        ListType.JUMBO_LIST -> ItemType.JUMBO_LIST
        ListType.SMART_LIST -> ItemType.SMART_LIST
        ListType.FAVORITES -> ItemType.FAVORITES
        ListType.PLACEHOLDER -> ItemType.PLACEHOLDER
    }

    /**
     * Keeps the corner order and drops nulls, so with only top-left missing the result holds three
     * URLs, starting with top-right.
     */
    private fun getImageBundle(socialList: SocialList) : List<String> {
        return listOfNotNull(
            socialList.topLeftImageURL,
            socialList.topRightImageURL,
            socialList.bottomLeftImageURL,
            socialList.bottomRightImageURL
        )
    }

}
