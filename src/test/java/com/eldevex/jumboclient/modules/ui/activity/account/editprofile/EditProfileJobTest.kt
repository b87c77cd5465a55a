package com.eldevex.jumboclient.modules.ui.activity.account.editprofile

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.eldevex.jumboclient.R
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Member
import com.obdalio.startup.Screen
import com.obdalio.startup.Shell
import com.obdalio.startup.Shell.view
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The older edit screens that Navigator starts from the profile, for the business user inkoop@bakkerij.example:
 * the pencils of Factuurgegevens and Bezorgadres open them with labelled fields, and a change is saved to the backend;
 * the profile shows the company's KvK number and limits.
 */
@Config(qualifiers = "w360dp-h2000dp") // a tall phone: the profile's sections are on screen
class EditProfileJobTest : BackendTest() {

    private val bram get() = backend.state.users.first { it.email == "inkoop@bakkerij.example" }

    /** Changes the field [field] of the screen the pencil beside [section] opens to [text], saves, and shows the screen's texts. */
    private fun edit(home: Activity, section: String, field: Int, was: String, text: String, save: Int, first: (Activity) -> Unit = {}): List<String> {
        Member.tapBeside(home, section)
        val screen = Member.nextScreen()
        first(screen)
        val input = screen.view<EditText>(field)
        assertEquals(was, input.text.toString())
        val texts = Screen.texts(screen)
        // the screen's title sits in its top bar, not on a line under it
        val title = screen.view<TextView>(R.id.toolbar_title)
        val (bar, words) = listOf(screen.view<View>(R.id.app_toolbar), title).map { v -> Rect().also { v.getGlobalVisibleRect(it) } }
        assertTrue("${title.text} $words in $bar", title.text.isNotBlank() && bar.contains(words))
        Screen.screenshot(screen, File("target/screens/j65-edit-$section.png"))
        input.setText(text)
        screen.view<View>(save).performClick()
        return texts
    }

    /** Looks up a new invoice address in the form the address pencil opens: postcode and house number first, street and city not yet. */
    private fun newInvoiceAddress(screen: Activity) {
        screen.view<View>(R.id.edit_address_button).performClick()
        val started = shadowOf(screen).nextStartedActivityForResult
        val form = Robolectric.buildActivity(EditProfileInvoiceAddressInputActivity::class.java, started.intent).setup().get()
        val texts = Screen.texts(form)
        assertTrue(texts.toString(), texts.containsAll(listOf("Factuuradres wijzigen", "Postcode", "5038EE", "Huisnummer", "45", "Toevoeging", "Adres opzoeken")) &&
            texts.none { it == "Spoorlaan" || it == "Tilburg" })
        Screen.screenshot(form, File("target/screens/j65-invoice-address.png"))
        form.view<EditText>(R.id.input_postal_code).setText("5612CD")
        form.view<EditText>(R.id.input_house_number).setText("3")
        Shell.tap(form, "Adres opzoeken")
        assertTrue(Screen.waitUntil { form.isFinishing })
        shadowOf(screen).receiveResult(started.intent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
    }

    @Test
    fun `the business user sees the KvK number and limits and changes the invoice address, e-mail and the delivery note from the profile`() {
        Member.logIn("inkoop@bakkerij.example")
        val home = Shell.open()
        check(Screen.waitUntil { "Bram" in Screen.texts(home).joinToString() }) { Screen.texts(home) }
        Member.tapTopLeft(home)
        // the company's KvK number, credit limit and spending limit
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Screen.texts(home).let { t -> "17012345" in t && t.any { "2.500,00" in it } && t.any { "1.000,00" in it } } })

        // a new invoice address keeps the invoice e-mail in the form
        val invoice = edit(home, "Factuurgegevens", R.id.input_email, "factuur@bakkerij.example", "boekhouding@bakkerij.example", R.id.register_b2b_invoice_next_button, ::newInvoiceAddress)
        assertTrue(invoice.toString(), invoice.containsAll(listOf("E-mailadres voor facturen", "Referentie", "Inkoop", "Factuuradres", "Opslaan")))
        assertTrue(Screen.waitUntil { (bram.profile["invoice"] as Map<*, *>).let { it["email"] == "boekhouding@bakkerij.example" && (it["address"] as Map<*, *>)["houseNumber"] == "3" } })
        // Back on the profile: the new invoice e-mail (not the login e-mail), the server's debtor number and credit limit kept.
        Shell.back()
        assertTrue(Screen.waitUntil { Screen.texts(home).let { t -> t.containsAll(listOf("boekhouding@bakkerij.example", "D-2001")) && t.any { "2.500,00" in it } } })
        Screen.screenshot(home, File("target/screens/j65-profile-invoice.png"))

        val delivery = edit(home, "Bezorgadres", R.id.delivery_instructions_input, "Achterom, bel aan bij de bakkerij", "Voordeur", R.id.save_b2b_delivery_address_register_button)
        assertTrue(delivery.toString(), delivery.containsAll(listOf("Bezorgadres", "Bezorginstructies", "Opslaan")))
        assertTrue(Screen.waitUntil { (bram.profile["delivery"] as Map<*, *>)["note"] == "Voordeur" })
    }
}
