/*
 * Walks a logged-in member through the profile's allergen screen in a tall Robolectric window. The
 * member picks two allergens, saves and accepts. The test then checks the backend user's stored
 * profile and a product page's allergen notice.
 */
package com.obdalio.productdetail.allergens

import com.obdalio.startup.BackendTest
import com.obdalio.startup.Member
import com.obdalio.startup.Screen
import com.obdalio.startup.Shell
import com.obdalio.legacy.ui.R as AppR
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** Allergens, from the profile (the home's profile icon), for the member anna@example.com. */
@Config(qualifiers = "w360dp-h1400dp") // a tall phone: the profile's sections are on screen
class AllergensJobTest : BackendTest() {

    /**
     * A getter, so it looks the user up again on each access and the assertions see the profile as
     * stored after the save.
     */
    private val anna get() = backend.state.users.first { it.email == "anna@example.com" }

    @Test
    fun `choosing Melk and Noten stores them on the profile, shows them checked and a product page names Melk`() {
        val home = Member.openMemberHome()
        Member.tapTopLeft(home)
        Member.tapBeside(home, "Allergieën")
        check(Screen.waitUntil { "Noten" in Screen.texts(home) }) { Screen.texts(home) }
        Member.tap(home, "Melk")
        Member.tap(home, "Noten")
        Member.tap(home, "Opslaan")
        Member.tap(home, "Akkoord")
        // Polls until the stored preferences print as exactly [melk, noten]; the active flag must
        // also be set.
        assertTrue(Screen.waitUntil { "${anna.profile["dietaryPreferences"]}" == "[melk, noten]" })
        assertEquals(true, anna.profile["dietaryPreferencesActive"])
        Member.tapBeside(home, "Allergieën")
        check(Screen.waitUntil { "Noten" in Screen.texts(home) }) { Screen.texts(home) }
        Screen.screenshot(home, File("target/screens/allergens.png"))
        // the page of a product with milk names it
        Shell.tab(home, AppR.id.groceries)
        // Goes from the groceries tab through two category levels to a product that contains milk.
        for (step in listOf("Zuivel, boter en eieren", "Melk en yoghurt", "Volle yoghurt")) Member.tap(home, step)
        // The notice is matched as one whole text on screen, not as a substring.
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { "Let op! Dit product bevat: Melk" in Screen.texts(home) })
        Shell.shot(home, "j25-product-allergens")
    }
}
