/*
 * Adds subtitle, enabled and loading state shared by value items and static string items.
 */
package com.obdalio.settings.data.domain

import com.obdalio.settings.data.provider.BasicSettingsItemInfoProvider

abstract class AbstractBasicSettingsItem(
    title: String,
    priority: Int = 0
) : AbstractSettingsItem(title, priority),
    BasicSettingsItemInfoProvider {
    override var subTitle: String? = null
    override var isEnabled: Boolean = true
    override var isLoading: Boolean = false

    /**
     * Clickable only while enabled and not loading; StaticStringSettingsItem and
     * ActionSettingsItem override this.
     */
    override val isClickable: Boolean
        get() = isEnabled && !isLoading
}
