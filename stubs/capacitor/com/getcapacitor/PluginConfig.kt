// Stand-in for Capacitor's per-plugin configuration (com.getcapacitor.PluginConfig).
package com.getcapacitor

import org.json.JSONObject

/** The plugin's section of capacitor.config.json ("plugins" -> plugin name). */
class PluginConfig(private val config: JSONObject) {

    fun getString(configKey: String): String? = getString(configKey, null)

    /**
     * Dotted keys are not followed into nested objects here, unlike Capacitor.
     */
    fun getString(configKey: String, defaultValue: String?): String? =
        if (config.has(configKey) && !config.isNull(configKey)) config.optString(configKey) else defaultValue

    fun getBoolean(configKey: String, defaultValue: Boolean): Boolean =
        if (config.has(configKey)) config.optBoolean(configKey, defaultValue) else defaultValue

    fun getInt(configKey: String, defaultValue: Int): Int =
        if (config.has(configKey)) config.optInt(configKey, defaultValue) else defaultValue

    fun getObject(configKey: String): JSONObject? = config.optJSONObject(configKey)

    fun getConfigJSON(): JSONObject = config

    fun isEmpty(): Boolean = config.length() == 0
}
