package com.obdalio.deeplink

import android.content.Intent
import android.net.Uri
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.more.error.GeneralErrorActivity
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import com.obdalio.startup.Shell
import com.obdalio.view.NavigationHomeActivity
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A list's web link (J57) as a browser hands it to the app, opened by a visitor who is not logged in. */
class ListLinkJobTest : BackendTest() {

    @Test
    fun `J57 the list link opens the list without an error screen`() {
        val app = RuntimeEnvironment.getApplication()
        GlobalContext.get().get<JumboSharedPreferences>().shouldShowOnboarding = false
        Robolectric.buildActivity(DeeplinkEntryActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/lijstjes/lijst.L-1002.html"))).setup()
        val home = Robolectric.buildActivity(NavigationHomeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Screen.texts(home).containsAll(listOf("Pastavond", "4 producten")) })
        Screen.pass(2_000)
        Shell.shot(home, "j57-list")
        generateSequence { shadowOf(app).nextStartedActivity }.forEach { assertNotEquals(GeneralErrorActivity::class.java.name, it.component?.className) }
    }
}
