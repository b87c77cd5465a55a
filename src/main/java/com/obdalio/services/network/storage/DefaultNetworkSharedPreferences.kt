/*
 * Keeps network session values as String properties, each backed by a SharedPreferencesDelegate
 * under a fixed key. Reads come from defaultPrefs, and writes go to both defaultPrefs and
 * networkPrefs.
 */
package com.obdalio.services.network.storage

import android.content.SharedPreferences

internal class DefaultNetworkSharedPreferences(
    defaultPrefs: SharedPreferences,
    networkPrefs: SharedPreferences
) : NetworkSharedPreferences {

    override var sessionId by SharedPreferencesDelegate(
        "SERVER_SESSION_ID",
        defaultPrefs,
        networkPrefs
    )
    override var userSessionId by SharedPreferencesDelegate(
        "SERVER_USER_SESSION_ID",
        defaultPrefs,
        networkPrefs
    )
    override var assortmentId by SharedPreferencesDelegate(
        "SERVER_ASSORTMENT_ID",
        defaultPrefs,
        networkPrefs
    )
    override var storeId by SharedPreferencesDelegate(
        "SERVER_STORE_ID",
        defaultPrefs,
        networkPrefs
    )
    override var currentEnvironment: String by SharedPreferencesDelegate(
        "PREFS_KEY_CURRENT_ENV",
        defaultPrefs,
        networkPrefs
    )

    /**
     * Resets only assortmentId and storeId. Assigning an empty string removes their keys from both
     * stores, so sessionId, userSessionId and currentEnvironment are kept.
     */
    override fun clear() {
        assortmentId = ""
        storeId = ""
    }
}
