/*
 * Tests the HelloSecondaryDeeplinkProcessor that the app registers in Koin, calling execute
 * directly with a context and a link. A true result means the processor took the link and
 * navigated; false means it left the link for the next processor. The getter looks the processor
 * up anew on each access.
 */
package com.obdalio.deeplink

import android.net.Uri
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import com.obdalio.startup.Shell
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment

/** The "hallo" link from the forgot-password mail opens Hello as a secondary flow; other links are passed on. */
class HelloSecondaryDeeplinkProcessorTest : BackendTest() {

    private val processor get() = GlobalContext.get().get<HelloSecondaryDeeplinkProcessor>()

    @Test
    fun `the hallo link with isPrimaryFlow=false opens Hello as a secondary flow`() {
        val home = Shell.open()
        assertTrue(processor.execute(home, Uri.parse("https://www.shop.example/hallo?isPrimaryFlow=false")))
        // The processor opens the hello destination in the shell's navigation, with isPrimaryFlow
        // false in its arguments.
        assertTrue(Screen.waitUntil { home.navController.currentDestination?.id == com.obdalio.legacy.ui.R.id.helloFragment })
        assertEquals(false, home.navController.currentBackStackEntry?.arguments?.getBoolean("isPrimaryFlow"))
    }

    @Test
    fun `the primary flow, other paths and other screens are left to the next processor`() {
        val home = Shell.open()
        assertFalse(processor.execute(home, Uri.parse("https://www.shop.example/hallo")))
        // Only the lowercase "false" value is taken; "TRUE" is passed on.
        assertFalse(processor.execute(home, Uri.parse("https://www.shop.example/hallo?isPrimaryFlow=TRUE")))
        assertFalse(processor.execute(home, Uri.parse("https://www.shop.example/registreren?isPrimaryFlow=false")))
        // The same link with the Application as context is passed on, so only the shell activity
        // gets it.
        assertFalse(processor.execute(RuntimeEnvironment.getApplication(), Uri.parse("https://www.shop.example/hallo?isPrimaryFlow=false")))
        // After these refusals the shell is still on the destination it opened on.
        assertEquals(com.obdalio.legacy.ui.R.id.myJumbo_new, home.navController.currentDestination?.id)
    }
}
