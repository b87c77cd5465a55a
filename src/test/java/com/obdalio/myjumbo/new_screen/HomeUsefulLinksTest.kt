package com.obdalio.myjumbo.new_screen

import com.obdalio.legacy.ui.R
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Member
import com.obdalio.startup.Screen
import com.obdalio.startup.Shell
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J18 the inbox link of the home's useful links. */
@Config(qualifiers = "w360dp-h2000dp") // a tall phone: the home's last block (useful links) is on screen
class HomeUsefulLinksTest : BackendTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun `J18 Berichten in the useful links opens the inbox, and without a folder configured there is no Folder link`() {
        val home = Member.openMemberHome()
        Screen.waitUntil { "Berichten" in Screen.texts(home) }
        assertFalse("Folder" in Screen.texts(home))
        Member.tap(home, "Berichten")
        assertTrue(Screen.waitUntil { home.navController.currentDestination?.id == R.id.nav_inbox_notification || home.navController.currentDestination?.parent?.id == R.id.nav_inbox_notification })
        Screen.pass(500)
        Shell.shot(home, "inbox")
        assertTrue(Screen.texts(home).toString(), "Berichten" in Screen.texts(home))
    }
}
