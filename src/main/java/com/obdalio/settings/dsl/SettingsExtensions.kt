/*
 * Extension functions that turn lambdas into settings-item listeners by wrapping each lambda in an
 * anonymous listener object. Each call assigns the item's listener field of that kind, so it
 * replaces whatever listener was installed there before.
 */
package com.obdalio.settings.dsl

import com.obdalio.settings.data.domain.AbstractValueSettingsItem
import com.obdalio.settings.data.domain.ActionSettingsItem
import com.obdalio.settings.data.domain.ListStringSettingsItem
import com.obdalio.settings.data.listener.ActionHandleListener
import com.obdalio.settings.data.listener.ListStringConfirmedListener
import com.obdalio.settings.data.listener.ValueChangeListener
import com.obdalio.settings.data.listener.ValueRefreshListener
import com.obdalio.settings.data.ui.SettingsContext

/**
 * The block runs before the new value is assigned to the item, and the value is always assigned
 * afterwards.
 */
fun <T> AbstractValueSettingsItem<T>.onChange(block: (T) -> Unit) {
    listener = object : ValueChangeListener<T> {
        override fun onValueChangeRequest(value: T) {
            block(value as T)
            this@onChange.value = value
        }
    }
}

/**
 * Assigns the value only when the block returns true. For example, a block that returns false for
 * 0 leaves the item unchanged when 0 is requested.
 */
fun <T> AbstractValueSettingsItem<T>.onChangeWithVeto(block: (T) -> Boolean) {
    listener = object : ValueChangeListener<T> {
        override fun onValueChangeRequest(value: T) {
            if (block(value as T)) {
                this@onChangeWithVeto.value = value
            }
        }
    }
}

fun <T> AbstractValueSettingsItem<T>.onRefresh(block: () -> Unit) {
    refreshListener = object : ValueRefreshListener {
        override fun onValueRefreshRequest() {
            block()
        }
    }
}

/**
 * The block receives the confirmed position and its string together with the settings context.
 */
fun ListStringSettingsItem.onSelectionConfirmed(block: (Int, String, SettingsContext) -> Unit) {
    listStringConfirmedListener = object : ListStringConfirmedListener {
        override fun onValueConfirmed(position: Int, value: String, context: SettingsContext) {
            block(position, value, context)
        }
    }
}

fun ActionSettingsItem.onClick(block: (SettingsContext) -> Unit) {
    listener = object : ActionHandleListener {
        override fun onClick(context: SettingsContext) {
            block(context)
        }
    }
}
