package com.obdalio.more.settings

/**
 * Interface to notify about settings data changes.
 */
interface SettingsItemsChangeListener {
    /**
     * Notify that settings items have been modified.
     */
    fun notifySettingsDataChanged()
}
