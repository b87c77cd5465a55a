package com.obdalio.sociallist.view.mylists

import android.view.View
import com.obdalio.base.core.BaseViewModel
import com.obdalio.libraries.resources.R
import com.obdalio.services.lists.data.ListType
import com.obdalio.services.lists.data.SocialList
import com.obdalio.uicomponent.interfaces.ItemClickable
import com.obdalio.uicomponent.views.listcarousel.ListItemProductQuantitySubtitleModel
import com.obdalio.uicomponent.views.listcarousel.ListItemSubtitle
import com.obdalio.uicomponent.views.showcasethumbnail.ShowcaseThumbnailViewModel

/**
 * Row of listitem_sociallist. Without a list it stands for a row still loading (a PLACEHOLDER
 * list). isPickable shows the checkbox used to add a product to the list.
 */
class SocialListViewModel(
    val socialList: SocialList = SocialList.EMPTY,
    val isFavourite: Boolean = false,
    val isInSocialList: Boolean = false,
    val isPickable: Boolean = false
) : BaseViewModel, ItemClickable {

    val loading: Boolean = socialList.type == ListType.PLACEHOLDER

    val addToSocialList: Boolean = isPickable

    val thumbnail: String? = socialList.thumbnail

    val author: String? = socialList.author?.name?.takeIf { it.isNotBlank() }

    val authorImage: String? = socialList.author?.image

    val authorVerified: Boolean = author != null && socialList.author?.verified == true

    val subtitle: ListItemSubtitle = ListItemProductQuantitySubtitleModel(socialList.totalProducts)

    /**
     * Shown in the single image slot when the list has neither a thumbnail nor products.
     */
    val singleImage: Int =
        if (isFavourite || socialList.type == ListType.FAVORITES) R.drawable.ic_heart else R.drawable.ic_empty_list

    /**
     * A list with a showcase title gets the showcase image in place of the image card.
     */
    private val hasShowcase: Boolean = !loading && socialList.thumbnailTitle.isNotEmpty()

    val showcaseThumbnailViewModel = ShowcaseThumbnailViewModel(
        productImages = listOfNotNull(
            socialList.topLeftImageURL,
            socialList.topRightImageURL,
            socialList.bottomLeftImageURL,
            socialList.bottomRightImageURL
        ),
        listTitlePrimary = socialList.thumbnailTitle,
        listTitleSecondary = socialList.thumbnailSubtitle
    )

    val showcaseThumbnailVisibility: Int = if (hasShowcase) View.VISIBLE else View.GONE

    val cardViewVisibility: Int = if (hasShowcase) View.GONE else View.VISIBLE

    /**
     * Smart lists are built from earlier purchases, marked with the clock icon.
     */
    val rightIconVisibility: Int = if (socialList.type == ListType.SMART_LIST) View.VISIBLE else View.GONE
}
