/*
 * A static string item that reacts to clicks: it carries optional action text and an
 * ActionHandleListener, reports type ACTION and routes visitors to the action overload.
 */
package com.obdalio.settings.data.domain

import com.obdalio.settings.data.SettingsType
import com.obdalio.settings.data.listener.ActionHandleListener
import com.obdalio.settings.data.provider.ActionSettingsItemInfoProvider
import com.obdalio.settings.data.visitor.SettingsVisitor

/**
 * Setting item that can be clicked [StaticStringSettingsItem]. More documentation in [ActionSettingsItemInfoProvider]
 */
class ActionSettingsItem(title: String, priority: Int = 0) : StaticStringSettingsItem(title, priority), ActionSettingsItemInfoProvider {
    override var actionText: String? = null
    override var listener: ActionHandleListener? = null

    init {
        isEnabled = true
    }

    override fun accept(visitor: SettingsVisitor) {
        // The cast selects the ActionSettingsItemInfoProvider overload of visit over the inherited
        // static string one.
        visitor.visit(this as ActionSettingsItemInfoProvider)
    }

    override val type: SettingsType
        get() = SettingsType.ACTION
    /**
     * Stays clickable even when isEnabled or isLoading would block it in the base class.
     */
    override val isClickable: Boolean
        get() = true
}
