/*
 * Saves campaign parameters from an incoming deep link in private SharedPreferences and sends GET
 * tracking requests that carry them. setDoubleClickCampaignPreferences writes the query only when
 * all three required parameter names appear, and it also stores a timestamp and resets the called
 * flag. requestForRemarketing sets that flag, then both request methods run their task through
 * ThreadingManager.executeTask. Each task reads the stored params when it runs and appends them to
 * a path of ';'-separated key=value pairs.
 */
package com.obdalio.configuration.doubleClickCampaign.impl

import android.content.Context
import android.net.Uri
import androidx.core.content.edit
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.eldevex.framework.caf.threading.ThreadingManager
import com.eldevex.framework.icehttpconnection.HttpConnectionService
import com.eldevex.framework.icehttpconnection.HttpMethod
import com.obdalio.configuration.R
import com.obdalio.configuration.doubleClickCampaign.DoubleClickCampaignPreferencesDao
import java.util.Date
import java.util.Random

class DoubleClickCampaignPreferencesDaoImpl(private val context: Context,
                                            private val httpConnectionService: HttpConnectionService<CafException>) : ThreadingManager(),
        DoubleClickCampaignPreferencesDao {

    /**
     * One private preferences file backs every getter, the save and clear methods, and both tasks.
     */
    private val preferences = context.getSharedPreferences(SHAREDPREFERENCES_DOUBLE_CLICK_PREFERENCES, Context.MODE_PRIVATE)

    /**
     * Returns an empty string when nothing is saved, so the tasks then append no campaign params.
     */
    override fun getDoubleClickCampaignParams() = preferences.getString(PREF_CAMPAIGN_PARAMS, null).orEmpty()

    /**
     * Unset means time 0, the epoch.
     */
    override fun getDateTime() = Date(preferences.getLong(PREFS_KEY_DATE_TIME_STAMP, 0))

    override fun isCalledDoubleClick() = preferences.getBoolean(PREFS_KEY_IS_DOUBLE_CLICK_CALLED, false)


    override fun setDoubleClickCampaignPreferences(uri: Uri): Uri {

        var deepLinkResult = uri
        if (uri.query != null) {
            // These are substring checks on the raw query, so a name also matches if it appears
            // inside another name or a value.
            if (uri.query!!.contains(context.getString(R.string.deeplink_query_doubleclick_dc_rdid)) &&
                    uri.query!!.contains(context.getString(R.string.deeplink_query_doubleclick_tag_for_child_directed_treatment)) &&
                    uri.query!!.contains(context.getString(R.string.deeplink_query_doubleclick_dc_lat))) {
                val dateTimeStamp = Date(System.currentTimeMillis()).time
                preferences.edit {
                    // Saved in the path's ';' form, e.g. "a=1&b=2" becomes "a=1;b=2".
                    putString(PREF_CAMPAIGN_PARAMS, uri.query!!.replace("&", ";"))
                    putLong(PREFS_KEY_DATE_TIME_STAMP, dateTimeStamp)
                    putBoolean(PREFS_KEY_IS_DOUBLE_CLICK_CALLED, false)
                }
                // Gets the original uri, not the rewritten string, so it only rebuilds when the
                // incoming query itself contains ';'.
                deepLinkResult = createNormalizedUri(uri)
            }
        }
        return deepLinkResult
    }

    private fun createNormalizedUri(deepLink: Uri): Uri {

        var deepLinkResult = deepLink

        // Example: "x=1;y=2&z" becomes "x=1&y=2&z", giving params x=1, y=2 and z="". Only text up
        // to a second '=' is kept as the value, and the fragment is not copied to the new Uri.
        deepLink.query?.let { query ->
            if (query.contains(";")) {
                // update params
                val correctQuery = query.replace(";", "&")

                //recreate URI
                val builder = Uri.Builder()
                builder.authority(deepLink.authority)
                        .scheme(deepLink.scheme)
                        .path(deepLink.path)
                correctQuery.split("&").forEach { param ->
                    val nameValue = param.split("=")
                    builder.appendQueryParameter(nameValue[0], if (1 < nameValue.size) nameValue[1] else "")
                }
                deepLinkResult = builder.build()
            }
        }

        return deepLinkResult
    }

    /**
     * After clearing, the getters fall back to "", time 0 and false.
     */
    override fun clearDoubleClickCampaignPreferences() {
        preferences.edit {
            remove(PREF_CAMPAIGN_PARAMS)
            remove(PREFS_KEY_DATE_TIME_STAMP)
            remove(PREFS_KEY_IS_DOUBLE_CLICK_CALLED)
        }
    }

    override fun requestForRemarketing(resultHandler: CafTaskResultHandler<Void>) {
        // The flag is committed before the task runs, whatever its result.
        preferences.edit { putBoolean(PREFS_KEY_IS_DOUBLE_CLICK_CALLED, true) }
        executeTask(createRemarketingTask(), resultHandler)
    }

    override fun requestForPurchase(cost: Long, orderNumber: String, resultHandler: CafTaskResultHandler<Void>) {
        executeTask(createPurchaseTask(cost, orderNumber), resultHandler)
    }

    private fun createRemarketingTask() = object : CafTask<Void> {
        override fun execute(): Void? {
            val reqBuilder = httpConnectionService.createRequestBuilder<Void>().setMethod(HttpMethod.GET)
            // The ord value is a fresh random int each call and may be negative.
            reqBuilder.appendPath(STATIC_PARAMS + "type=appul0;" + "ord=" + Random().nextInt() + ";" + getDoubleClickCampaignParams())
            return httpConnectionService.doRequest(reqBuilder)
        }
    }

    private fun createPurchaseTask(cost: Long, orderNumber: String) = object : CafTask<Void> {
        override fun execute(): Void? {
            val reqBuilder = httpConnectionService.createRequestBuilder<Void>().setMethod(HttpMethod.GET)
            // Here ord is the caller's order number, sent in the path and again as a query
            // parameter.
            reqBuilder.appendPath(STATIC_PARAMS + "type=sales0;" + "qty=1;" + "cost=$cost;" + "ord=$orderNumber;" + getDoubleClickCampaignParams())
            reqBuilder.appendQueryParameter("ord", orderNumber)
            return httpConnectionService.doRequest(reqBuilder)
        }
    }

    companion object {

        // share preferences
        const val SHAREDPREFERENCES_DOUBLE_CLICK_PREFERENCES = "SHAREDPREFERENCES_DOUBLE_CLICK_PREFERENCES"
        private const val PREF_CAMPAIGN_PARAMS = "PREF_CAMPAIGN_PARAMS"
        private const val PREFS_KEY_DATE_TIME_STAMP = "DATE_TIME_STAMP"
        private const val PREFS_KEY_IS_DOUBLE_CLICK_CALLED = "PREFS_KEY_IS_DOUBLE_CLICK_CALLED"

        // doubleclick
        private const val STATIC_PARAMS = "src=DOUBLECLICK_SRC_ID;" + "cat=DOUBLECLICK_CAT_TAG;"
    }
}
