package com.obdalio.capacitor.plugin.cookieconsent

import android.content.Intent
import com.getcapacitor.Bridge
import com.getcapacitor.BridgeActivity
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.startup.BackendTest
import com.obdalio.startup.MainActivity
import com.obdalio.startup.Screen
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J03 the web app: a page's call to the CookieConsent plugin reaches its native side, which shows the consent prompt. */
class CookieConsentPluginTest : BackendTest() {

    @Test
    fun `J03 the web app's call to show the consent prompt shows it natively and answers the page`() {
        GlobalContext.get().get<JumboSharedPreferences>().webAppEnabled = true
        Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(BridgeActivity::class.java.name, started.component?.className)
        val webApp = Robolectric.buildActivity(BridgeActivity::class.java, started).setup().get()
        val webView = shadowOf(webApp.bridge!!.webView)

        // what the page's window.Capacitor.Plugins.CookieConsent.showConsentPrompt() posts
        (webView.getJavascriptInterface("androidBridge") as Bridge)
            .postMessage("""{"callbackId":"7","pluginId":"CookieConsent","methodName":"showConsentPrompt","options":{}}""")

        val shown = Screen.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(webView.lastEvaluatedJavascript.orEmpty(), shown)
        val answer = JSONObject(webView.lastEvaluatedJavascript.substringAfter("fromNative(").removeSuffix(")"))
        assertEquals("7", answer.getString("callbackId"))
        assertTrue(answer.toString(), answer.getBoolean("success"))
    }
}
