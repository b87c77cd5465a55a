/*
 * Receives external links and forwards them to the home activity. The incoming uri goes through
 * the campaign preferences DAO, and the value it returns is the link that gets forwarded. The home
 * intent also copies the original action, extras and flags.
 */
package com.obdalio.deeplink

import android.app.Activity
import android.os.Bundle
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.obdalio.base.logger.Log
import com.obdalio.configuration.preferences.DoubleClickCampaignPreferencesDao
import com.obdalio.legacy.ui.LegacyTrackingHelper
import com.obdalio.view.NavigationHomeActivity
import org.koin.android.ext.android.inject

class DeeplinkEntryActivity : Activity() {

    private val campaignPreferencesDao: DoubleClickCampaignPreferencesDao by inject()
    private val legacyTrackingHelper: LegacyTrackingHelper by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)

        // With no incoming data, deeplink is null: the home intent carries no data and the url
        // reported to safeStartActivity is the text "null".
        val deeplink = intent.data?.let { uri -> campaignPreferencesDao.setDoubleClickCampaignPreferences(uri) }

        val intent = NavigationHomeActivity.newIntent(this)
            .apply {
                data = deeplink
                // The qualified this is needed because the local val named intent hides the
                // activity's own intent inside apply.
                action = this@DeeplinkEntryActivity.intent.action
                this@DeeplinkEntryActivity.intent.extras?.let {
                    putExtras(it)
                }
                flags = this@DeeplinkEntryActivity.intent.flags
            }
        safeStartActivity(intent, deeplink.toString())
        finish()

        Log.d("FA", "Track deeplink: $deeplink")
        legacyTrackingHelper.trackDynamicDeeplink(deeplink)
    }
}
