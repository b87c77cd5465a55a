/*
 * A callback that receives a confirmed list choice as its index, its string and the
 * SettingsContext.
 */
package com.obdalio.settings.data.listener

import com.obdalio.settings.data.ui.SettingsContext

interface ListStringConfirmedListener {

    fun onValueConfirmed(selectedIndex: Int, value: String, settingsContext: SettingsContext)
}
