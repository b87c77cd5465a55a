// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig); no Firebase backend.
package com.google.firebase.remoteconfig

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.annotation.XmlRes
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.xmlpull.v1.XmlPullParser

/**
 * Answers each key with its activated value, else the in-app default, else the static default
 * (false, "", 0). The "fetched" values come from a setting instead of the Firebase backend: the shared
 * preferences file [SETTINGS_FILE] (string values, e.g. written over ADB or by a test);
 * [fetchAndActivate] makes its current content the active values.
 */
class FirebaseRemoteConfig private constructor(private val context: Context) {

    private val settingsPrefs: SharedPreferences =
        context.getSharedPreferences(SETTINGS_FILE, Context.MODE_PRIVATE)

    @Volatile
    private var defaults: Map<String, String> = emptyMap()

    @Volatile
    private var active: Map<String, String> = emptyMap()

    @Volatile
    var configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        configSettings = settings
        return Tasks.forResult(null)
    }

    /** Reads the defaults from an XML resource of <entry><key/><value/></entry> elements. */
    fun setDefaultsAsync(@XmlRes resourceId: Int): Task<Void> = try {
        defaults = readDefaults(resourceId)
        Tasks.forResult(null)
    } catch (e: Exception) {
        Log.e(TAG, "Cannot read the defaults resource", e)
        Tasks.forException(e)
    }

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        this.defaults = defaults.mapValues { (_, value) ->
            if (value is ByteArray) String(value) else value.toString()
        }
        return Tasks.forResult(null)
    }

    /** Activates the values of the setting; true when that changed the active values. */
    fun fetchAndActivate(): Task<Boolean> {
        val fetched = settingsPrefs.all.mapNotNull { (key, value) -> value?.let { key to it.toString() } }.toMap()
        val changed = fetched != active
        active = fetched
        return Tasks.forResult(changed)
    }

    fun getString(key: String): String = active[key] ?: defaults[key] ?: DEFAULT_VALUE_FOR_STRING

    fun getBoolean(key: String): Boolean {
        val value = active[key] ?: defaults[key] ?: return DEFAULT_VALUE_FOR_BOOLEAN
        return when {
            TRUE_VALUES.containsMatchIn(value) -> true
            FALSE_VALUES.containsMatchIn(value) -> false
            else -> DEFAULT_VALUE_FOR_BOOLEAN
        }
    }

    /** A value that is no number gives the static default, like the real getLong. */
    fun getLong(key: String): Long {
        val value = active[key] ?: defaults[key] ?: return DEFAULT_VALUE_FOR_LONG
        return value.trim().toLongOrNull() ?: DEFAULT_VALUE_FOR_LONG
    }

    private fun readDefaults(@XmlRes resourceId: Int): Map<String, String> {
        val result = LinkedHashMap<String, String>()
        val parser = context.resources.getXml(resourceId)
        try {
            var tag: String? = null
            var key: String? = null
            var value: String? = null
            var event = parser.eventType
            while (event != XmlPullParser.END_DOCUMENT) {
                when (event) {
                    XmlPullParser.START_TAG -> tag = parser.name
                    XmlPullParser.TEXT -> when (tag) {
                        "key" -> key = parser.text
                        "value" -> value = parser.text
                    }
                    XmlPullParser.END_TAG -> {
                        if (parser.name == "entry") {
                            val entryKey = key
                            if (entryKey != null && value != null) result[entryKey] = value
                            key = null
                            value = null
                        }
                        tag = null
                    }
                }
                event = parser.next()
            }
        } finally {
            parser.close()
        }
        return result
    }

    companion object {
        private const val TAG = "FirebaseRemoteConfig"

        /** Shared preferences file whose entries stand in for the values fetched from Firebase. */
        const val SETTINGS_FILE = "firebase_remote_config_values"

        const val DEFAULT_VALUE_FOR_STRING = ""
        const val DEFAULT_VALUE_FOR_BOOLEAN = false
        const val DEFAULT_VALUE_FOR_LONG = 0L

        private val TRUE_VALUES = Regex("^(1|true|t|yes|y|on)$", RegexOption.IGNORE_CASE)
        private val FALSE_VALUES = Regex("^(0|false|f|no|n|off|)$", RegexOption.IGNORE_CASE)

        private var instance: Pair<FirebaseApp, FirebaseRemoteConfig>? = null

        /** The instance of the default FirebaseApp, which must be initialized: one per FirebaseApp. */
        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = synchronized(this) {
            val app = FirebaseApp.getInstance()
            instance?.takeIf { it.first === app }?.second
                ?: FirebaseRemoteConfig(app.applicationContext).also { instance = app to it }
        }
    }
}
