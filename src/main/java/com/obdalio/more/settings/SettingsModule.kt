/*
 * Collects settings items from other modules into named groups and returns each group filtered and
 * ordered for display. The add methods file an item under the given group or the default one,
 * creating the group's list on first use. A reader calls getVisibleSettingsItems for a group.
 * After items change, notifySettingsDataChanged forwards to a weakly held listener. Constructing
 * the module also publishes it in the companion's module property.
 */
package com.obdalio.more.settings

import android.app.Activity
import android.content.Context
import com.eldevex.framework.caf.modulestructure.BaseModule
import com.eldevex.framework.caf.modulestructure.ModuleProvider
import com.obdalio.more.settings.data.domain.ActionSettingsItem
import com.obdalio.more.settings.data.domain.BooleanSettingsItem
import com.obdalio.more.settings.data.domain.DoubleSettingsItem
import com.obdalio.more.settings.data.domain.HeaderSettingsItem
import com.obdalio.more.settings.data.domain.IntegerSettingsItem
import com.obdalio.more.settings.data.domain.ListStringSettingsItem
import com.obdalio.more.settings.data.domain.StaticStringSettingsItem
import com.obdalio.more.settings.data.domain.StringSettingsItem
import com.obdalio.more.settings.data.provider.SettingsItemInfoProvider
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap

/**
 * This is a module that helps with gathering user settings from all modules and displaying them inside a single SettingsFragment.
 */
