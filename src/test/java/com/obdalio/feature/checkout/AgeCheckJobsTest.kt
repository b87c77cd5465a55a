package com.obdalio.feature.checkout

import android.os.SystemClock
import com.obdalio.feature.checkout.ui.CheckoutActivity
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Member
import com.obdalio.startup.Screen
import com.obdalio.startup.Shell
import com.obdalio.startup.Taps
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import com.obdalio.legacy.ui.R as AppR
import com.obdalio.uicomponent.R as UiR

/** As anna@example.com meets them: "remind me" on, a crate of beer in the basket, Mandje's "Bestellen". */
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
class AgeCheckJobsTest : BackendTest() {

    @Test
    fun `remind me comes before the checkout, then the age check lets an adult go on to pickup or delivery`() {
        Shell.withRemoteConfig("should_show_remind_me" to "true") {
            Member.logIn()
            val home = Shell.open()
            Shell.tab(home, AppR.id.groceries)
            assertTrue(Screen.waitUntil { "Bier en wijn" in Screen.texts(home) })
            Shell.tap(home, "Bier en wijn")
            assertTrue(Screen.waitUntil { "Bier" in Screen.texts(home) })
            Shell.tap(home, "Bier")
            assertTrue(Screen.texts(home).toString(), Screen.waitUntil { "Pilsener krat" in Screen.texts(home) })
            Shell.tapIn(home, "Pilsener krat", UiR.id.iv_plus)
            Shell.tab(home, AppR.id.shopping_list)
            assertTrue(Screen.waitUntil { backend.state.basket.lines.containsKey("P701") && "Bestellen" in Screen.texts(home) })
            Member.tap(home, "Bestellen")
            val checkout = Member.nextScreen() as CheckoutActivity
            Screen.waitUntil { SystemClock.elapsedRealtime() > 1_000 } // the buttons' double-tap guard

            // The products Anna buys most and forgot come first (none yet: she has no earlier order), under its title
            assertTrue(Screen.texts(checkout).toString(), Screen.waitUntil { Screen.texts(checkout).containsAll(listOf("Niet vergeten", "Niets vergeten?", "Verder")) })
            Screen.screenshot(checkout, File("target/screens/j34-remind-me.png"))
            Shell.tap(checkout, "Verder")

            // The crate asks for an age check; an adult goes on to choosing pickup or delivery
            assertTrue(Taps.texts().toString(), Screen.waitUntil { "Hoe oud ben je?" in Taps.texts() })
            Screen.screenshot(Taps.windows().first(), File("target/screens/j33-age-check.png"))
            Taps.tap(checkout, "Ik ben 18 jaar of ouder")
            Taps.tap(checkout, "Bevestigen")
            assertTrue(Screen.texts(checkout).toString(), Screen.waitUntil { "Ophalen" in Screen.texts(checkout) })
            assertTrue(backend.state.basket.lines.containsKey("P701"))
        }
    }
}
