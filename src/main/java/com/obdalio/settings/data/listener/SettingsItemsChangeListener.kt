package com.obdalio.settings.data.listener

/**
 * [SettingsItemsChangeListener] is used to notify that settings items have been changed.
 */
interface SettingsItemsChangeListener {

    /**
     * Carries no details, so receivers must treat every item as possibly changed.
     */
    fun notifySettingsDataChanged()
}
