/*
 * Drives the options sheet of the user's own list page: renaming through a separate edit activity,
 * making the list public, choosing a label and deleting the list. A second test checks that the
 * chosen-labels view stops following a view model once it is bound to another. Robolectric only
 * records the activity an option starts, so the rename builds that activity by hand and hands its
 * result back to the home activity.
 */
package com.obdalio.sociallist

import android.view.View
import android.widget.EditText
import com.obdalio.sociallist.view.label.AllLabelsFragment
import com.obdalio.sociallist.view.label.LabelListView
import com.obdalio.sociallist.view.label.LabelListViewModel
import com.obdalio.sociallist.view.listdetail.ListDetailFragment
import com.obdalio.sociallist.view.listname.UpdateListActivity
import com.obdalio.sociallist.view.overview.MyListsOverviewFragment
import com.obdalio.startup.Member
import com.obdalio.startup.Screen
import com.obdalio.startup.Shell
import com.obdalio.startup.Taps
import com.obdalio.view.NavigationHomeActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A list of the user's own changed from its options: renamed, made public, labelled, deleted. */
class ListEditJobTest : ListsUserTest() {

    /** An option of the list page's options sheet, opened by the top bar's right icon. */
    private fun option(home: NavigationHomeActivity, option: String) {
        Member.tapTopRight(home)
        Taps.tap(home, option)
    }

    @Test
    fun `a list is renamed, made public, labelled and deleted from its options`() {
        val home = productsTab()
        Taps.tap(home, "Mijn lijstjes")
        Taps.tap(home, "Weekboodschappen")
        assertTrue(Screen.waitUntil { Taps.shown<ListDetailFragment>(home) != null })
        Taps.tap(home, "OK") // the tip on sharing lists

        option(home, "Lijstje bewerken")
        // The intent taken here serves twice: to build the edit activity and to return its result
        // to the home activity.
        val started = shadowOf(home).nextStartedActivityForResult
        assertEquals(UpdateListActivity::class.java.name, started.intent.component?.className)
        val controller = Robolectric.buildActivity(UpdateListActivity::class.java, started.intent).setup()
        val edit = controller.get()
        edit.findViewById<EditText>(R.id.tiet_name)!!.setText("Boodschappen")
        Screen.screenshot(edit, File("target/screens/j41-rename.png"))
        edit.findViewById<View>(R.id.bt_create_list)!!.performClick()
        assertTrue(Screen.waitUntil { edit.isFinishing })
        // Passes the edit screen's result code and data back to the home activity as the system
        // would; the list page is checked for the new name only after this.
        shadowOf(home).receiveResult(started.intent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        // Takes the edit activity through the rest of its lifecycle, so it does not stay alive
        // into the next steps.
        controller.pause().stop().destroy()
        shows(home, "Boodschappen")

        option(home, "Maak openbaar")
        shows(home, "Je lijstje is nu openbaar")

        option(home, "Labels wijzigen")
        assertTrue(Screen.waitUntil { Taps.shown<AllLabelsFragment>(home) != null })
        Taps.tap(home, "gezond")
        Screen.screenshot(home, File("target/screens/j41-labels.png"))
        Taps.tap(home, "Labels opslaan")
        // the labels screen closes once the server took the labels
        assertTrue(Screen.waitUntil { Taps.shown<ListDetailFragment>(home) != null })
        shows(home, "Boodschappen", "Openbaar lijstje")
        Screen.screenshot(home, File("target/screens/j41-edited.png"))

        option(home, "Lijstje verwijderen")
        // Confirms the deletion in the dialog that the delete option opens.
        Taps.tap(home, "VERWIJDEREN")
        assertTrue(Screen.waitUntil { Taps.shown<MyListsOverviewFragment>(home) != null })
        // the deleted list's page may still show while the overview comes in
        assertTrue(Screen.waitUntil { Screen.texts(home).let { "Verjaardag Tim" in it && "Boodschappen" !in it } })
    }

    @Test
    fun `chosen labels bound to other labels no longer follow the earlier ones`() {
        val home = productsTab()
        Taps.tap(home, "Mijn lijstjes")
        Taps.tap(home, "Verjaardag Tim")
        assertTrue(Screen.waitUntil { Taps.shown<ListDetailFragment>(home) != null })
        // The tip may not show for this list, so the test waits at most 3 seconds for its button
        // and goes on without it.
        if (Screen.waitUntil(3_000) { "OK" in Taps.texts() }) Taps.tap(home, "OK") // the tip on sharing lists
        option(home, "Labels wijzigen")
        assertTrue(Screen.waitUntil { Taps.shown<AllLabelsFragment>(home) != null })
        // The first LabelListView found in the window is taken as the view of the chosen labels.
        val chosen = Shell.view(home) { it is LabelListView } as LabelListView
        assertTrue(Screen.waitUntil { "feest" in Screen.texts(chosen) })
        // a list binds the view again to the labels now at its place
        chosen.setViewModel(LabelListViewModel())
        Taps.tap(home, "gezond")
        Screen.pass(300)
        // Once the view is bound to an empty view model, it must not show the label chosen through
        // its earlier binding.
        assertFalse(Screen.texts(chosen).toString(), "gezond" in Screen.texts(chosen))
    }
}
