package com.obdalio.sociallist

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.obdalio.sociallist.view.listdetail.ListDetailFragment
import com.obdalio.sociallist.view.listname.CreateListActivity
import com.obdalio.sociallist.view.mylists.ListsPerTypeFragment
import com.obdalio.startup.Screen
import com.obdalio.startup.Taps
import com.obdalio.startup.Taps.find
import com.obdalio.view.NavigationHomeActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Lists created on the my-lists tab of the Producten tab. Each test class runs in a process of its own. */
class ListCreationJobTest : ListsUserTest() {

    /** Fills in the create screen that the my-lists tab's button opens, and taps its button. */
    private fun create(home: NavigationHomeActivity, name: String) {
        Taps.tap(home, "Nieuw lijstje")
        val started = shadowOf(home).nextStartedActivityForResult
        assertEquals(CreateListActivity::class.java.name, started.intent.component?.className)
        val controller = Robolectric.buildActivity(CreateListActivity::class.java, started.intent).setup()
        val create = controller.get()
        create.findViewById<EditText>(R.id.tiet_name)!!.setText(name)
        Screen.pass(300)
        Screen.screenshot(create, File("target/screens/j41-create.png"))
        create.findViewById<View>(R.id.bt_create_list)!!.performClick()
        assertTrue(Screen.waitUntil { create.isFinishing })
        shadowOf(home).receiveResult(started.intent, shadowOf(create).resultCode, shadowOf(create).resultIntent)
        controller.pause().stop().destroy()
    }

    /** Creates a list; the new list's page opens. */
    private fun createList(home: NavigationHomeActivity, name: String) {
        create(home, name)
        assertTrue(Screen.waitUntil { Taps.shown<ListDetailFragment>(home) != null })
        shows(home, name)
    }

    @Test
    fun `lists created on the my-lists tab open and show among all the user's lists`() {
        val home = productsTab()
        Taps.tap(home, "Mijn lijstjes")
        createList(home, "Kerstdiner")
        Screen.screenshot(home, File("target/screens/j41-detail.png"))
        home.onBackPressedDispatcher.onBackPressed()
        createList(home, "Oud en nieuw")
        home.onBackPressedDispatcher.onBackPressed()
        // a name of spaces only is not empty, so the screen sends it; the server refuses it and the tab says so
        create(home, "   ")
        assertTrue(Screen.waitUntil { "Aanmaken mislukt" in Taps.texts() })
        Taps.tap(home, "OK")
        Taps.tap(home, "Bekijk alle lijstjes")
        assertTrue(Screen.waitUntil { Taps.shown<ListsPerTypeFragment>(home) != null })
        shows(home, "Weekboodschappen", "Verjaardag Tim", "Kerstdiner")
        Screen.screenshot(home, File("target/screens/j41-all-lists.png"))
        (home.window.decorView.find { it.id == R.id.rv_my_lists } as RecyclerView).scrollToPosition(3)
        shows(home, "Oud en nieuw")
    }
}
