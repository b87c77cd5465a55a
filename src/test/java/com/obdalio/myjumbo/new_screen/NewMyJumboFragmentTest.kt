package com.obdalio.myjumbo.new_screen

import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Member
import com.obdalio.startup.Screen
import com.obdalio.stubs.backend.o
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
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

    @Test
    fun `a member whitelisted as web app tester keeps that value out of the stored order frequency segment`() {
        backend.state.userByEmail("anna@example.com")!!.data.o("segments")!!["webapp_tester"] = "whitelist"
        Member.openMemberHome()
        Screen.pass(2000) // the home's web app cell asks for the tester segment
        // only a fetch of the order frequency segment stores it, and the home fetches none while segmentation is off
        assertNull(GlobalContext.get().get<AccountDao>().userOrderFrequencySegment)
    }
}
