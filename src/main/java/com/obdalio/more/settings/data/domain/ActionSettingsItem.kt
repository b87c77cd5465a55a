/*
 * A static-string item of ACTION type, dispatched to its own visitor overload, with an optional
 * action handler and action text.
 */
package com.obdalio.more.settings.data.domain

import com.obdalio.more.settings.SettingsType
import com.obdalio.more.settings.data.listener.ActionHandleListener
import com.obdalio.more.settings.data.provider.ActionSettingsItemInfoProvider
import com.obdalio.more.settings.data.visitor.SettingsVisitor

class ActionSettingsItem(title: String, priority: Int = 0)
    : StaticStringSettingsItem(title, priority), ActionSettingsItemInfoProvider {

    init {
        isEnabled = true
    }

    override fun accept(visitor: SettingsVisitor) = visitor.visit(this)
    override val type get() = SettingsType.ACTION
    override var listener: ActionHandleListener? = null
    /**
     * Fixed true, so enabled and loading state are ignored, unlike the base getter.
     */
    override val isClickable: Boolean = true
    override var actionText: String? = null
}
