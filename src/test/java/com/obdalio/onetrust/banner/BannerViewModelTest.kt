/*
 * Builds the app's BannerViewModel by reflection around a Proxy that implements OneTrust with
 * getBannerData alone. It calls start with the application context and reads the view model's
 * LiveData getters by name. Each test feeds a JSON object shaped like OneTrust's banner data and
 * checks the derived texts: trimmed, with purposes joined by newlines, and with app defaults for
 * blank values. Any other OneTrust method throws UnsupportedOperationException, so the tests also
 * fail if start begins to use more of OneTrust.
 */
package com.obdalio.onetrust.banner

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.obdalio.onetrust.OneTrust
import com.squareup.moshi.Moshi
import java.lang.reflect.Proxy
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The cookie banner's texts from OneTrust's banner data, with the app's own texts where OneTrust gives none. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BannerViewModelTest {

    /** A OneTrust that only hands out [data] as its banner data. */
    private fun oneTrust(data: JSONObject) = Proxy.newProxyInstance(OneTrust::class.java.classLoader, arrayOf(OneTrust::class.java)) { _, method, _ ->
        if (method.name == "getBannerData") data else throw UnsupportedOperationException(method.name)
    } as OneTrust

    /** The app's BannerViewModel, started on [texts]; made and read by reflection, as the class is internal to the app module. */
    private fun banner(vararg texts: Pair<String, String>): ViewModel {
        // Every text key starts out empty and the purposes start as an empty JSON array, so a test
        // names only the keys it needs; later puts overwrite these values.
        val data = JSONObject()
        listOf("BannerTitle", "BannerAdditionalDescription", "AlertNoticeText", "BannerDPDTitle", "AlertAllowCookiesText",
            "AlertMoreInfoText", "BannerRejectAllButtonText").forEach { data.put(it, "") }
        data.put("BannerDPDDescription", "[]")
        texts.forEach { (k, v) -> data.put(k, v) }
        // Looked up by name, so a renamed class, or a constructor no longer taking (OneTrust,
        // Moshi), fails at run time rather than at compile time.
        val type = Class.forName("com.obdalio.onetrust.banner.BannerViewModel")
        return (type.getConstructor(OneTrust::class.java, Moshi::class.java).newInstance(oneTrust(data), Moshi.Builder().build()) as ViewModel)
            .also { type.getMethod("start", Context::class.java).invoke(it, RuntimeEnvironment.getApplication()) }
    }

    /**
     * For example, text("Title") calls getTitle() and returns its LiveData's current value without
     * observing it.
     */
    private fun ViewModel.text(name: String) = (javaClass.getMethod("get$name").invoke(this) as LiveData<*>).value

    @Test
    fun `OneTrust's texts are shown trimmed, the purposes one per line`() {
        val banner = banner("BannerTitle" to " Cookies bij ons ", "AlertAllowCookiesText" to "Ja, prima",
            "BannerDPDDescription" to """["Analyse","Persoonlijke advertenties"]""", "AlertNoticeText" to " Wij en partners ")
        assertEquals("Cookies bij ons", banner.text("Title"))
        assertEquals("Ja, prima", banner.text("AcceptAllButtonText"))
        // The JSON array of purposes is joined with a newline between entries.
        assertEquals("Analyse\nPersoonlijke advertenties", banner.text("DpdDescription"))
        assertEquals("Wij en partners", banner.text("AlertNoticeText"))
    }

    @Test
    fun `blank title and buttons fall back to the app's texts`() {
        // A title of spaces counts as blank, and the other keys keep their empty defaults, so
        // every text checked below falls back.
        val banner = banner("BannerTitle" to "  ")
        assertEquals("Wij gebruiken cookies", banner.text("Title"))
        assertEquals("Alles accepteren", banner.text("AcceptAllButtonText"))
        assertEquals("Voorkeuren aanpassen", banner.text("ChangePreferencesButtonText"))
        assertEquals("Weigeren", banner.text("RejectButtonText"))
    }
}
