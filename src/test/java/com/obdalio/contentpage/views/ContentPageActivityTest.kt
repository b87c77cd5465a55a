package com.obdalio.contentpage.views

import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** J51 CMS content pages: the content page screen shows the blocks of the page the stand-in serves. */
class ContentPageActivityTest : BackendTest() {

    @Test
    fun `J51 a content page shows its title, its list and its texts`() {
        val intent = ContentPageActivity.newIntent(RuntimeEnvironment.getApplication(), "hoe-werkt-bestellen", "Bestellen")
        val page = Robolectric.buildActivity(ContentPageActivity::class.java, intent).setup().get()
        assertTrue(Screen.waitUntil { "Zo werkt bestellen" in Screen.texts(page) })
        assertTrue(Screen.texts(page).containsAll(listOf("Vul je winkelwagen", "Kies een tijdvak")))
    }
}
