/*
 * Records the page title as an onboarding link click first, then opens the content page by key and
 * title with the fragment's context, which requireContext demands be attached.
 */
package com.obdalio.myjumbo.command

import androidx.fragment.app.Fragment
import com.obdalio.base.core.FragmentCommand
import com.obdalio.myjumbo.MyJumboNavigation
import com.obdalio.myjumbo.analytics.MyJumboTrackingHelper

class NavigateToContentPageCommand(
    private val contentPageKey: String,
    private val contentPageTitle: String,
    private val navigation: MyJumboNavigation,
    private val analytics: MyJumboTrackingHelper,
) : FragmentCommand {
    override fun execute(fragment: Fragment) {
        analytics.trackOnboardingAEMLinkClickEvent(contentPageTitle)
        navigation.navigateToContentPage(fragment.requireContext(), contentPageKey, contentPageTitle)
    }
}
