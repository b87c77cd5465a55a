package com.obdalio.web

import android.net.Uri
import com.obdalio.base.deeplink.DeeplinkEngine
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import com.obdalio.startup.Shell
import com.obdalio.web.di.DeeplinkEngineQualifier
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

/**
 * The weekly folder in the in-app web view: the engine its web view asks (the InAppWeb one) opens promotion links
 * in the app, and leaves other links to the web view.
 */
class InAppWebDeeplinkTest : BackendTest() {

    @Test
    fun `a promotion link in the folder opens the promotion, a page link is left to the web view`() {
        val koin = GlobalContext.get()
        val home = Shell.open()
        assertTrue(Screen.waitUntil { home.navController.currentDestination?.id == com.obdalio.legacy.ui.R.id.myJumbo_new })

        val engine = koin.get<DeeplinkEngine>(DeeplinkEngineQualifier.InAppWeb)
        assertTrue(engine.execute(home, Uri.parse("https://folder.app.example/aanbiedingen/PR-2")))
        assertTrue(Screen.waitUntil { home.navController.currentBackStackEntry?.arguments?.getString("promotionId") == "PR-2" })

        assertFalse(engine.execute(home, Uri.parse("https://folder.app.example/folder/week-51/pagina-3")))
    }
}
