// Stand-in for Capacitor's host activity (com.getcapacitor.BridgeActivity).
package com.getcapacitor

import android.os.Bundle
import android.util.Log
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

/**
 * An activity holding one WebView that loads the configured address (capacitor.config.json
 * "server.url", else the web bundle folder, else assets/public/index.html) and dispatches the page's
 * calls to the registered plugins: those listed in assets/capacitor.plugins.json and those passed to
 * [registerPlugin] before [onCreate].
 */
open class BridgeActivity : AppCompatActivity() {

    var bridge: Bridge? = null
        protected set

    private val initialPlugins = mutableListOf<Class<out Plugin>>()

    fun registerPlugin(plugin: Class<out Plugin>) {
        // After onCreate the plugin joins the running bridge in this stub, whereas Capacitor's
        // BridgeActivity takes plugins only before the bridge is built.
        bridge?.registerPlugin(plugin) ?: initialPlugins.add(plugin)
    }

    fun registerPlugins(plugins: List<Class<out Plugin>>) {
        plugins.forEach { registerPlugin(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        val bridge = Bridge(this, webView, readAssetJson("capacitor.config.json")?.let(::JSONObject) ?: JSONObject())
        this.bridge = bridge
        (pluginsFromAssets() + initialPlugins).forEach { bridge.registerPlugin(it) }
        bridge.load()

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (webView.canGoBack()) {
                    webView.goBack()
                } else {
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        })
    }

    override fun onDestroy() {
        bridge?.destroy()
        bridge = null
        super.onDestroy()
    }

    @Suppress("UNCHECKED_CAST")
    private fun pluginsFromAssets(): List<Class<out Plugin>> {
        val json = readAssetJson("capacitor.plugins.json") ?: return emptyList()
        return try {
            val entries = JSONArray(json)
            (0 until entries.length()).mapNotNull { index ->
                val classpath = entries.getJSONObject(index).optString("classpath")
                try {
                    Class.forName(classpath).takeIf { Plugin::class.java.isAssignableFrom(it) } as Class<out Plugin>?
                } catch (e: ClassNotFoundException) {
                    Log.e(TAG, "Plugin class $classpath not found", e)
                    null
                }
            }
        } catch (e: JSONException) {
            Log.e(TAG, "Malformed capacitor.plugins.json", e)
            emptyList()
        }
    }

    private fun readAssetJson(name: String): String? = try {
        assets.open(name).bufferedReader().use { it.readText() }
    } catch (e: IOException) {
        null
    }

    private companion object {
        const val TAG = "Capacitor"
    }
}
