/*
 * Boolean value item that reports type BOOLEAN and sends visitors to the Boolean overload of
 * visit.
 */
package com.obdalio.settings.data.domain

import com.obdalio.settings.data.SettingsType
import com.obdalio.settings.data.provider.BooleanSettingsItemInfoProvider
import com.obdalio.settings.data.visitor.SettingsVisitor

/**
 * Boolean settings item. More documentation in [BooleanSettingsItemInfoProvider]
 */
class BooleanSettingsItem(
    title: String,
    value: Boolean,
    priority: Int = 0
) : AbstractValueSettingsItem<Boolean>(title, value, priority),
    BooleanSettingsItemInfoProvider {
    override fun accept(visitor: SettingsVisitor) {
        // The cast makes the compiler pick the BooleanSettingsItemInfoProvider overload of visit
        // for this item.
        visitor.visit(this as BooleanSettingsItemInfoProvider)
    }

    override val type: SettingsType
        get() = SettingsType.BOOLEAN
}