class SettingsModule(context: Context, moduleProvider: ModuleProvider) :
    BaseModule(context, moduleProvider) {
    /**
     * The application context kept by BaseModule, readable outside the module.
     */
    val applicationContext: Context
        get() = context

    /**
     * Maps a group name to its registered items in insertion order. A group key exists only after
     * its first add, and duplicates are kept as separate entries.
     */
    private val settingsItems: MutableMap<String, MutableList<SettingsItemInfoProvider>>
    /**
     * Held weakly so the module does not keep the listener reachable; once it is collected, the
     * getter yields null and notifications are dropped.
     */
    private var settingsItemsChangeListenerReference: WeakReference<SettingsItemsChangeListener>? =
        null

    /**
     * Get SettingsItemsChangeListener.
     *
     * @return SettingsItemsChangeListener or null if not set
     */
    /**
     * Set SettingsItemsChangeListener. Provide null to remove reference.
     *
     * @param settingsItemsChangeListener or null if not set
     */
    var settingsItemsChangeListener: SettingsItemsChangeListener?
        get() = if (settingsItemsChangeListenerReference != null) settingsItemsChangeListenerReference!!.get() else null
        set(settingsItemsChangeListener) {
            // Null clears the reference rather than wrapping null, so the getter's null check
            // covers both the unset and the cleared case.
            settingsItemsChangeListenerReference =
                if (settingsItemsChangeListener == null) null else WeakReference(
                    settingsItemsChangeListener
                )
        }

    /**
     * Notify that settings items have been modified.
     */
    fun notifySettingsDataChanged() {
        // Read once into a local because the weak reference could be cleared between a check and
        // the call; the safe call on the local is the only guard.
        val settingsItemsChangeListener = this.settingsItemsChangeListener
        settingsItemsChangeListener?.notifySettingsDataChanged()
    }

    /**
     * start, stop and onUpgrade do nothing because the module's only state is the in-memory item
     * map and listener reference, which need no per-activity setup or migration.
     */
    override fun start(activity: Activity?) {
    }

    override fun stop() {
    }

    override fun onInitialize() {
        super.onInitialize()
    }

    override fun onUpgrade(newVersion: Int, oldVersion: Int) {
    }

    override fun getName(): String {
        return "Settings"
    }

    /**
     * Get settings items from specific group excluding hidden ones.
     *
     * @param settingsGroup group of settings items
     * @return SettingsItemInfoProvider list
     */
    fun getVisibleSettingsItems(settingsGroup: String?): List<SettingsItemInfoProvider> {
        // A null group, or one never added to, finds no list and yields an empty result, since the
        // add methods store only non-null group keys.
        val settings = settingsItems[settingsGroup]
        return if (settings != null) {
            val visibleSettingsItems = ArrayList<SettingsItemInfoProvider>()
            for (settingsItemInfoProvider in settings) {
                // Visibility is read on each call rather than at registration.
                if (settingsItemInfoProvider.isVisible) {
                    visibleSettingsItems.add(settingsItemInfoProvider)
                }
            }
            // sortedBy is stable, so equal priorities keep insertion order: A(3), B(1), C(3) added
            // in that order come back as B, A, C.
            return visibleSettingsItems.sortedBy { it.priority }
        } else {
            emptyList()
        }
    }

    /**
     * Get-or-create: the first add to a group puts an empty list in the map, and later adds and
     * reads of that group share that list.
     */
    private fun getSettingsItemInfoProviders(settingsGroup: String): MutableList<SettingsItemInfoProvider> {
        var settingsItemInfoProviders = settingsItems[settingsGroup]
        if (settingsItemInfoProviders == null) {
            settingsItemInfoProviders = ArrayList()
            settingsItems[settingsGroup] = settingsItemInfoProviders
        }
        return settingsItemInfoProviders
    }

    /**
     * Overloads without a group file the item under DEFAULT_SETTINGS_GROUP, the group that
     * SettingsActionHandleListener opens.
     */
    fun addSettingsHeader(headerSettingsItem: HeaderSettingsItem) {
        addSettingsHeader(DEFAULT_SETTINGS_GROUP, headerSettingsItem)
    }

    fun addBooleanSettingsItem(settingsItem: BooleanSettingsItem) {
        addBooleanSettingsItem(DEFAULT_SETTINGS_GROUP, settingsItem)
    }

    fun addStringSettingsItem(settingsItem: StringSettingsItem) {
        addStringSettingsItem(DEFAULT_SETTINGS_GROUP, settingsItem)
    }

    fun addIntegerSettingsItem(settingsItem: IntegerSettingsItem) {
        addIntegerSettingsItem(DEFAULT_SETTINGS_GROUP, settingsItem)
    }

    fun addDoubleSettingsItem(settingsItem: DoubleSettingsItem) {
        addDoubleSettingsItem(DEFAULT_SETTINGS_GROUP, settingsItem)
    }

    fun addListStringSettingsItem(settingsItem: ListStringSettingsItem) {
        addListStringSettingsItem(DEFAULT_SETTINGS_GROUP, settingsItem)
    }

    fun addStaticStringSettingsItem(settingsItem: StaticStringSettingsItem) {
        addStaticStringSettingsItem(DEFAULT_SETTINGS_GROUP, settingsItem)
    }

    fun addActionSettingsItem(settingsItem: ActionSettingsItem) {
        addActionSettingsItem(DEFAULT_SETTINGS_GROUP, settingsItem)
    }

    fun addSettingsHeader(settingsGroup: String, headerSettingsItem: HeaderSettingsItem) {
        getSettingsItemInfoProviders(settingsGroup).add(headerSettingsItem)
    }

    fun addBooleanSettingsItem(settingsGroup: String, settingsItem: BooleanSettingsItem) {
        getSettingsItemInfoProviders(settingsGroup).add(settingsItem)
    }

    fun addStringSettingsItem(settingsGroup: String, settingsItem: StringSettingsItem) {
        getSettingsItemInfoProviders(settingsGroup).add(settingsItem)
    }

    fun addIntegerSettingsItem(settingsGroup: String, settingsItem: IntegerSettingsItem) {
        getSettingsItemInfoProviders(settingsGroup).add(settingsItem)
    }

    fun addDoubleSettingsItem(settingsGroup: String, settingsItem: DoubleSettingsItem) {
        getSettingsItemInfoProviders(settingsGroup).add(settingsItem)
    }

    fun addListStringSettingsItem(settingsGroup: String, settingsItem: ListStringSettingsItem) {
        getSettingsItemInfoProviders(settingsGroup).add(settingsItem)
    }

    fun addStaticStringSettingsItem(settingsGroup: String, settingsItem: StaticStringSettingsItem) {
        getSettingsItemInfoProviders(settingsGroup).add(settingsItem)
    }

    fun addActionSettingsItem(settingsGroup: String, settingsItem: ActionSettingsItem) {
        getSettingsItemInfoProviders(settingsGroup).add(settingsItem)
    }

    companion object {
        const val MODULE_NAME = "Settings"
        const val DEFAULT_SETTINGS_GROUP = "default"
        const val DEBUG_SETTINGS_GROUP = "debug"
        /**
         * Holds the most recently constructed module; reading it before any SettingsModule exists
         * throws UninitializedPropertyAccessException.
         */
        lateinit var module: SettingsModule

    }

    /**
     * settingsItems must be assigned here before any add call; setting module to this lets other
     * code reach the instance without a reference.
     */
    init {
        settingsItems = HashMap()
        module = this
    }
}
