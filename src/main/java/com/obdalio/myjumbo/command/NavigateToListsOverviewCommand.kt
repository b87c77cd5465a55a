/*
 * Tracks a carousel view-all-lists click, then navigates to the lists overview with the fragment's
 * NavController, so the event is recorded even if navigation then fails.
 */
package com.obdalio.myjumbo.command

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.obdalio.base.core.FragmentCommand
import com.obdalio.myjumbo.MyJumboNavigation
import com.obdalio.myjumbo.analytics.MyJumboTrackingHelper

class NavigateToListsOverviewCommand(
    private val navigation: MyJumboNavigation,
    private val analytics: MyJumboTrackingHelper,
) : FragmentCommand {
    override fun execute(fragment: Fragment) {
        analytics.trackCarouselViewAllListButtonClickEvent()
        navigation.navigateToListsOverview(fragment.findNavController())
    }
}
