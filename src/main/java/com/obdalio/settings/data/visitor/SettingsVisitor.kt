/*
 * Holds one visit overload for each provider subtype, and SettingsItemInfoProvider.accept takes a
 * visitor of this type. Kotlin picks the overload from the argument's static type. A provider
 * typed only as SettingsItemInfoProvider therefore matches no overload.
 */
package com.obdalio.settings.data.visitor

import com.obdalio.settings.data.provider.ActionSettingsItemInfoProvider
import com.obdalio.settings.data.provider.BooleanSettingsItemInfoProvider
import com.obdalio.settings.data.provider.DoubleSettingsItemInfoProvider
import com.obdalio.settings.data.provider.HeaderSettingsItemInfoProvider
import com.obdalio.settings.data.provider.IntegerSettingsItemInfoProvider
import com.obdalio.settings.data.provider.ListStringSettingsItemInfoProvider
import com.obdalio.settings.data.provider.StaticStringSettingsItemInfoProvider
import com.obdalio.settings.data.provider.StringSettingsItemInfoProvider

interface SettingsVisitor {

    /**
     * ActionSettingsItemInfoProvider extends StaticStringSettingsItemInfoProvider, so an action
     * item whose static type is Action resolves to this more specific overload.
     */
    fun visit(settingsItemInfoProvider: ActionSettingsItemInfoProvider)

    fun visit(settingsItemInfoProvider: BooleanSettingsItemInfoProvider)

    fun visit(settingsItemInfoProvider: DoubleSettingsItemInfoProvider)

    fun visit(settingsItemInfoProvider: HeaderSettingsItemInfoProvider)

    /**
     * ListStringSettingsItemInfoProvider is also an IntegerSettingsItemInfoProvider, so a list
     * item reaches this overload only when it is typed as Integer.
     */
    fun visit(settingsItemInfoProvider: IntegerSettingsItemInfoProvider)

    fun visit(settingsItemInfoProvider: ListStringSettingsItemInfoProvider)

    fun visit(settingsItemInfoProvider: StaticStringSettingsItemInfoProvider)

    fun visit(settingsItemInfoProvider: StringSettingsItemInfoProvider)
}
