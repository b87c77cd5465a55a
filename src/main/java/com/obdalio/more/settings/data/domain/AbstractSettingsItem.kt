/*
 * Base for every settings item: holds mutable title and priority, visible by default.
 */
package com.obdalio.more.settings.data.domain

import com.obdalio.more.settings.data.provider.SettingsItemInfoProvider

abstract class AbstractSettingsItem(override var title: String, override var priority: Int = 0) : SettingsItemInfoProvider {
    override var isVisible = true
}
