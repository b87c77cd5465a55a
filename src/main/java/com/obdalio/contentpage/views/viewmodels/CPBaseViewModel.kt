package com.obdalio.contentpage.views.viewmodels

import android.content.Context
import com.obdalio.base.core.BaseViewModel
import com.obdalio.base.extensions.openUrl
import com.obdalio.base.utils.isDeeplinkUrl
import com.obdalio.base.utils.isWebUrl
import com.obdalio.contentpage.views.ContentPageNavigation
import com.obdalio.contentpage.views.ContentPageViewType
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Base of every content page cell. The view type picks the cell's layout in ContentPageAdapter.
 */
abstract class CPBaseViewModel : BaseViewModel, KoinComponent {
    abstract val viewType: ContentPageViewType

    /**
     * Opens a cell's link: app deeplinks through ContentPageNavigation, web urls in the browser.
     * A null or unsupported link does nothing. The browser shows the page's own title, so the
     * link's title is not passed on.
     */
    @Suppress("UNUSED_PARAMETER")
    fun openExternalURI(uri: String?, context: Context, title: String? = null) {
        when {
            isDeeplinkUrl(uri) -> get<ContentPageNavigation>().launchDeeplink(context, uri!!)
            isWebUrl(uri) -> context.openUrl(uri!!)
        }
    }
}
