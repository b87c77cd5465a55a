/*
 * Backs a content-page row link shown with the view_cp_rowlink layout. A click opens a web URL
 * through openUrl and launches a deeplink through the ContentPageNavigation obtained from Koin.
 * Any other URL is reported to Crashlytics and not opened.
 */
package com.obdalio.contentpage.views.viewmodels

import android.view.View
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.extensions.openUrl
import com.obdalio.base.utils.isDeeplinkUrl
import com.obdalio.base.utils.isWebUrl
import com.obdalio.contentpage.R
import com.obdalio.contentpage.views.ContentPageNavigation
import com.obdalio.contentpage.views.ContentPageViewType
import com.obdalio.service.contentpage.api.dto.ContentPageRowLink
import org.koin.core.component.get

class CPRowLinkViewModel(val rowLink: ContentPageRowLink) : CPBaseViewModel(), ListItemViewModel {
    override val viewType get() = ContentPageViewType.ROW_LINK
    override val layoutId: Int = R.layout.view_cp_rowlink

    val shouldShowImageUrl get() = !rowLink.imageURL.isNullOrEmpty()

    /**
     * Uses the same web-URL test as the first branch of onClick, so it is true exactly when a
     * click goes to openUrl.
     */
    fun opensExternally() = isWebUrl(rowLink.buttonURL)

    fun onClick(v: View) {
        when {
            // The web test runs first, so a URL that passes both tests opens through openUrl.
            isWebUrl(rowLink.buttonURL) -> {
                v.context.openUrl(rowLink.buttonURL)
            }
            isDeeplinkUrl(rowLink.buttonURL) -> {
                // deeplink is opened with ContentPageNavigation
                this.get<ContentPageNavigation>().launchDeeplink(v.context, rowLink.buttonURL)
            }
            // unsupported URLs are only reported, not opened
            else -> FirebaseCrashlytics.getInstance().recordException(
                UnsupportedButtonUrlException(rowLink.buttonURL)
            )
        }
    }

    /**
     * Matches on type alone, so rowLink equality is checked only in isSameContentsAs.
     */
    override fun isSameItemAs(newItem: ListItemViewModel): Boolean {
        return newItem is CPRowLinkViewModel
    }

    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean {
        return newItem is CPRowLinkViewModel && newItem.rowLink == rowLink
    }

    /**
     * Puts the rejected URL into its message so the Crashlytics report shows which link failed.
     */
    class UnsupportedButtonUrlException(buttonUrl: String) : IllegalArgumentException("buttonURL: $buttonUrl")
}
