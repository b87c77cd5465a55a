/*
 * A spinner item whose integer value holds the selected index into availableValues, with a
 * listener for confirmed choices.
 */
package com.obdalio.more.settings.data.domain

import com.obdalio.more.settings.SettingsType
import com.obdalio.more.settings.data.listener.ListStringConfirmedListener
import com.obdalio.more.settings.data.provider.ListStringSettingsItemInfoProvider
import com.obdalio.more.settings.data.visitor.SettingsVisitor

class ListStringSettingsItem(title: String, selectedIndex: Int, priority: Int = 0)
    : IntegerSettingsItem(title, selectedIndex, priority), ListStringSettingsItemInfoProvider {

    /**
     * Empty until set, so any selected index points at nothing until the list is filled.
     */
    override var availableValues: List<String> = listOf()
    override var listStringConfirmedListener: ListStringConfirmedListener? = null
    override fun accept(visitor: SettingsVisitor) = visitor.visit(this)
    override val type: SettingsType get() = SettingsType.SPINNER
}
