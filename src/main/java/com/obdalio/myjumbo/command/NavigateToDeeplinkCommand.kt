/*
 * Launches the stored deeplink URL through MyJumboNavigation with the fragment's context;
 * requireContext throws if the fragment is detached.
 */
package com.obdalio.myjumbo.command

import androidx.fragment.app.Fragment
import com.obdalio.base.core.FragmentCommand
import com.obdalio.myjumbo.MyJumboNavigation

class NavigateToDeeplinkCommand(
    private val navigation: MyJumboNavigation,
    private val deeplinkUrl: String,
) : FragmentCommand {
    override fun execute(fragment: Fragment) {
        navigation.launchDeeplink(fragment.requireContext(), deeplinkUrl)
    }
}
