/*
 * On any click, navigates through the nav controller of the fragment passed in, so that fragment
 * must still be hosted in navigation at click time.
 */
package com.obdalio.more

import android.view.View
import androidx.navigation.fragment.findNavController

// Opens the settings screen with the "debug" argument.
internal class ServiceMainFragmentSettingsClickListener(private val fragment: ServiceMainFragment) :
    View.OnClickListener {
    /**
     * The clicked view is not used.
     */
    override fun onClick(view: View) {
        fragment.findNavController().navigate(ServiceMainFragmentDirections.actionServiceMainFragmentToSettingsFragment("debug"))
    }
}
