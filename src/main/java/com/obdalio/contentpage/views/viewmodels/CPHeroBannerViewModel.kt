/*
 * Backs a hero banner with a primary and a secondary button. Each click handler first reports the
 * pressed button to the tracker, then opens that button's link through openExternalURI using the
 * clicked view's context.
 */
package com.obdalio.contentpage.views.viewmodels

import android.view.View
import com.obdalio.contentpage.views.ContentPageTrackingHelper
import com.obdalio.contentpage.views.ContentPageViewType
import com.obdalio.service.contentpage.api.dto.ContentPageHeroBanner

class CPHeroBannerViewModel(
    val heroBanner: ContentPageHeroBanner,
    val tracker: ContentPageTrackingHelper
) : CPBaseViewModel() {
    override val viewType = ContentPageViewType.HERO_BANNER

    /**
     * When primaryButton is null, the tracker receives null and the link passed on is null too;
     * onClickSecondary behaves the same way for the secondary button.
     */
    fun onClickPrimary(view: View) {
        tracker.linkPressed(heroBanner.primaryButton)
        openExternalURI(heroBanner.primaryButton?.link, view.context)
    }

    fun onClickSecondary(view: View) {
        tracker.linkPressed(heroBanner.secondaryButton)
        openExternalURI(heroBanner.secondaryButton?.link, view.context)
    }
}
