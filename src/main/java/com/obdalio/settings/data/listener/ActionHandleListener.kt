/*
 * Declares the callback that runs with a SettingsContext when an action is clicked.
 */
package com.obdalio.settings.data.listener

import com.obdalio.settings.data.ui.SettingsContext

interface ActionHandleListener {

    fun onClick(context: SettingsContext)
}
