/*
 * Checks the discover and my-lists tabs and the label search, reached both from a popular label
 * and from a label on a list page. It also checks that a list row's image view stops following a
 * view model once it is bound to another. The class runs on a 411 by 891 dp screen set through
 * Robolectric's qualifiers, and takes its login and closing from ListsUserTest.
 */
package com.obdalio.sociallist

import com.obdalio.network.core.CallResult
import com.obdalio.services.account.AccountRepository
import com.obdalio.services.authentication.factory.AuthenticationFactory
import com.obdalio.sociallist.view.ListsMainTabFragment
import com.obdalio.sociallist.view.label.AllLabelsFragment
import com.obdalio.sociallist.view.searchlistsbylabel.SearchListsByLabelResultFragment
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import com.obdalio.startup.Taps
import com.obdalio.view.NavigationHomeActivity
import android.view.View
import android.view.ViewGroup
import com.obdalio.uicomponent.views.showcasethumbnail.ShowcaseThumbnailImageView
import com.obdalio.uicomponent.views.showcasethumbnail.ShowcaseThumbnailViewModel
import com.obdalio.uicomponent.views.showcasethumbnail.setViewModel
import org.junit.Assert.assertNotNull
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.obdalio.startup.Taps.find
import android.widget.EditText
import com.obdalio.sociallist.view.listdetail.ListDetailFragment
import com.obdalio.sociallist.view.listname.CreateListActivity
import com.obdalio.sociallist.view.mylists.ListsPerTypeFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config

/** The lists tabs and the label search, from the Producten tab. */
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
class SocialListsJobsTest : ListsUserTest() {

    @Test
    fun `the lists tabs show the popular lists and the user's own lists`() {
        val home = productsTab()
        Taps.tap(home, "Ontdek lijstjes")
        shows(home, "Lijstjes van de redactie", "Populaire lijstjes", "Pastavond") // each carousel under its heading
        Screen.screenshot(home, File("target/screens/j40-discover.png"))
        Taps.tap(home, "Mijn lijstjes")
        shows(home, "Weekboodschappen", "Verjaardag Tim", "Je volgt nog geen lijstjes.") // an empty carousel says so
        Screen.screenshot(home, File("target/screens/j40-my-lists.png"))
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun `a popular label opens the public lists that carry it, and so does a label on a list page`() {
        val home = productsTab()
        Taps.tap(home, "Ontdek lijstjes")
        // Tapping a label opens the results for that label; the wait below checks for the results
        // fragment, then for the lists that carry the label.
        Taps.tap(home, "weekmenu")
        assertTrue(Screen.waitUntil { Taps.shown<SearchListsByLabelResultFragment>(home) != null })
        shows(home, "weekmenu", "Pastavond", "Vega week")
        Screen.screenshot(home, File("target/screens/j44-label.png"))
        Taps.tap(home, "Vega week")
        shows(home, "Vijf dagen zonder vlees", "vegetarisch")
        Taps.tap(home, "OK") // the tip on following lists
        Screen.screenshot(home, File("target/screens/j44-list-labels.png"))
        Taps.tap(home, "vegetarisch")
        // Waits for the results fragment to be resumed, not only found, so the check passes on
        // results that are in front.
        assertTrue(Screen.waitUntil { Taps.shown<SearchListsByLabelResultFragment>(home)?.isResumed == true })
        shows(home, "vegetarisch", "Vega week")
    }

    /**
     * Depth-first search of the view tree: returns this view if it is a
     * ShowcaseThumbnailImageView, otherwise the first such view among its children in order, or
     * null when there is none.
     */
    private fun View.showcase(): ShowcaseThumbnailImageView? = this as? ShowcaseThumbnailImageView
        ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).showcase() } }

    @Test
    fun `a list row bound to another list no longer takes the images of the earlier one`() {
        val home = productsTab()
        Taps.tap(home, "Ontdek lijstjes")
        Taps.tap(home, "weekmenu")
        shows(home, "weekmenu", "Pastavond", "Vega week")
        // The first showcase image view in the window, which the test then binds to view models by
        // hand.
        val showcase = home.window.decorView.showcase()!!
        // the row bound to one list, then to the list now at its place, which has no images
        val earlier = ShowcaseThumbnailViewModel()
        showcase.setViewModel(earlier)
        showcase.setViewModel(ShowcaseThumbnailViewModel())
        // Images set on the earlier view model after the rebinding must not reach the view.
        earlier.productImagesData.value = listOf("file:///none.png")
        // the empty placeholder stays
        assertNotNull(showcase.binding.ivBackground.drawable)
    }
}
