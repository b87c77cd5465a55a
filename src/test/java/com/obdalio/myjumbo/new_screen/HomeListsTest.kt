package com.obdalio.myjumbo.new_screen

import com.obdalio.startup.BackendTest
import com.obdalio.startup.Member
import com.obdalio.startup.Screen
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** The logged-in home's "Jouw lijstjes" block: its heading over the member's lists. */
@Config(qualifiers = "w360dp-h1400dp") // a tall phone: the lists block is on screen
class HomeListsTest : BackendTest() {

    @Test
    fun `the member home titles Jouw lijstjes over the member lists`() {
        val home = Member.openMemberHome()
        val block = listOf("Jouw lijstjes", "Weekboodschappen", "Verjaardag Tim")
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Screen.texts(home).containsAll(block) })
        Screen.screenshot(home, File("target/screens/home-lists.png"))
    }
}
