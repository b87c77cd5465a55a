/*
 * Shared description of one settings row: its kind, title, clickability, visibility and priority.
 * accept takes a SettingsVisitor, which has one visit overload per item kind, such as Boolean,
 * Header or ListString.
 */
package com.obdalio.more.settings.data.provider

import com.obdalio.more.settings.SettingsType
import com.obdalio.more.settings.data.visitor.SettingsVisitor

interface SettingsItemInfoProvider {

    val type: SettingsType

    val title: String

    val isClickable: Boolean

    val isVisible: Boolean

    val priority: Int

    fun accept(visitor: SettingsVisitor)

}
