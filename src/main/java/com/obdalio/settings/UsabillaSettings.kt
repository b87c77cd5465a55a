/*
 * Registers a Usabilla debug section: a header followed by one action item that opens the Usabilla
 * survey screen. registerSettings creates a SettingsBuilder from "debug", the USABILLA priority
 * and the given registry, then adds the header and the action in that order.
 */
package com.obdalio.settings

import com.obdalio.settings.data.domain.ActionSettingsItem
import com.obdalio.settings.data.domain.HeaderSettingsItem
import com.obdalio.settings.data.listener.ActionHandleListener
import com.obdalio.settings.data.ui.SettingsContext
import com.obdalio.settings.dsl.SettingsBuilder
import com.obdalio.settings.registry.SettingsProvider
import com.obdalio.settings.registry.SettingsRegistry
import com.obdalio.usabilla.survey.UsabillaScreenActivity

class UsabillaSettings : SettingsProvider {
    override fun registerSettings(registry: SettingsRegistry) {
        val builder = SettingsBuilder("debug", SettingsPriorities.USABILLA, registry)
        builder.add(HeaderSettingsItem(title = "Usabilla"))
        val item = ActionSettingsItem(
            title = "Trigger Usabilla Form"
        )
        item.actionText = null
        item.listener = object : ActionHandleListener {
            override fun onClick(settingsContext: SettingsContext) {
                // The intent is built from the context only when the item is clicked, and is
                // started through the SettingsContext.
                settingsContext.startActivity(UsabillaScreenActivity.getIntentToStartActivity(settingsContext.context))
            }
        }
        builder.add(item)
    }
}
