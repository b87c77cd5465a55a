package com.obdalio.deeplink

import android.content.Intent
import android.net.Uri
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import com.obdalio.startup.Shell
import com.obdalio.view.NavigationHomeActivity
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Links a host (a browser, a message) delivers (J57). */
class DeepLinkJobsTest : BackendTest() {

    private fun openLink(link: String): NavigationHomeActivity {
        val app = RuntimeEnvironment.getApplication()
        GlobalContext.get().get<JumboSharedPreferences>().shouldShowOnboarding = false
        Robolectric.buildActivity(DeeplinkEntryActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        return Robolectric.buildActivity(NavigationHomeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    @Test
    fun `J57 the list link opens the list`() {
        val home = openLink("https://www.shop.example/lijstjes/lijst.L-1002.html")
        Screen.pass(3_000)
        Shell.shot(home, "j57-list")
        println("TEXTS list " + Screen.texts(home) + " " + home.navController.currentDestination)
        var next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        while (next != null) { println("STARTED " + next); next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
    }
}
