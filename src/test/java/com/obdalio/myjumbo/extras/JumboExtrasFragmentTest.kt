package com.obdalio.myjumbo.extras

import androidx.fragment.app.FragmentActivity
import com.obdalio.services.extras.ExtrasRepository
import com.obdalio.services.extras.data.OptInStates
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import com.obdalio.startup.Shell
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import com.obdalio.deeplink.DeeplinkEntryActivity
import com.obdalio.startup.Member
import com.obdalio.view.NavigationHomeActivity
import java.io.File

/** The Extras loyalty card and saving stamps, for the logged-in seed user (anna@example.com). */
class JumboExtrasFragmentTest : BackendTest() {

    /** Runs [block] in a coroutine on the main thread, as the app's view models do, while the main looper keeps running. */
    private fun <T> onMain(block: suspend () -> T): T {
        var result: Result<T>? = null
        MainScope().launch { result = runCatching { block() } }
        check(Screen.waitUntil(30_000) { result != null }) { "timed out" }
        return result!!.getOrThrow()
    }

    @Test
    fun `the Extras card shows the member's name, card number and points, and the stamps saved`() {
        Member.logIn()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, JumboExtrasFragment()).commitNow()
        assertTrue(Screen.texts(activity).toString(), Screen.waitUntil { "2620000012346" in Screen.texts(activity) })
        val texts = Screen.texts(activity)
        assertTrue(texts.toString(), "Anna" in texts && texts.any { "120" in it })

        val stamps = onMain { GlobalContext.get().get<ExtrasRepository>().getActiveStampsStatus("C-1001") }
        assertEquals(OptInStates.OPTED_IN_ACTIVE_CAMPAIGNS, stamps.optInState)
        val campaign = stamps.campaigns!!.single()
        assertEquals(listOf("PANNEN2024", "6", "10", "0"), listOf(campaign.campaignCode, "${campaign.collectedStamps}", "${campaign.totalStamps}", "${campaign.collectedCards}"))
    }

    @Test
    fun `Bekijk on the home's stamps sheet opens the Extras card`() {
        Member.logIn()
        val home = Shell.open()
        Member.tap(home, "Bekijk") // the sheet of the new saving campaign, shown once
        val entry = Member.nextScreen() // the link is an app link: Android hands it to the deep-link entry
        assertTrue(entry is DeeplinkEntryActivity)
        val extras = Member.nextScreen()
        assertTrue(extras is NavigationHomeActivity)
        assertTrue(Screen.texts(extras).toString(), Screen.waitUntil { Screen.texts(extras).containsAll(listOf("Anna", "2620000012346")) })
        Screen.screenshot(extras, File("target/screens/extras-from-stamps.png"))
        assertEquals(com.obdalio.myjumbo.R.id.jumbo_extras_points, (extras as NavigationHomeActivity).navController.currentDestination?.id)
    }
}
