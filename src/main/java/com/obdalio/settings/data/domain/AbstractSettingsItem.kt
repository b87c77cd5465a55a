/*
 * Base for every settings item: a mutable title and priority, plus visibility that starts true.
 */
package com.obdalio.settings.data.domain

import com.obdalio.settings.data.provider.SettingsItemInfoProvider
import com.obdalio.settings.dsl.SettingsDSL

@SettingsDSL
abstract class AbstractSettingsItem(override var title: String, override var priority: Int = 0) : SettingsItemInfoProvider {
    override var isVisible: Boolean = true
}
