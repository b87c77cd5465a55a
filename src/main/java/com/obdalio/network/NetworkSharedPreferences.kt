/*
 * Holds session, assortment and store IDs as string properties, each kept under its own key in two
 * private preference files. A write goes to both files, and a read comes from the default one.
 * extractSessionIdHeader refreshes sessionId from a response header.
 */
package com.obdalio.network

import android.content.Context
import android.content.SharedPreferences

import okhttp3.Response

@Suppress("UNUSED")
class NetworkSharedPreferences(context: Context) {

    private val defaultPref =
        context.getSharedPreferences(NetworkConstants.KEY_SHARED_PREF_FOR_DEFAULT,
            Context.MODE_PRIVATE)
    private val networkPref =
        context.getSharedPreferences(NetworkConstants.KEY_SHARED_PREF_FOR_NETWORK,
            Context.MODE_PRIVATE)

    /**
     * Each delegate lists defaultPref first, and that first file is the one its getValue reads.
     */
    private val sessionIdDelegate =
        SharedPreferencesDelegate(NetworkConstants.PREFS_KEY_SESSION_ID, defaultPref, networkPref)
    private val assortmentIdDelegate =
        SharedPreferencesDelegate(NetworkConstants.PREFS_KEY_ASSORTMENT_ID,
            defaultPref,
            networkPref)
    private val storeIdDelegate =
        SharedPreferencesDelegate(NetworkConstants.PREFS_KEY_STORE_ID, defaultPref, networkPref)

    /**
     * A null response or a missing header leaves the stored ID alone. A header of "" while "abc"
     * is stored sets "", and the delegate then removes the key from both files.
     */
    fun extractSessionIdHeader(response: Response?) {
        val sessionID = response?.header("X-jumbo-token")
        if (sessionID != null) {
            // The write happens only when the value differs, which saves redundant edits of both
            // files.
            if (!sessionId.contentEquals(sessionID)) {
                sessionId = sessionID
            }
        }
    }

    var sessionId by sessionIdDelegate
    var assortmentId by assortmentIdDelegate
    var storeId by storeIdDelegate
}
