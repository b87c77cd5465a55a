/*
 * Base for items that hold a typed value: the value starts as the constructor argument and stays
 * mutable, and the change and refresh listeners stay null until assigned.
 */
package com.obdalio.settings.data.domain

import com.obdalio.settings.data.listener.ValueChangeListener
import com.obdalio.settings.data.listener.ValueRefreshListener
import com.obdalio.settings.data.provider.ValueSettingsItemInfoProvider

abstract class AbstractValueSettingsItem<T>(
    title: String,
    value: T,
    priority: Int = 0
) : AbstractBasicSettingsItem(title, priority),
    ValueSettingsItemInfoProvider<T> {
    override var value: T = value
    override var listener: ValueChangeListener<T>? = null
    override var refreshListener: ValueRefreshListener? = null
}
