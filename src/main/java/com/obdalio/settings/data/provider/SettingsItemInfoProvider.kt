/*
 * The base contract for a settings item: a title, a priority, a SettingsType, clickable and
 * visible flags, and an accept method that takes a SettingsVisitor.
 */
package com.obdalio.settings.data.provider

import com.obdalio.settings.data.SettingsType
import com.obdalio.settings.data.visitor.SettingsVisitor

interface SettingsItemInfoProvider {

    val title: String

    val priority: Int

    val type: SettingsType

    val isClickable: Boolean

    val isVisible: Boolean

    fun accept(visitor: SettingsVisitor)

}
