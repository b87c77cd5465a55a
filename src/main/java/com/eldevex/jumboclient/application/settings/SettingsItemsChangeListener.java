package com.eldevex.jumboclient.application.settings;

/**
 * <p>Interface for listeners of the settings items, that need to be updated on settings data change.</p>
 *
 */
public interface SettingsItemsChangeListener {

    /**
     * Notifies the listener that settings data has changed.
     */
    void notifySettingsDataChanged();
}
