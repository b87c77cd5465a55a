/*
 * Keeps settings items in lists keyed by group name and returns each group's visible items sorted
 * by priority. Items enter through addSetting, and autoDiscoverSettings hands the registry to
 * every SettingsProvider in Koin's root scope. Only one change listener is held, and it is held
 * weakly. Once that listener is garbage-collected or cleared, notifySettingsDataChanged does
 * nothing.
 */
package com.obdalio.settings.registry

import com.obdalio.settings.data.domain.AbstractSettingsItem
import com.obdalio.settings.data.listener.SettingsItemsChangeListener
import com.obdalio.settings.data.provider.SettingsItemInfoProvider
import org.koin.core.component.KoinComponent
import java.lang.ref.WeakReference

class SettingsRegistry : KoinComponent {
    /**
     * The weak reference does not keep the listener alive, so the caller must hold its own strong
     * reference.
     */
    private var settingsItemsChangeListenerReference: WeakReference<SettingsItemsChangeListener>? = null
    private val settingsItems = mutableMapOf<String, MutableList<SettingsItemInfoProvider>>()

    var settingsItemsChangeListener: SettingsItemsChangeListener?
        get() = settingsItemsChangeListenerReference?.get()
        set(value) {
            settingsItemsChangeListenerReference = if(value != null) WeakReference(value) else null
        }

    fun notifySettingsDataChanged() {
        settingsItemsChangeListener?.notifySettingsDataChanged()
    }

    /**
     * Filters and sorts on each call. An unknown group yields an empty list, and the stable sort
     * keeps equal priorities in the order they were added.
     */
    fun getVisibleSettingsItems(settingsGroup: String): List<SettingsItemInfoProvider> = settingsItems[settingsGroup].orEmpty()
            .filter { it.isVisible }
            .sortedBy { it.priority }

    private fun getSettingsItemInfoProviders(settingsGroup: String): MutableList<SettingsItemInfoProvider> =
            settingsItems.getOrPut(settingsGroup, { mutableListOf() })

    /**
     * Duplicates are not checked, so adding the same item twice lists it twice.
     */
    fun addSetting(group: String, item: AbstractSettingsItem) {
        getSettingsItemInfoProviders(group).add(item)
    }

    fun autoDiscoverSettings() {
        // Each call invokes every provider again.
        getKoin().scopeRegistry.rootScope.getAll<SettingsProvider>().forEach {
            it.registerSettings(this)
        }
    }

    companion object {
        const val DEFAULT_SETTINGS_GROUP = "default"
        const val DEBUG_SETTINGS_GROUP = "debug"
    }
}
