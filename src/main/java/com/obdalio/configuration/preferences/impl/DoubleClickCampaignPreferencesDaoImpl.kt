/*
 * Captures campaign parameters from an incoming deep link into a private preferences file and
 * later sends them in a remarketing request. setDoubleClickCampaignPreferences saves a matching
 * link's query, a timestamp and a cleared sent flag; requestForRemarketing sets that flag and
 * appends the saved parameters; clearDoubleClickCampaignPreferences removes all three keys.
 */
package com.obdalio.configuration.preferences.impl

import android.content.Context
import android.net.Uri
import androidx.core.content.edit
import com.obdalio.configuration.MarketingService
import com.obdalio.configuration.preferences.DoubleClickCampaignPreferencesDao
import com.obdalio.libraries.l10n.R
import java.util.Date
import java.util.Random

internal class DoubleClickCampaignPreferencesDaoImpl(
    private val context: Context,
    private val marketingService: MarketingService
) : DoubleClickCampaignPreferencesDao {

    private val preferences = context.getSharedPreferences(SHAREDPREFERENCES_DOUBLE_CLICK_PREFERENCES,
        Context.MODE_PRIVATE
    )

    override val doubleClickCampaignParams: String
        get() = preferences.getString(PREF_CAMPAIGN_PARAMS, null).orEmpty()

    /**
     * An absent timestamp reads as 0, giving the epoch start.
     */
    override fun getDateTime(): Date = Date(preferences.getLong(PREFS_KEY_DATE_TIME_STAMP, 0))

    override val isCalledDoubleClick: Boolean
        get() = preferences.getBoolean(PREFS_KEY_IS_DOUBLE_CLICK_CALLED, false)

    /**
     * Returns null for a null link, and the link unchanged if its query is missing or lacks any of
     * the three marker substrings.
     */
    override fun setDoubleClickCampaignPreferences(uri: Uri?): Uri? {
        if (uri == null) return null
        return uri.query?.takeIf {
            it.contains(context.getString(R.string.deeplink_query_doubleclick_dc_rdid))
                    && it.contains(context.getString(R.string.deeplink_query_doubleclick_tag_for_child_directed_treatment))
                    && it.contains(context.getString(R.string.deeplink_query_doubleclick_dc_lat))
        }?.let {
            val now = Date(System.currentTimeMillis()).time
            with(preferences.edit()) {
                // '&' becomes ';', e.g. 'a=1&b=2' is stored as 'a=1;b=2', matching the remarketing
                // query's separators.
                putString(PREF_CAMPAIGN_PARAMS, it.replace("&", ";"))
                putLong(PREFS_KEY_DATE_TIME_STAMP, now)
                putBoolean(PREFS_KEY_IS_DOUBLE_CLICK_CALLED, false)
                apply()
            }
            createNormalizedUri(uri)
        } ?: uri
    }

    /**
     * Rewrites only a query containing ';': each '&'-separated pair is split on '=' and re-added,
     * a pair without '=' getting an empty value, e.g. 'a=1;b' becomes 'a=1&b='.
     */
    private fun createNormalizedUri(uri: Uri): Uri {
        return uri.query?.let {
            var normalizedQuery = it
            if (normalizedQuery.contains(";")) {
                normalizedQuery = normalizedQuery.replace(";", "&")
                val uriBuilder = Uri.Builder().apply {
                    authority(uri.authority)
                    scheme(uri.scheme)
                    path(uri.path)
                }
                normalizedQuery.split("&").forEach {
                    val valueId = it.split("=")
                    uriBuilder.appendQueryParameter(valueId[0], valueId.getOrElse(1) { "" })
                }
                uriBuilder.build()
            } else {
                uri
            }
        } ?: uri
    }

    override fun clearDoubleClickCampaignPreferences() =
        with(preferences.edit()) {
            remove(PREF_CAMPAIGN_PARAMS)
            remove(PREFS_KEY_DATE_TIME_STAMP)
            remove(PREFS_KEY_IS_DOUBLE_CLICK_CALLED)
            apply()
        }

    override suspend fun requestForRemarketing() {
        // Set before the request, so it reads true even if the request fails.
        preferences.edit {
            putBoolean(PREFS_KEY_IS_DOUBLE_CLICK_CALLED, true)
        }
        // E.g. with ord 42 and saved 'a=1;b=2' the query ends 'type=appul0;ord=42;a=1;b=2'; ord
        // can be negative.
        val query = STATIC_PARAMS +
                "type=appul0;" +
                "ord=" + Random().nextInt() +
                ";" + doubleClickCampaignParams

        marketingService.requestForRemarketing(query).execute()
    }

    companion object {
        private const val STATIC_PARAMS = "src=5879404;cat=jumbo0;"
        private const val PREFS_KEY_IS_DOUBLE_CLICK_CALLED = "PREFS_KEY_IS_DOUBLE_CLICK_CALLED"
        private const val PREFS_KEY_DATE_TIME_STAMP = "DATE_TIME_STAMP"
        private const val PREF_CAMPAIGN_PARAMS = "PREF_CAMPAIGN_PARAMS"
        /**
         * Public, unlike the keys, so other code can name this preferences file.
         */
        const val SHAREDPREFERENCES_DOUBLE_CLICK_PREFERENCES = "SHAREDPREFERENCES_DOUBLE_CLICK_PREFERENCES"
    }
}
