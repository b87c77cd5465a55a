/*
 * Holds an editable String value in the shared value field, reports the STRING type and is sent to
 * the visitor overload for this class.
 */
package com.obdalio.more.settings.data.domain

import com.obdalio.more.settings.SettingsType
import com.obdalio.more.settings.data.provider.StringSettingsItemInfoProvider
import com.obdalio.more.settings.data.visitor.SettingsVisitor

class StringSettingsItem(title: String, value: String, priority: Int = 0)
    : AbstractValueSettingsItem<String>(title, value, priority), StringSettingsItemInfoProvider {

    override fun accept(visitor: SettingsVisitor) = visitor.visit(this)
    override val type get() = SettingsType.STRING
}
