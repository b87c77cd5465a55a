/*
 * Opens the settings screen when the settings action is clicked: it builds a
 * FragmentWrapperActivity intent that hosts SettingsFragment, using the module's application
 * context, and starts it through the given wrapper.
 */
package com.obdalio.more.settings

import android.content.Context
import com.obdalio.more.settings.data.listener.ActionHandleListener
import com.obdalio.uicomponent.FragmentWrapperActivity

class SettingsActionHandleListener(private val settingsModule: SettingsModule) :
    ActionHandleListener {
    override fun onClick(settingsActivityWrapper: SettingsActivityWrapper) {
        val context: Context = settingsModule.applicationContext
        // The group is always DEFAULT_SETTINGS_GROUP, whatever was clicked.
        settingsActivityWrapper.startActivity(
            FragmentWrapperActivity.createIntent(
                context,
                SettingsFragment::class.java,
                SettingsFragment.createArguments(SettingsModule.DEFAULT_SETTINGS_GROUP)
            )
        )
    }
}
