/*
 * Edits the contact person's name and phone number through the profile form on the default screen
 * size and checks the backend's stored profile. The private save helper scrolls the enclosing
 * ScrollView to its end and dispatches a down and an up touch at the save button's drawn center,
 * so the tap is hit-tested through the window as a finger's would be. The test first saves an
 * invalid number, expecting the error view and an unchanged stored number, then saves valid values
 * and polls until both the backend and the screen show them.
 */
package com.obdalio.myjumbo.profile

import android.app.Activity
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ScrollView
import com.eldevex.jumboclient.R
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Member
import com.obdalio.startup.Screen
import com.obdalio.startup.Shell.box
import com.obdalio.startup.Shell.view
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Editing the contact person's details, from the home's profile icon, for the member anna@example.com, on the default (smallest normal) screen. */
class EditContactInfoJobTest : BackendTest() {

    /**
     * A getter, so each read finds the user in the backend's current state.
     */
    private val anna get() = backend.state.users.first { it.email == "anna@example.com" }

    /** Scrolls the form to Opslaan, as a thumb does, and puts a finger on it where it is drawn. */
    private fun tapSave(home: Activity, save: View) {
        (generateSequence(save.parent) { it.parent }.firstOrNull { it is ScrollView } as ScrollView?)?.run { scrollTo(0, getChildAt(0).height) }
        // Lets the scroll settle, because the box read next is where the button is drawn after
        // scrolling.
        Screen.pass(300)
        val box = save.box()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            // Both events use down time and event time 0 and no meta state; sent to the decor view
            // so the normal touch dispatch picks the target.
            home.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, box.exactCenterX(), box.exactCenterY(), 0))
        }
    }

    @Test
    fun `the pencil of Gegevens contactpersoon edits the name and phone, a wrong number is refused first`() {
        val home = Member.openMemberHome()
        Member.tapTopLeft(home)
        Member.tapBeside(home, "Gegevens contactpersoon")
        val phone = home.view<EditText>(R.id.input_phone_number)
        assertEquals("0612345678", phone.text.toString())
        val save = home.view<View>(R.id.register_name_button)

        phone.setText("12")
        tapSave(home, save)
        // The error view must actually be visible on screen, not merely present in the hierarchy.
        assertTrue(home.view<View>(R.id.phone_number_error).getGlobalVisibleRect(Rect()))
        Screen.screenshot(home, File("target/screens/edit-contact-info-wrong-phone.png"))
        // Gives any request from the refused save time to arrive, so the unchanged number checked
        // next means nothing was sent.
        Screen.pass(500)
        assertEquals("0612345678", (anna.profile["phoneNumber"] as Map<*, *>)["number"])

        home.view<EditText>(R.id.input_name).setText("Annemarie")
        phone.setText("0687654321")
        Screen.screenshot(home, File("target/screens/edit-contact-info.png"))
        tapSave(home, save)
        assertTrue(Screen.waitUntil { anna.profile["firstName"] == "Annemarie" })
        assertEquals("0687654321", (anna.profile["phoneNumber"] as Map<*, *>)["number"])
        assertTrue(Screen.waitUntil { "Annemarie" in Screen.texts(home).joinToString() })
    }
}
