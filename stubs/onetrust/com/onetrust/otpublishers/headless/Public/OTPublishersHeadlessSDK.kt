// Stand-in for the OneTrust headless consent SDK (com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK).
package com.onetrust.otpublishers.headless.Public

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.onetrust.otpublishers.headless.Public.DataModel.OTConfiguration
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams
import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import org.json.JSONArray
import org.json.JSONObject

/**
 * Keeps the user's consent per group on the device (shared preferences) and reports it back.
 * There is no OneTrust backend: the banner texts are empty (the app falls back to its own), the
 * preference centre lists the groups the app asked about, and a saved choice is broadcast with each
 * group id as the action, as the SDK does.
 *
 * Status per group: 1 consent given, 0 refused, -1 not known / not yet decided.
 */
class OTPublishersHeadlessSDK(context: Context) {

    private val appContext = context.applicationContext
    private val prefs = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    private val mainHandler = Handler(Looper.getMainLooper())

    private var started = false

    /** Banner texts as the SDK hands them out; empty, as no backend provides them. */
    val bannerData: JSONObject
        get() = JSONObject().apply {
            BANNER_TEXT_KEYS.forEach { put(it, "") }
            put("BannerDPDDescription", JSONArray().toString())
        }

    /** Preference centre data: the groups known so far, without texts; no group honours GPC signals. */
    val preferenceCenterData: JSONObject
        get() = JSONObject().put("Groups", JSONArray().apply {
            knownGroups().sorted().forEach { put(JSONObject().put("OptanonGroupId", it).put("IsGpcEnabled", false)) }
        })

    private val listeners = mutableListOf<OTEventListener>()

    fun startSDK(
        domainUrl: String,
        domainId: String,
        languageCode: String,
        params: OTSdkParams?,
        callback: OTCallback
    ) {
        mainHandler.post {
            if (domainId.isBlank()) {
                callback.onFailure(OTResponse(RESPONSE_TYPE_ERROR, 1, "No domain id given", null))
            } else {
                started = true
                log("Started for $domainId ($languageCode, ${params?.otCountryCode}) from $domainUrl")
                callback.onSuccess(OTResponse(RESPONSE_TYPE_SUCCESS, 200, "Consent is kept on the device", null))
            }
        }
    }

    /** True until the user saved a choice. */
    fun shouldShowBanner(): Boolean = started && !prefs.getBoolean(KEY_SAVED, false)

    fun getConsentStatusForGroupId(groupId: String): Int {
        rememberGroup(groupId)
        if (!prefs.getBoolean(KEY_SAVED, false)) return -1
        return prefs.getInt(KEY_GROUP_PREFIX + groupId, prefs.getInt(KEY_ALL, -1))
    }

    /** Saves the choice named by [type]: an "Allow All", "Reject All" or "Confirm" interaction. */
    fun saveConsent(type: String) {
        val editor = prefs.edit()
        when {
            type.contains("Allow All", ignoreCase = true) -> setAll(editor, 1)
            type.contains("Reject All", ignoreCase = true) -> setAll(editor, 0)
        }
        editor.putBoolean(KEY_SAVED, true).putString(KEY_LAST_INTERACTION, type).apply()
        log("Consent saved: $type")
        broadcastConsent()
    }

    fun addEventListener(listener: OTEventListener) {
        listeners.add(listener)
    }

    /** Lists the known groups with their consent; confirming saves the ticked ones as given. */
    fun showPreferenceCenterUI(activity: Activity, configuration: OTConfiguration?) {
        val groups = knownGroups().sorted()
        val checked = BooleanArray(groups.size) { getConsentStatusForGroupId(groups[it]) > 0 }
        val reason = OTUIDisplayReason(200, "Shown on request")
        AlertDialog.Builder(activity)
            .setMultiChoiceItems(groups.toTypedArray(), checked) { _, which, isChecked ->
                checked[which] = isChecked
                listeners.toList().forEach {
                    it.onPreferenceCenterPurposeConsentChanged(groups[which], if (isChecked) 1 else 0)
                }
            }
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val editor = prefs.edit()
                groups.forEachIndexed { index, id -> editor.putInt(KEY_GROUP_PREFIX + id, if (checked[index]) 1 else 0) }
                editor.apply()
                saveConsent(INTERACTION_PC_CONFIRM)
                listeners.toList().forEach { it.onPreferenceCenterConfirmChoices() }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .setOnDismissListener {
                listeners.toList().forEach {
                    it.onHidePreferenceCenter()
                    it.allSDKViewsDismissed(PAGE_PREFERENCE_CENTER)
                }
            }
            .show()
        listeners.toList().forEach { it.onShowPreferenceCenter(reason) }
    }

    private fun setAll(editor: android.content.SharedPreferences.Editor, status: Int) {
        editor.putInt(KEY_ALL, status)
        knownGroups().forEach { editor.remove(KEY_GROUP_PREFIX + it) }
    }

    private fun knownGroups(): Set<String> = prefs.getStringSet(KEY_GROUPS, emptySet()).orEmpty()

    private fun rememberGroup(groupId: String) {
        val groups = knownGroups()
        if (groupId !in groups) prefs.edit().putStringSet(KEY_GROUPS, groups + groupId).apply()
    }

    private fun broadcastConsent() {
        knownGroups().forEach { id ->
            appContext.sendBroadcast(
                Intent(id).setPackage(appContext.packageName).putExtra(EXTRA_STATUS, getConsentStatusForGroupId(id))
            )
        }
    }

    private fun log(message: String) {
        if (logLevel in Log.VERBOSE..Log.INFO) Log.println(Log.INFO, TAG, message)
    }

    companion object {
        private const val TAG = "OneTrust"
        private const val PREFS = "com.onetrust.otpublishers.headless.consent"
        private const val KEY_SAVED = "consent_saved"
        private const val KEY_ALL = "all_groups"
        private const val KEY_GROUP_PREFIX = "group_"
        private const val KEY_GROUPS = "known_groups"
        private const val KEY_LAST_INTERACTION = "last_interaction"
        private const val EXTRA_STATUS = "OT_CONSENT_STATUS"
        private const val RESPONSE_TYPE_SUCCESS = "OT_SUCCESS"
        private const val RESPONSE_TYPE_ERROR = "OT_ERROR"
        private const val INTERACTION_PC_CONFIRM = "Preference Center - Confirm"
        private const val PAGE_PREFERENCE_CENTER = "PreferenceCenter"
        private val BANNER_TEXT_KEYS = listOf(
            "BannerTitle", "BannerAdditionalDescription", "AlertNoticeText", "BannerDPDTitle",
            "AlertAllowCookiesText", "AlertMoreInfoText", "BannerRejectAllButtonText"
        )

        private var logLevel = Log.ERROR

        /** Sets the SDK's log level (android.util.Log priorities). */
        @JvmStatic
        fun enableOTSDKLog(level: Int) {
            logLevel = level
        }
    }
}
