/*
 * Base for items that carry a mutable value of type T and an optional change listener, which stays
 * null until assigned.
 */
package com.obdalio.more.settings.data.domain

import com.obdalio.more.settings.data.listener.ValueChangeListener
import com.obdalio.more.settings.data.provider.ValueSettingsItemInfoProvider

abstract class AbstractValueSettingsItem<T>(title: String, override var value: T, priority: Int = 0)
    : AbstractBasicSettingsItem(title, priority), ValueSettingsItemInfoProvider<T> {

    override var listener: ValueChangeListener<T>? = null
}
