/*
 * A non-clickable header holding only title and priority.
 */
package com.obdalio.more.settings.data.domain

import com.obdalio.more.settings.SettingsType
import com.obdalio.more.settings.data.provider.HeaderSettingsItemInfoProvider
import com.obdalio.more.settings.data.visitor.SettingsVisitor

class HeaderSettingsItem(title: String, priority: Int = 0) : AbstractSettingsItem(title, priority),
    HeaderSettingsItemInfoProvider {

    override fun accept(visitor: SettingsVisitor) = visitor.visit(this)
    override val type get() = SettingsType.HEADER
    override val isClickable: Boolean = false

    /**
     * Two headers are equal when title and priority match; other item types never equal a header.
     */
    override fun equals(other: Any?): Boolean {
        return if (other !is HeaderSettingsItem) {
            false
        } else title == other.title && priority == other.priority
    }

    /**
     * Kept consistent with equals; example: title hash 2, priority 5 gives 67.
     */
    override fun hashCode() = title.hashCode() * 31 + priority
}
