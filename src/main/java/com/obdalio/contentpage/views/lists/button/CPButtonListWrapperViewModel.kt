package com.obdalio.contentpage.views.lists.button

import com.obdalio.contentpage.views.ContentPageTrackingHelper
import com.obdalio.contentpage.views.ContentPageViewType
import com.obdalio.contentpage.views.viewmodels.CPBaseViewModel
import com.obdalio.contentpage.views.viewmodels.CPLinkViewModel
import com.obdalio.service.contentpage.api.dto.ContentPageJumboList
import com.obdalio.service.contentpage.api.dto.ContentPageLink

/**
 * It handles a list of [CPLinkViewModel].
 *
 * @param[list] [ContentPageJumboList] which is the content item of the wrapper.
 * @param[tracker] [ContentPageTrackingHelper] passed on to every [CPLinkViewModel].
 */
class CPButtonListWrapperViewModel(list: ContentPageJumboList, val tracker: ContentPageTrackingHelper) :
    CPBaseViewModel() {

    /** @see [CPBaseViewModel.viewType] */
    override val viewType: ContentPageViewType = ContentPageViewType.BUTTON_LIST

    /** Items is essential in this viewModel mapped to a list of [CPLinkViewModel]. */
    val items = list.listItems.map {
        // Each item is rebuilt from only its text, link and style, so no other field of the list
        // item reaches the view model. All links share the wrapper's tracker.
        CPLinkViewModel(
            ContentPageLink(label = it.text, link = it.link, style = it.style),
            tracker
        )
    }
}
