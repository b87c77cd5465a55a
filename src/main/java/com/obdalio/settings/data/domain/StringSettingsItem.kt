/*
 * String value item that reports STRING and sends visitors to the String overload of visit.
 */
package com.obdalio.settings.data.domain

import com.obdalio.settings.data.SettingsType
import com.obdalio.settings.data.provider.StringSettingsItemInfoProvider
import com.obdalio.settings.data.visitor.SettingsVisitor

/**
 * String settings item. More documentation in [StringSettingsItemInfoProvider]
 */
class StringSettingsItem(title: String, value: String, priority: Int = 0) : AbstractValueSettingsItem<String>(title, value, priority), StringSettingsItemInfoProvider {
    override fun accept(visitor: SettingsVisitor) {
        visitor.visit(this as StringSettingsItemInfoProvider)
    }

    /**
     * Same type as the integer, double and static string items, so only accept tells them apart.
     */
    override val type: SettingsType
        get() = SettingsType.STRING
}
