/*
 * Adapts a content-page list into per-item models for display under the LIST view type.
 */
package com.obdalio.contentpage.views.viewmodels

import com.obdalio.contentpage.views.ContentPageTrackingHelper
import com.obdalio.contentpage.views.ContentPageViewType
import com.obdalio.contentpage.views.lists.ListItemViewModel
import com.obdalio.service.contentpage.api.dto.ContentPageJumboList

class CPListWrapperViewModel(
    list: ContentPageJumboList, val tracker: ContentPageTrackingHelper,
) : CPBaseViewModel() {
    /**
     * Built once at construction with zero-based positions, so a list of three items gives
     * positions 0, 1 and 2, each carrying the list's listType.
     */
    val items = list.listItems.mapIndexed { index, item ->
        ListItemViewModel(
            text = item.text,
            listType = list.listType,
            position = index
        )
    }
    override val viewType get() = ContentPageViewType.LIST
}
