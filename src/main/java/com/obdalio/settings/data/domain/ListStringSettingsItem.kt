package com.obdalio.settings.data.domain

import com.obdalio.settings.data.SettingsType
import com.obdalio.settings.data.listener.ListStringConfirmedListener
import com.obdalio.settings.data.provider.ListStringSettingsItemInfoProvider
import com.obdalio.settings.data.visitor.SettingsVisitor

/**
 * String settings item that represents a list of pre-defined options that the user can select. More documentation in [ListStringSettingsItemInfoProvider]
 */
class ListStringSettingsItem(title: String, selectedIndex: Int, priority: Int = 0) : IntegerSettingsItem(title, selectedIndex, priority), ListStringSettingsItemInfoProvider {
    override var listStringConfirmedListener: ListStringConfirmedListener? = null
    /**
     * Starts empty; the selected index held in value is not checked against this list's size.
     */
    override var availableValues: List<String> = emptyList()

    override fun accept(visitor: SettingsVisitor) {
        // The cast selects the ListString overload instead of the inherited Integer one.
        visitor.visit(this as ListStringSettingsItemInfoProvider)
    }

    override val type: SettingsType
        get() = SettingsType.SPINNER
}
