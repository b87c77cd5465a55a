/*
 * Adds a typed value to basic items, along with optional listeners for change requests and refresh
 * requests.
 */
package com.obdalio.settings.data.provider

import com.obdalio.settings.data.listener.ValueChangeListener
import com.obdalio.settings.data.listener.ValueRefreshListener

/**
 * An SettingsItemInfoProvider which has value
 */
interface ValueSettingsItemInfoProvider<T> : BasicSettingsItemInfoProvider {

    val value: T

    /**
     * Nullable, so callers must handle an item that has no change listener.
     */
    val listener: ValueChangeListener<T>?

    val refreshListener: ValueRefreshListener?
}
