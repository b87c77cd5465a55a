/*
 * Holds an Int value and dispatches to its own visitor overload; it is open so
 * ListStringSettingsItem can keep a selected index as that value.
 */
package com.obdalio.more.settings.data.domain

import com.obdalio.more.settings.SettingsType
import com.obdalio.more.settings.data.provider.IntegerSettingsItemInfoProvider
import com.obdalio.more.settings.data.visitor.SettingsVisitor

open class IntegerSettingsItem(title: String, value: Int, priority: Int = 0)
    : AbstractValueSettingsItem<Int>(title, value, priority), IntegerSettingsItemInfoProvider {
    override fun accept(visitor: SettingsVisitor) = visitor.visit(this)
    override val type: SettingsType get() = SettingsType.STRING
}
