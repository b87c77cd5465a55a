package com.obdalio.myjumbo.new_screen

import com.obdalio.startup.BackendTest
import com.obdalio.startup.Member
import com.obdalio.startup.Screen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The home screen "MyJumbo": for a logged-in member it shows the personalised content of the stand-in. */
@Config(qualifiers = "w360dp-h1400dp") // a tall phone: the home's last block (useful links) is on screen
class NewMyJumboFragmentTest : BackendTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun `a logged-in member's home greets them by name, offers a timeslot and shows their stamp savings`() {
        val home = Member.openMemberHome()
        val member = listOf("Anna", "Reserveer een tijdvak", "6 van 10 zegels gespaard")
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Screen.texts(home).containsAll(member) })
    }
}
