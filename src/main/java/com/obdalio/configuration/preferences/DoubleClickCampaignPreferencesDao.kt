package com.obdalio.configuration.preferences

import android.net.Uri
import java.util.Date

/**
 * Holds deep-link campaign data until the Double Click call is made. Clear it once that call is
 * done.
 */
interface DoubleClickCampaignPreferencesDao {
    /**
     * Gets the params saved in shared preference as a String.
     */
    val doubleClickCampaignParams: String?
    val isCalledDoubleClick: Boolean
    fun getDateTime(): Date?

    /**
     * Save received deep link data in order to fire the required Double Click call.
     */
    fun setDoubleClickCampaignPreferences(uri: Uri?): Uri?
    suspend fun requestForRemarketing()

    /**
     * Clear the saved campaign data after done with it.
     */
    fun clearDoubleClickCampaignPreferences()
}
