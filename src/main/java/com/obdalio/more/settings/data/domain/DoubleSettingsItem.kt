/*
 * Holds a Double value and is dispatched to the visitor overload for this class, so visitors can
 * tell it apart from other value items.
 */
package com.obdalio.more.settings.data.domain

import com.obdalio.more.settings.SettingsType
import com.obdalio.more.settings.data.provider.DoubleSettingsItemInfoProvider
import com.obdalio.more.settings.data.visitor.SettingsVisitor

class DoubleSettingsItem(title: String, value: Double, priority: Int = 0)
    : AbstractValueSettingsItem<Double>(title, value, priority), DoubleSettingsItemInfoProvider {
    override fun accept(visitor: SettingsVisitor) = visitor.visit(this)
    override val type: SettingsType get() = SettingsType.STRING
}
