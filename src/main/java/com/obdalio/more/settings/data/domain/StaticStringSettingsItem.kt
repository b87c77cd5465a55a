/*
 * A read-only text item with title and subtitle but no value; open so ActionSettingsItem can
 * extend it.
 */
package com.obdalio.more.settings.data.domain

import com.obdalio.more.settings.SettingsType
import com.obdalio.more.settings.data.provider.StaticStringSettingsItemInfoProvider
import com.obdalio.more.settings.data.visitor.SettingsVisitor

open class StaticStringSettingsItem(title: String, priority: Int = 0) : AbstractBasicSettingsItem(title, priority),
    StaticStringSettingsItemInfoProvider {
    override fun accept(visitor: SettingsVisitor) = visitor.visit(this)
    override val type get() = SettingsType.STRING
    /**
     * Fixed false here, ignoring enabled and loading state.
     */
    override val isClickable: Boolean = false
}
