/*
 * Runs account deletion end to end through the UI: opens the member home, reaches the profile from
 * the top-left icon, taps Account verwijderen and Doorgaan, types the password and confirms. It
 * then polls the backend until the user is gone and the local session has ended, waits two more
 * seconds, and requires exactly one toast whose custom view shows the confirmation text.
 */
package com.obdalio.myjumbo.profile.deleteaccount

import android.widget.TextView
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Member
import com.obdalio.startup.Screen
import com.obdalio.uicomponent.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Deleting the account, from the home's profile icon, for the member anna@example.com. */
@Config(qualifiers = "w360dp-h1400dp") // a tall phone: Account verwijderen, at the profile's end, is on screen
class DeleteAccountJobTest : BackendTest() {

    @Test
    fun `Account verwijderen, Doorgaan and the password delete the account, and one toast says so`() {
        val home = Member.openMemberHome()
        Member.tapTopLeft(home)
        check(Screen.waitUntil { "Gegevens contactpersoon" in Screen.texts(home) }) { Screen.texts(home) }
        Member.tap(home, "Account verwijderen")
        Member.tap(home, "Doorgaan")
        Member.type(home, "Welkom123")
        Screen.screenshot(home, File("target/screens/j12-confirm-deletion.png"))
        // Same label as the first tap, but here it is the confirm button of the password step.
        Member.tap(home, "Account verwijderen")
        assertTrue(Screen.waitUntil { backend.state.users.none { it.email == "anna@example.com" } })
        assertTrue(Screen.waitUntil { !GlobalContext.get().get<AccountDao>().isLoggedIn })
        // Waits past the deletion so a late second toast would still be caught by the count below.
        Screen.pass(2000)
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals("Je account is verwijderd.", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_toast)!!.text.toString())
    }
}
