/*
 * Title-only item without a value that reports STRING, sends visitors to the static string
 * overload, and is the parent of ActionSettingsItem.
 */
package com.obdalio.settings.data.domain

import com.obdalio.settings.data.SettingsType
import com.obdalio.settings.data.provider.StaticStringSettingsItemInfoProvider
import com.obdalio.settings.data.visitor.SettingsVisitor

/**
 * Static string setting item. More documentation in [StaticStringSettingsItemInfoProvider]
 */
open class StaticStringSettingsItem(title: String, priority: Int = 0) : AbstractBasicSettingsItem(title, priority), StaticStringSettingsItemInfoProvider {
    override fun accept(visitor: SettingsVisitor) {
        visitor.visit(this as StaticStringSettingsItemInfoProvider)
    }

    override val type: SettingsType
        get() = SettingsType.STRING
    /**
     * Always clickable, ignoring the isEnabled and isLoading check in AbstractBasicSettingsItem.
     */
    override val isClickable: Boolean
        get() = true
}
