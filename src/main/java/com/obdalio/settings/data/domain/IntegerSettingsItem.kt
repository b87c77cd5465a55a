/*
 * Open Int value item; ListStringSettingsItem extends it and uses the value as the selected index.
 */
package com.obdalio.settings.data.domain

import com.obdalio.settings.data.SettingsType
import com.obdalio.settings.data.provider.IntegerSettingsItemInfoProvider
import com.obdalio.settings.data.visitor.SettingsVisitor

/**
 * Integer settings item. More documentation in [IntegerSettingsItemInfoProvider]
 */
open class IntegerSettingsItem(
    title: String,
    value: Int,
    priority: Int = 0
) : AbstractValueSettingsItem<Int>(title, value, priority),
    IntegerSettingsItemInfoProvider {
    override fun accept(visitor: SettingsVisitor) {
        visitor.visit(this as IntegerSettingsItemInfoProvider)
    }

    /**
     * STRING here; ListStringSettingsItem overrides this to SPINNER, so subclasses may report
     * another type.
     */
    override val type: SettingsType
        get() = SettingsType.STRING
}
