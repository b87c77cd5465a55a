/*
 * Command that, when executed with a fragment, finds that fragment's NavController and hands it to
 * SupNavigation to open SUP info.
 */
package com.obdalio.sup.navigation

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.obdalio.base.core.FragmentCommand

class NavigateToSupInfoCommand(private val navigation: SupNavigation) : FragmentCommand {
    override fun execute(fragment: Fragment) {
        navigation.navigateToSupInfo(fragment.findNavController())
    }
}
