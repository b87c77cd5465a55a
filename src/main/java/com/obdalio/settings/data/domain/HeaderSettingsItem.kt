package com.obdalio.settings.data.domain

import com.obdalio.settings.data.SettingsType
import com.obdalio.settings.data.provider.HeaderSettingsItemInfoProvider
import com.obdalio.settings.data.visitor.SettingsVisitor

/**
 * Header settings item. The [title] will be the name of the header.
 */
class HeaderSettingsItem(title: String, priority: Int = 0) : AbstractSettingsItem(title, priority), HeaderSettingsItemInfoProvider {
    override fun accept(visitor: SettingsVisitor) {
        visitor.visit(this as HeaderSettingsItemInfoProvider)
    }

    override val type: SettingsType
        get() = SettingsType.HEADER
    /**
     * Headers never report as clickable.
     */
    override val isClickable: Boolean
        get() = false

    // Headers are equal when title and priority match
    override fun equals(other: Any?): Boolean {
        // isVisible plays no part, so a hidden and a visible header compare equal.
        return other is HeaderSettingsItem && title == other.title && priority == other.priority
    }

    /**
     * Built from the same fields as equals, so equal headers always hash alike.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + priority.hashCode()
        return result
    }
}
