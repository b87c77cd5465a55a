/*
 * Acts as a pass-through entry point for deeplinks. It hands the incoming intent to Firebase
 * Dynamic Links and stores campaign data from the link through the preferences DAO. It then
 * relaunches NavigationHomeActivity with that result as the data plus the original action, extras
 * and flags, finishes, and reports the link for tracking.
 */
package com.obdalio.legacy.ui

import android.app.Activity
import android.os.Bundle
import android.util.Log
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.obdalio.configuration.preferences.DoubleClickCampaignPreferencesDao
import org.koin.android.ext.android.getKoin

class DeeplinkEntryActivity : Activity() {

    /**
     * Each dependency is resolved from the Koin root scope on first use only.
     */
    private val campaignPreferencesDao: DoubleClickCampaignPreferencesDao by lazy { getKoin().rootScope.get<DoubleClickCampaignPreferencesDao>() }
    private val legacyTrackingHelper: LegacyTrackingHelper by lazy { getKoin().rootScope.get<LegacyTrackingHelper>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //Click on deeplink, get Campaigns (Firebase and DoubleClick)
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
        // The DAO's return value becomes the forwarded data, and this is null when the incoming
        // intent has no data.
        var doubleClickDeeplink = intent.data?.let { campaignPreferencesDao.setDoubleClickCampaignPreferences(it) }

        val intentToDeeplink = NavigationHomeActivity.newIntent(this).apply {
            data = doubleClickDeeplink
            action = intent.action
            intent.extras?.let {
                this.putExtras(it)
            }
            flags = intent.flags
        }

        startActivity(intentToDeeplink)
        // finish() only marks the activity to close, so the logging and tracking below still run.
        finish()
        //Track the deeplink
        Log.d("FA", "Track deeplink: " + doubleClickDeeplink)
        legacyTrackingHelper.trackDynamicDeeplink(doubleClickDeeplink)
    }
}
