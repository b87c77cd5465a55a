/*
 * Double value item that sends visitors to the Double overload of visit.
 */
package com.obdalio.settings.data.domain

import com.obdalio.settings.data.SettingsType
import com.obdalio.settings.data.provider.DoubleSettingsItemInfoProvider
import com.obdalio.settings.data.visitor.SettingsVisitor

/**
 * Double settings item. More documentation in [DoubleSettingsItemInfoProvider]
 */
class DoubleSettingsItem(
    title: String,
    value: Double,
    priority: Int = 0
) : AbstractValueSettingsItem<Double>(title, value, priority),
    DoubleSettingsItemInfoProvider {
    override fun accept(visitor: SettingsVisitor) {
        visitor.visit(this as DoubleSettingsItemInfoProvider)
    }

    /**
     * Reports STRING, as the integer, string and static string items do, so only accept tells a
     * Double item apart.
     */
    override val type: SettingsType
        get() = SettingsType.STRING
}
