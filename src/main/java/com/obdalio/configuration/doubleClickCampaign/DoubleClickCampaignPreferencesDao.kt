package com.obdalio.configuration.doubleClickCampaign

import android.net.Uri
import com.eldevex.framework.caf.threading.ThreadingManager.CafTaskResultHandler
import java.util.Date

/**
 * Task-based variant of the campaign DAO: keeps the deep-link campaign data and sends the
 * remarketing and purchase requests on a background task, reporting to a result handler.
 */
interface DoubleClickCampaignPreferencesDao {
    fun getDoubleClickCampaignParams(): String
    fun getDateTime(): Date
    fun isCalledDoubleClick(): Boolean

    /**
     * Saves the campaign data of the deep link and returns the link to open.
     */
    fun setDoubleClickCampaignPreferences(uri: Uri): Uri

    fun clearDoubleClickCampaignPreferences()
    fun requestForRemarketing(resultHandler: CafTaskResultHandler<Void>)
    fun requestForPurchase(cost: Long, orderNumber: String, resultHandler: CafTaskResultHandler<Void>)
}
