package com.obdalio.contentpage.views

import com.obdalio.startup.BackendTest
import com.obdalio.startup.Member
import com.obdalio.startup.Screen
import com.obdalio.startup.Shell
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** CMS content pages: the content page screen shows the blocks of the page the stand-in serves. */
@Config(qualifiers = "w360dp-h1600dp") // a tall phone: the whole page, its product cells too, on screen
class ContentPageActivityTest : BackendTest() {

    @Test
    fun `the home picture Zo werkt bestellen opens that content page with its steps, products and recipe`() {
        val home = Shell.open() // logged out: the home's banner leads to how ordering works
        Member.tap(home, "Zo werkt bestellen")
        Member.nextScreen() // the app link goes through the deep-link entry to the shell,
        Member.nextScreen() // whose content-page link handler opens the page
        val page = Member.nextScreen()
        assertTrue(page is ContentPageActivity)
        val blocks = listOf("Zo werkt bestellen", "Vul je winkelwagen", "Kies een tijdvak", "Reken af en wij doen de rest",
            "Bananen", "Volle yoghurt", "Volkoren brood heel", "Spaghetti bolognese")
        assertTrue(Screen.texts(page).toString(), Screen.waitUntil { Screen.texts(page).containsAll(blocks) })
        Screen.screenshot(page, File("target/screens/content-page.png"))
    }
}
