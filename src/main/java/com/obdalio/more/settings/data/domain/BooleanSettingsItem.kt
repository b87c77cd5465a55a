/*
 * Holds a Boolean value and reports the BOOLEAN type.
 */
package com.obdalio.more.settings.data.domain

import com.obdalio.more.settings.SettingsType
import com.obdalio.more.settings.data.provider.BooleanSettingsItemInfoProvider
import com.obdalio.more.settings.data.visitor.SettingsVisitor

class BooleanSettingsItem(title: String, value: Boolean, priority: Int = 0)
    : AbstractValueSettingsItem<Boolean>(title, value, priority), BooleanSettingsItemInfoProvider {

    /**
     * Static overload resolution on this receiver's type sends the visitor to its overload for
     * this class.
     */
    override fun accept(visitor: SettingsVisitor) = visitor.visit(this)
    override val type get() = SettingsType.BOOLEAN
}
