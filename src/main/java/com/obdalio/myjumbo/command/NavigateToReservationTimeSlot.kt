/*
 * Command that opens the reserve-timeslot screen through MyJumboNavigation from the fragment's
 * hosting activity.
 */
package com.obdalio.myjumbo.command

import androidx.fragment.app.Fragment
import com.obdalio.base.core.FragmentCommand
import com.obdalio.myjumbo.MyJumboNavigation

class NavigateToReservationTimeSlot(private val navigation: MyJumboNavigation) : FragmentCommand {
    override fun execute(fragment: Fragment) {
        // Passes null and a fixed label; requireActivity throws IllegalStateException when the
        // fragment has no activity.
        navigation.navigateToReserveTimeslot(fragment.requireActivity(), null, "mijn jumbo")
    }

}
