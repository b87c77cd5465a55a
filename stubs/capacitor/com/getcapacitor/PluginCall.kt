// Stand-in for Capacitor's plugin call (com.getcapacitor.PluginCall).
package com.getcapacitor

import org.json.JSONObject

/**
 * One call from JavaScript to a plugin method, with its options. Resolving or rejecting answers the
 * JavaScript promise (or callback) through the bridge; a call kept alive may resolve more than once.
 */
class PluginCall internal constructor(
    private val bridge: Bridge?,
    val pluginId: String,
    val callbackId: String,
    val methodName: String,
    val data: JSObject
) {

    var isKeptAlive: Boolean = false
        private set

    fun setKeepAlive(keepAlive: Boolean) {
        isKeptAlive = keepAlive
    }

    fun getString(name: String): String? = getString(name, null)

    /**
     * Any option type comes back here, as text through optString, whereas Capacitor returns the
     * default unless the stored value is already a string.
     */
    fun getString(name: String, defaultValue: String?): String? =
        if (data.has(name) && !data.isNull(name)) data.optString(name) else defaultValue

    fun getBoolean(name: String, defaultValue: Boolean?): Boolean? =
        if (data.has(name) && !data.isNull(name)) data.optBoolean(name) else defaultValue

    fun getInt(name: String): Int? = if (data.has(name) && !data.isNull(name)) data.optInt(name) else null

    fun getObject(name: String): JSObject? = data.optJSONObject(name)?.let { JSObject(it.toString()) }

    fun hasOption(name: String): Boolean = data.has(name)

    fun resolve() {
        bridge?.sendResponse(this, success = true, data = null, error = null)
    }

    fun resolve(data: JSObject?) {
        bridge?.sendResponse(this, success = true, data = data, error = null)
    }

    fun reject(message: String?) {
        val error = JSObject().put("message", message)
        bridge?.sendResponse(this, success = false, data = null, error = error)
    }

    fun reject(message: String?, code: String?) {
        val error = JSObject().put("message", message).put("code", code)
        bridge?.sendResponse(this, success = false, data = null, error = error)
    }

    internal fun toJson(success: Boolean, data: JSONObject?, error: JSONObject?): JSONObject =
        JSONObject().apply {
            put("callbackId", callbackId)
            put("pluginId", pluginId)
            put("methodName", methodName)
            put("success", success)
            put("save", isKeptAlive)
            if (data != null) put("data", data)
            if (error != null) put("error", error)
        }
}
