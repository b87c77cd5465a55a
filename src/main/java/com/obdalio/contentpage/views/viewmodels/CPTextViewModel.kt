/*
 * Holds a plain content-page text block for display under the fixed TEXT view type.
 */
package com.obdalio.contentpage.views.viewmodels

import com.obdalio.contentpage.views.ContentPageViewType
import com.obdalio.service.contentpage.api.dto.ContentPageText

class CPTextViewModel(val text: ContentPageText) : CPBaseViewModel() {
    override val viewType
        get() = ContentPageViewType.TEXT
}
