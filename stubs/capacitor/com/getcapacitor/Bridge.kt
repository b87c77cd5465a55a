// Stand-in for Capacitor's native bridge (com.getcapacitor.Bridge): WebView <-> plugin method dispatch.
package com.getcapacitor

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.getcapacitor.annotation.CapacitorPlugin
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Loads the app's web content in [webView] and carries calls between it and the registered plugins.
 * JavaScript posts `{callbackId, pluginId, methodName, options}` to `androidBridge.postMessage`; the
 * plugin's @PluginMethod method runs on the main thread with a [PluginCall], and its answer goes back
 * through `window.Capacitor.fromNative(...)`.
 */
class Bridge internal constructor(
    val activity: AppCompatActivity,
    val webView: WebView,
    /** The parsed capacitor.config.json (empty when the app ships none). */
    val config: JSONObject
) {

    private class PluginHandle(val instance: Plugin, val methods: Map<String, Method>)

    private val plugins = LinkedHashMap<String, PluginHandle>()
    private val mainHandler = Handler(Looper.getMainLooper())

    val context: Context
        get() = activity

    fun registerPlugin(pluginClass: Class<out Plugin>) {
        // A class without @CapacitorPlugin is still registered here, under its simple name;
        // Capacitor itself refuses a plugin class that lacks the annotation.
        val name = pluginClass.getAnnotation(CapacitorPlugin::class.java)?.name?.takeIf { it.isNotEmpty() }
            ?: pluginClass.simpleName
        if (plugins.containsKey(name)) return
        val instance = try {
            pluginClass.getDeclaredConstructor().newInstance()
        } catch (e: ReflectiveOperationException) {
            Log.e(TAG, "Cannot create plugin $name", e)
            return
        }
        val methods = pluginClass.methods
            .filter { it.isAnnotationPresent(PluginMethod::class.java) && it.parameterTypes.contentEquals(arrayOf(PluginCall::class.java)) }
            .associateBy { it.name }
        instance.bridge = this
        instance.pluginId = name
        plugins[name] = PluginHandle(instance, methods)
        instance.load()
    }

    fun getPlugin(name: String): Plugin? = plugins[name]?.instance

    fun getPluginConfig(pluginId: String): PluginConfig =
        PluginConfig(config.optJSONObject("plugins")?.optJSONObject(pluginId) ?: JSONObject())

    /** The address the web view starts at. */
    val serverUrl: String
        get() {
            config.optJSONObject("server")?.optString("url")?.takeIf { it.isNotEmpty() }?.let { return it }
            val basePath = context.getSharedPreferences(WEBVIEW_PREFS, Context.MODE_PRIVATE)
                .getString(SERVER_BASE_PATH, null)
            // Pages load from file: addresses here, whereas Capacitor by default serves the web
            // bundle through its local server at a localhost address.
            return if (basePath != null) "file://$basePath/index.html" else "file:///android_asset/public/index.html"
        }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    internal fun load() {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.allowFileAccess = true
        webView.addJavascriptInterface(this, "androidBridge")
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                // The bridge script is evaluated at page start here, whereas Capacitor injects its
                // native bridge script into the HTML it serves.
                view.evaluateJavascript(nativeBridgeScript(), null)
            }
        }
        webView.loadUrl(serverUrl)
    }

    @JavascriptInterface
    fun postMessage(message: String) {
        try {
            val json = JSONObject(message)
            val callbackId = json.optString("callbackId")
            val pluginId = json.getString("pluginId")
            val methodName = json.getString("methodName")
            val options = JSObject(json.optJSONObject("options")?.toString() ?: "{}")
            val call = PluginCall(this, pluginId, callbackId, methodName, options)
            // Plugin methods run on the main looper in this stub, whereas Capacitor runs them on a
            // background handler thread of its own.
            mainHandler.post { callPluginMethod(call) }
        } catch (e: JSONException) {
            Log.e(TAG, "Malformed message from the web view", e)
        }
    }

    internal fun callPluginMethod(call: PluginCall) {
        val handle = plugins[call.pluginId]
        if (handle == null) {
            call.reject("\"${call.pluginId}\" plugin is not implemented on android", "UNIMPLEMENTED")
            return
        }
        val method = handle.methods[call.methodName]
        if (method == null) {
            call.reject("\"${call.pluginId}.${call.methodName}()\" is not implemented on android", "UNIMPLEMENTED")
            return
        }
        try {
            method.invoke(handle.instance, call)
        } catch (e: InvocationTargetException) {
            Log.e(TAG, "Plugin method ${call.pluginId}.${call.methodName} failed", e.cause)
            call.reject(e.cause?.message ?: e.cause.toString())
        } catch (e: IllegalAccessException) {
            call.reject(e.message)
        }
    }

    internal fun sendResponse(call: PluginCall, success: Boolean, data: JSONObject?, error: JSONObject?) {
        val script = "window.Capacitor && window.Capacitor.fromNative(${call.toJson(success, data, error)})"
        eval(script)
    }

    fun eval(js: String) {
        if (Looper.myLooper() == Looper.getMainLooper()) webView.evaluateJavascript(js, null)
        else mainHandler.post { webView.evaluateJavascript(js, null) }
    }

    internal fun destroy() {
        plugins.values.forEach { it.instance.handleOnDestroy() }
        webView.removeJavascriptInterface("androidBridge")
        webView.destroy()
    }

    /** Sets up window.Capacitor in the page: promises and callbacks keyed by callbackId, and Plugins proxies. */
    private fun nativeBridgeScript(): String {
        val pluginHeaders = JSONArray()
        plugins.forEach { (name, handle) ->
            pluginHeaders.put(JSONObject().put("name", name).put("methods", JSONArray(handle.methods.keys.toList())))
        }
        return """
            (function () {
              var cap = window.Capacitor = window.Capacitor || {};
              if (cap.__nativeBridge) return;
              cap.__nativeBridge = true;
              var calls = {}, lastId = 0, headers = $pluginHeaders;
              cap.getPlatform = function () { return 'android'; };
              cap.isNativePlatform = function () { return true; };
              cap.isPluginAvailable = function (name) { return headers.some(function (h) { return h.name === name; }); };
              cap.toNative = function (pluginId, methodName, options, stored) {
                var callbackId = String(++lastId);
                if (stored) calls[callbackId] = stored;
                androidBridge.postMessage(JSON.stringify({ callbackId: callbackId, pluginId: pluginId, methodName: methodName, options: options || {} }));
                return callbackId;
              };
              cap.nativeCallback = function (pluginId, methodName, options, callback) {
                return cap.toNative(pluginId, methodName, options, { callback: callback });
              };
              cap.nativePromise = function (pluginId, methodName, options) {
                return new Promise(function (resolve, reject) { cap.toNative(pluginId, methodName, options, { resolve: resolve, reject: reject }); });
              };
              cap.fromNative = function (result) {
                var stored = calls[result.callbackId];
                if (!stored) return;
                var error = null;
                if (!result.success) { error = new Error((result.error && result.error.message) || 'Error'); error.code = result.error && result.error.code; }
                if (stored.callback) stored.callback(result.success ? result.data : null, error);
                else if (result.success) stored.resolve(result.data);
                else stored.reject(error);
                if (!result.save || !stored.callback) delete calls[result.callbackId];
              };
              cap.Plugins = cap.Plugins || {};
              headers.forEach(function (h) {
                var p = cap.Plugins[h.name] = cap.Plugins[h.name] || {};
                h.methods.forEach(function (m) {
                  if (m === 'addListener' || m === 'removeListener') return;
                  p[m] = function (options) { return cap.nativePromise(h.name, m, options); };
                });
                p.addListener = function (eventName, callback) {
                  var id = cap.nativeCallback(h.name, 'addListener', { eventName: eventName }, function (data) { callback(data); });
                  var handle = { remove: function () { delete calls[id]; return cap.nativePromise(h.name, 'removeListener', { eventName: eventName, callbackId: id }); } };
                  return Object.assign(Promise.resolve(handle), handle);
                };
              });
            })();
        """.trimIndent()
    }

    companion object {
        private const val TAG = "Capacitor"

        /** Preference file and key of the web bundle folder (set by the test settings screen). */
        const val WEBVIEW_PREFS = "CapWebViewSettings"
        const val SERVER_BASE_PATH = "serverBasePath"
    }
}
