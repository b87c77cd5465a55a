/*
 * Model with no content that always reports the UNKNOWN view type.
 */
package com.obdalio.contentpage.views.viewmodels

import com.obdalio.contentpage.views.ContentPageViewType

class CPUnknownViewModel : CPBaseViewModel() {
    override val viewType
        get() = ContentPageViewType.UNKNOWN
}
