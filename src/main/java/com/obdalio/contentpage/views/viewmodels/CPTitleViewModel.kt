/*
 * Holds a content-page title for display under the fixed TITLE view type.
 */
package com.obdalio.contentpage.views.viewmodels

import com.obdalio.contentpage.views.ContentPageViewType
import com.obdalio.service.contentpage.api.dto.ContentPageTitle

class CPTitleViewModel(val title: ContentPageTitle) : CPBaseViewModel() {
    override val viewType
        get() = ContentPageViewType.TITLE
}
