// Stand-in for the MyJumbo proxy module's command factory (com.myjumbo.myjumboproxy.MyJumboCommandFactory).
package com.myjumbo.myjumboproxy

import com.obdalio.base.core.FragmentCommand
import com.obdalio.base.firebase.ScreenTrackingData
import com.obdalio.services.lists.data.SocialList

/** Builds MyJumbo navigation commands for screens outside the MyJumbo module. */
interface MyJumboCommandFactory {

    /** The command that opens the list at [position] of the carousel and tracks the click. */
    fun getCarouselItemSelectedCommand(
        socialList: SocialList,
        position: Int,
        screenTrackingData: ScreenTrackingData
    ): FragmentCommand
}
