/*
 * Callback for action items, called with a SettingsActivityWrapper built around the hosting
 * activity.
 */
package com.obdalio.more.settings.data.listener

import com.obdalio.more.settings.SettingsActivityWrapper

interface ActionHandleListener {

    fun onClick(activity: SettingsActivityWrapper)

}
