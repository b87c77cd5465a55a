package com.obdalio.disclaimer

import android.graphics.Rect
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import com.obdalio.startup.Shell
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

/** J52 disclaimers: the shell's disclaimer route shows the legal text the stand-in serves for its type, under its title. */
class DisclaimerDetailFragmentTest : BackendTest() {

    @Test
    fun `J52 the price disclaimer opens in the shell with its title and the served text`() {
        val koin = GlobalContext.get()
        val home = Shell.open()
        assertTrue(Screen.waitUntil { home.navController.currentDestination?.id == com.obdalio.legacy.ui.R.id.myJumbo_new })

        koin.get<DisclaimerNavigation>().navigateToDisclaimer(home, DisclaimerType.CONTENT_TYPE_PRICE_DISCLAIMER.disclaimerConfig)
        val title = home.getString(com.obdalio.libraries.l10n.R.string.screen_title_price_disclaimer)
        assertTrue(Screen.waitUntil { Screen.texts(home).let { title in it && it.any { text -> "Prijzen in de app kunnen afwijken" in text } } })
        // the text shows on screen, below the bar holding the title
        val (bar, text) = listOf(R.id.toolbar, R.id.tv_content).map { id -> Rect().also { Shell.view(home) { it.id == id }!!.getGlobalVisibleRect(it) } }
        assertTrue("$text under $bar", !text.isEmpty && text.top >= bar.bottom)
        Shell.shot(home, "j52-price-disclaimer")
    }
}
