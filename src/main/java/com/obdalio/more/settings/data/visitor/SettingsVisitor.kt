/*
 * Double-dispatch target for settings items: it has one visit overload per item kind, so callers
 * can handle each kind without type checks. ActionSettingsItemInfoProvider extends the
 * static-string provider, and ListStringSettingsItemInfoProvider extends the Integer provider.
 * Kotlin picks an overload from the static type at compile time, so a list item passed through an
 * Integer-typed reference reaches the Integer overload.
 */
package com.obdalio.more.settings.data.visitor

import com.obdalio.more.settings.data.provider.ActionSettingsItemInfoProvider
import com.obdalio.more.settings.data.provider.BooleanSettingsItemInfoProvider
import com.obdalio.more.settings.data.provider.DoubleSettingsItemInfoProvider
import com.obdalio.more.settings.data.provider.HeaderSettingsItemInfoProvider
import com.obdalio.more.settings.data.provider.IntegerSettingsItemInfoProvider
import com.obdalio.more.settings.data.provider.ListStringSettingsItemInfoProvider
import com.obdalio.more.settings.data.provider.StaticStringSettingsItemInfoProvider
import com.obdalio.more.settings.data.provider.StringSettingsItemInfoProvider

interface SettingsVisitor {

    fun visit(settingsItemInfoProvider: BooleanSettingsItemInfoProvider)

    fun visit(settingsItemInfoProvider: HeaderSettingsItemInfoProvider)

    fun visit(settingsItemInfoProvider: StringSettingsItemInfoProvider)

    fun visit(settingsItemInfoProvider: StaticStringSettingsItemInfoProvider)

    fun visit(settingsItemInfoProvider: ActionSettingsItemInfoProvider)

    fun visit(settingsItemInfoProvider: ListStringSettingsItemInfoProvider)

    fun visit(settingsItemInfoProvider: DoubleSettingsItemInfoProvider)

    fun visit(settingsItemInfoProvider: IntegerSettingsItemInfoProvider)

}
