package com.obdalio.myjumbo.profile

import android.view.View
import android.widget.EditText
import com.eldevex.jumboclient.R
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Member
import com.obdalio.startup.Screen
import com.obdalio.startup.Shell.view
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** J10 editing the contact person's details, from the home's profile icon, for the member anna@example.com. */
@Config(qualifiers = "w360dp-h1400dp") // a tall phone: the profile's sections are on screen
class EditContactInfoJobTest : BackendTest() {

    private val anna get() = backend.state.users.first { it.email == "anna@example.com" }

    @Test
    fun `J10 the pencil of Gegevens contactpersoon edits the name and phone, a wrong number is refused first`() {
        val home = Member.openMemberHome()
        Member.tapTopLeft(home)
        Member.tapBeside(home, "Gegevens contactpersoon")
        val phone = home.view<EditText>(R.id.input_phone_number)
        assertEquals("0612345678", phone.text.toString())
        val save = home.view<View>(R.id.register_name_button)

        phone.setText("12")
        save.performClick()
        assertTrue(home.view<View>(R.id.phone_number_error).isShown)
        Screen.screenshot(home, File("target/screens/edit-contact-info-wrong-phone.png"))
        Screen.pass(500)
        assertEquals("0612345678", (anna.profile["phoneNumber"] as Map<*, *>)["number"])

        home.view<EditText>(R.id.input_name).setText("Annemarie")
        phone.setText("0687654321")
        Screen.screenshot(home, File("target/screens/edit-contact-info.png"))
        save.performClick()
        assertTrue(Screen.waitUntil { anna.profile["firstName"] == "Annemarie" })
        assertEquals("0687654321", (anna.profile["phoneNumber"] as Map<*, *>)["number"])
        assertTrue(Screen.waitUntil { "Annemarie" in Screen.texts(home).joinToString() })
    }
}
