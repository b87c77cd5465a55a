/*
 * Opens the member home with the display_ads_enabled remote-config flag on and checks the banner
 * in four ways. The ad's headline appears and the backend records a showing event. Repeated binds
 * lead to a single manual-impression log. The ad's background colour is drawn around its headline,
 * and unbinding detaches the banner's observers. Each test first waits for the headline text, so
 * the BannerView and its binding's view model exist before they are used.
 */
package com.obdalio.ads

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.databinding.DataBindingUtil
import com.obdalio.ads.databinding.ListitemBannerBinding
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Member
import com.obdalio.startup.Screen
import com.obdalio.startup.Shell
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** Display ads: the home's banner shows the HOME placement ad from the server and reports it. */
@Config(qualifiers = "w360dp-h2000dp") // a tall phone: the home's banner, low on the page, is on screen
class DisplayAdsJobTest : BackendTest() {

    @Test
    fun `with display ads on, the home shows the home placement ad and the stand-in hears it was shown`() {
        Shell.withRemoteConfig("display_ads_enabled" to "true") {
            val home = Member.openMemberHome()
            // The result is kept and asserted after the screenshot, so a shot is saved even when
            // the ad never appears.
            val shown = Screen.waitUntil { "Verse bananen, elke dag" in Screen.texts(home) }
            Shell.shot(home, "home-ad")
            assertTrue(Screen.texts(home).toString(), shown)
            // Events are matched by their string form, so any event whose text names
            // DisplayAdsShowingEvent counts.
            assertTrue(backend.state.events.toString(), Screen.waitUntil { backend.state.events.any { it.toString().contains("DisplayAdsShowingEvent") } })
        }
    }

    @Test
    fun `a banner bound again records one manual impression when its ad is shown`() {
        Shell.withRemoteConfig("display_ads_enabled" to "true") {
            val home = Member.openMemberHome()
            assertTrue(Screen.texts(home).toString(), Screen.waitUntil { "Verse bananen, elke dag" in Screen.texts(home) })
            val banner = Shell.view(home) { it is BannerView } as BannerView
            // a list binds its banner again each time it scrolls back into view
            banner.bind()
            banner.bind()
            // The impression is triggered by hand through the binding's ad listener, then counted
            // in the Ads log tag.
            DataBindingUtil.findBinding<ListitemBannerBinding>(banner)!!.viewModel!!.adListener.onAdImpression()
            assertEquals(1, ShadowLog.getLogsForTag("Ads").count { it.msg == "recording manual impression" })
        }
    }

    @Test
    fun `the home ad shows the background colour the server sends`() {
        Shell.withRemoteConfig("display_ads_enabled" to "true") {
            val home = Member.openMemberHome()
            assertTrue(Screen.texts(home).toString(), Screen.waitUntil { "Verse bananen, elke dag" in Screen.texts(home) })
            // Searches the unmerged semantics tree of one Compose root for the node whose text is
            // the headline.
            fun headline(root: ViewRootForTest) = root.semanticsOwner.getAllSemanticsNodes(false)
                .firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Verse bananen, elke dag" } == true }
            // Finds the Compose root that holds the headline among the home's views, then takes
            // the headline's bounds in window coordinates.
            val box = Shell.view(home) { it is ViewRootForTest && headline(it) != null }!!.let { headline(it as ViewRootForTest)!!.boundsInWindow }
            // just above and before the headline, inside the ad's padding: the seed's adBackground #FFF5D6
            val root = home.window.decorView
            // The whole decor view is drawn into an ARGB bitmap so that a single pixel can be
            // read.
            val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
            // toInt turns the opaque colour literal, which only fits in a Long, into the Int that
            // getPixel returns.
            assertEquals(0xFFFFF5D6.toInt(), shot.getPixel(box.left.toInt() - 2, box.top.toInt() - 2))
        }
    }

    @Test
    fun `a banner unbound no longer follows its ad`() {
        Shell.withRemoteConfig("display_ads_enabled" to "true") {
            val home = Member.openMemberHome()
            assertTrue(Screen.texts(home).toString(), Screen.waitUntil { "Verse bananen, elke dag" in Screen.texts(home) })
            val banner = Shell.view(home) { it is BannerView } as BannerView
            val viewModel = DataBindingUtil.findBinding<ListitemBannerBinding>(banner)!!.viewModel!!
            // the list recycles the banner's row, to bind it later to another banner
            banner.unbind()
            // Neither live value may keep an observer after unbind, or the recycled row would
            // still follow its old ad.
            assertFalse(viewModel.streaemAd.hasObservers() || viewModel.adShown.hasObservers())
        }
    }
}
