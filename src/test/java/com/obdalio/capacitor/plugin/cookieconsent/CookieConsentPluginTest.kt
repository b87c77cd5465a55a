/*
 * Drives the web app's native plugins the way its page does, by posting the page's JSON messages
 * through the "androidBridge" JavaScript interface and reading the answer from the last JavaScript
 * the shadow WebView evaluated. openWebApp has to run first in each test, because it sets webApp,
 * and both webView and call read from it. The callbackId counter is shared by all calls of a test,
 * so each answer can be matched to the request that caused it. The first test checks the consent
 * prompt and the choice made in it, and the second checks that the test settings switch the
 * backend and reload the page.
 */
package com.obdalio.capacitor.plugin.cookieconsent

import android.app.Dialog
import android.content.Intent
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import com.getcapacitor.Bridge
import com.getcapacitor.BridgeActivity
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.startup.BackendTest
import com.obdalio.startup.MainActivity
import com.obdalio.startup.Screen
import java.io.File
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWebView

/**
 * The web app: the launcher opens it on its page, and what the page calls on the native plugins (as
 * window.Capacitor.Plugins.X.y(options) posts it) reaches their native side and answers the page.
 */
class CookieConsentPluginTest : BackendTest() {

    /**
     * Set only by openWebApp; reading it before that throws, because it is lateinit.
     */
    private lateinit var webApp: BridgeActivity
    /**
     * Read anew on each access, so it always shadows the current bridge's WebView; the !! throws
     * if the bridge has not made one.
     */
    private val webView: ShadowWebView get() = shadowOf(webApp.bridge!!.webView)
    /**
     * Incremented before each use, so the first call gets "1"; a fresh id per call keeps call from
     * taking an earlier answer as its own.
     */
    private var callbackId = 0

    private fun openWebApp() {
        // Enabled before the launcher starts, so MainActivity forwards to BridgeActivity, which
        // the assertion below checks.
        GlobalContext.get().get<JumboSharedPreferences>().webAppEnabled = true
        Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()
        // Robolectric only records the Intent that MainActivity started, so the activity it names
        // is built by hand from that Intent below.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(BridgeActivity::class.java.name, started.component?.className)
        webApp = Robolectric.buildActivity(BridgeActivity::class.java, started).setup().get()
    }

    /** The page's call of [plugin].[method]([options]): waits for the bridge's answer to it and returns it. */
    private fun call(plugin: String, method: String, options: String = "{}"): JSONObject {
        // On the third call of a test, for example, the id is "3" and the wait below looks for
        // "callbackId":"3".
        val id = (++callbackId).toString()
        (webView.getJavascriptInterface("androidBridge") as Bridge)
            .postMessage("""{"callbackId":"$id","pluginId":"$plugin","methodName":"$method","options":$options}""")
        // The answer counts as arrived once the evaluated script contains this id; if the wait
        // ends without it, the assertion fails.
        assertTrue(Screen.waitUntil { webView.lastEvaluatedJavascript.orEmpty().contains("\"callbackId\":\"$id\"") })
        // Keeps the text after "fromNative(" with the closing ")" cut off, which leaves the
        // bridge's JSON answer to parse.
        return JSONObject(webView.lastEvaluatedJavascript.substringAfter("fromNative(").removeSuffix(")"))
    }

    /**
     * Draws the dialog's decor view to a PNG under target/screens; the !! throws for a dialog that
     * has no window.
     */
    private fun Dialog.screenshot(name: String) = Screen.screenshot(window!!.decorView, File("target/screens/$name.png"))

    @Test
    fun `the page of the web app gets the consent prompt, and the choice made there reaches the consent SDK`() {
        openWebApp()
        assertEquals("file:///android_asset/public/index.html", webView.lastLoadedUrl)
        // the page's start: the plugin was started natively with the app's capacitor.config.json
        assertTrue(Screen.waitUntil { call("CookieConsent", "isInitialized").getJSONObject("data").getBoolean("value") })
        assertTrue(call("CookieConsent", "getShouldShowConsentPrompt").getJSONObject("data").getBoolean("value"))

        // The success flag only shows that the call was answered; the prompt itself is read from
        // the latest dialog.
        assertTrue(call("CookieConsent", "showConsentPrompt").getBoolean("success"))
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(prompt.isShowing)
        prompt.screenshot("j03-consent-prompt")
        assertEquals("Alles accepteren", prompt.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Gives the click time to reach the consent SDK before the plugin is asked again.
        Screen.pass(200)

        // After "Alles accepteren", the plugin reports consent for this category and no longer
        // asks for the prompt to be shown.
        assertTrue(call("CookieConsent", "hasConsentFor", """{"category":"J2000"}""").getJSONObject("data").getBoolean("value"))
        assertFalse(call("CookieConsent", "getShouldShowConsentPrompt").getJSONObject("data").getBoolean("value"))
        assertTrue(call("CookieConsent", "getConsentStatus").getBoolean("success"))
    }

    @Test
    fun `the test settings of the web app switch its backend and load the switched page`() {
        openWebApp()
        assertTrue(call("TestSettings", "show").getBoolean("success"))
        assertTrue(Screen.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val settings = ShadowDialog.getLatestDialog()
        settings.screenshot("j03-test-settings")
        val group = settings.findViewById<android.widget.RadioGroup>(com.obdalio.capacitor.plugin.testsettings.R.id.environmentRadioGroup)!!
        // Every child of the group is cast to RadioButton, so any other kind of child would make
        // this throw.
        val buttons = (0 until group.childCount).map { group.getChildAt(it) as RadioButton }
        assertEquals(listOf("Production", "Acceptance", "Test"), buttons.map { it.text.toString() })
        // Index 1 is "Acceptance", going by the order asserted on the line above.
        buttons[1].performClick()

        // The switch writes its page under filesDir/versions/builtin, and the WebView loads that
        // file instead of the asset page it first showed.
        val bundle = File(RuntimeEnvironment.getApplication().filesDir, "versions/builtin")
        assertTrue(File(bundle, "index.html").readText().contains("""baseUrl:"https://acc-ish.obdalio.com""""))
        assertEquals("file://${bundle.path}/index.html", webView.lastLoadedUrl)
    }
}
