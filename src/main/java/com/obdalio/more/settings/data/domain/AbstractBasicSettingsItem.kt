/*
 * Adds enabled, loading and subtitle state to a settings item; clickability is derived from the
 * first two.
 */
package com.obdalio.more.settings.data.domain

import com.obdalio.more.settings.data.provider.BasicSettingsItemInfoProvider

abstract class AbstractBasicSettingsItem(title: String, priority: Int = 0)
    : AbstractSettingsItem(title, priority), BasicSettingsItemInfoProvider {
    override var isEnabled = true
    override var isLoading: Boolean = false
    override var subTitle: String? = null
    /**
     * Example: enabled but loading gives false.
     */
    override val isClickable: Boolean
        get() = isEnabled && !isLoading
}
