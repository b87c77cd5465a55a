// Stand-in for Capacitor's plugin base class (com.getcapacitor.Plugin).
package com.getcapacitor

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of a native plugin. The bridge creates it, sets [bridge] and calls [load]; JavaScript then calls
 * its @PluginMethod methods. Listeners added from JavaScript are kept per event name and answered by
 * [notifyListeners].
 */
open class Plugin {

    lateinit var bridge: Bridge
        internal set

    /** The plugin name from @CapacitorPlugin, as JavaScript knows it. */
    lateinit var pluginId: String
        internal set

    val context: Context
        get() = bridge.context

    val activity: AppCompatActivity
        get() = bridge.activity

    /** This plugin's section of capacitor.config.json. */
    val config: PluginConfig
        get() = bridge.getPluginConfig(pluginId)

    private val eventListeners = HashMap<String, MutableList<PluginCall>>()

    /** Events sent while nobody listened, kept for the first listener when asked to. */
    private val retainedEvents = HashMap<String, MutableList<JSObject?>>()

    /** Called once, after the plugin is registered with the bridge. */
    open fun load() {
    }

    fun hasListeners(eventName: String): Boolean = synchronized(eventListeners) {
        !eventListeners[eventName].isNullOrEmpty()
    }

    @JvmOverloads
    fun notifyListeners(eventName: String, data: JSObject?, retainUntilConsumed: Boolean = false) {
        val listeners = synchronized(eventListeners) { eventListeners[eventName]?.toList().orEmpty() }
        if (listeners.isEmpty()) {
            if (retainUntilConsumed) synchronized(retainedEvents) {
                retainedEvents.getOrPut(eventName) { mutableListOf() }.add(data)
            }
            return
        }
        listeners.forEach { it.resolve(data) }
    }

    @PluginMethod(returnType = PluginMethod.RETURN_NONE)
    open fun addListener(call: PluginCall) {
        val eventName = call.getString("eventName") ?: return
        call.setKeepAlive(true)
        synchronized(eventListeners) { eventListeners.getOrPut(eventName) { mutableListOf() }.add(call) }
        val retained = synchronized(retainedEvents) { retainedEvents.remove(eventName) }
        retained?.forEach { call.resolve(it) }
    }

    @PluginMethod(returnType = PluginMethod.RETURN_NONE)
    open fun removeListener(call: PluginCall) {
        val eventName = call.getString("eventName")
        val callbackId = call.getString("callbackId")
        synchronized(eventListeners) {
            eventListeners[eventName]?.removeAll { it.callbackId == callbackId }
        }
        call.resolve()
    }

    @PluginMethod
    open fun removeAllListeners(call: PluginCall) {
        synchronized(eventListeners) { eventListeners.clear() }
        call.resolve()
    }

    /** Called by the bridge when its activity is destroyed. */
    open fun handleOnDestroy() {
    }
}
