/*
 * Basic item that holds a typed value and an optional listener, which receives requested
 * replacement values.
 */
package com.obdalio.more.settings.data.provider

import com.obdalio.more.settings.data.listener.ValueChangeListener

interface ValueSettingsItemInfoProvider<T> : BasicSettingsItemInfoProvider {

    val value: T

    val listener: ValueChangeListener<T>?

}
