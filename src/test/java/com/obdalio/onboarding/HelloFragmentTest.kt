package com.obdalio.onboarding

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import android.view.ViewGroup
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import com.obdalio.view.NavigationHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J04 first-run onboarding: the first start shows Hello with login, register and skip; skipping opens MyJumbo for good. J08: register opens registration. */
class HelloFragmentTest : BackendTest() {

    /** Taps the Compose element showing [text] (or its clickable parent), as a finger would. */
    private fun tap(activity: Activity, text: String) {
        fun roots(v: View): List<ViewRootForTest> = if (v is ViewRootForTest) listOf(v)
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
        fun find(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }) n else n.children.firstNotNullOfOrNull { find(it) }
        val node = roots(activity.window.decorView).firstNotNullOfOrNull { find(it.semanticsOwner.unmergedRootSemanticsNode) }
            ?: error("'$text' not shown: ${Screen.texts(activity)}")
        val clickable = generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        clickable.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun `the first start greets with Hello, and skipping it opens MyJumbo`() {
        val prefs = GlobalContext.get().get<JumboSharedPreferences>()
        assertTrue(prefs.shouldShowOnboarding)
        val home = Robolectric.buildActivity(NavigationHomeActivity::class.java, NavigationHomeActivity.newIntent(RuntimeEnvironment.getApplication()))
            .setup().get()
        assertTrue(Screen.waitUntil { Screen.texts(home).containsAll(listOf("Inloggen", "Account aanmaken", "Overslaan")) })

        // the buttons take a tap once the device has been up for half a second (their double-tap guard starts at 0)
        Screen.waitUntil { SystemClock.elapsedRealtime() > 1_000 }
        tap(home, "Overslaan")
        assertFalse(prefs.shouldShowOnboarding)
        val restarted = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(NavigationHomeActivity::class.java.name, restarted?.component?.className)
        assertTrue(restarted!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // the restarted shell opens on MyJumbo, not on Hello again
        val next = Robolectric.buildActivity(NavigationHomeActivity::class.java, restarted).setup().get()
        assertTrue(Screen.waitUntil { next.navController.currentDestination?.id == com.obdalio.legacy.ui.R.id.myJumbo_new })
    }

    @Test
    fun `Account aanmaken on Hello opens the registration's first step`() {
        val home = Robolectric.buildActivity(NavigationHomeActivity::class.java, NavigationHomeActivity.newIntent(RuntimeEnvironment.getApplication()))
            .setup().get()
        assertTrue(Screen.waitUntil { "Account aanmaken" in Screen.texts(home) })
        Screen.waitUntil { SystemClock.elapsedRealtime() > 1_000 }
        tap(home, "Account aanmaken")
        assertTrue(Screen.waitUntil { home.navController.currentDestination?.id == com.obdalio.onboarding.R.id.registrationFragment })
        // its first step asks the account type
        assertTrue(Screen.waitUntil { Screen.texts(home).containsAll(listOf("Particulier", "Zakelijk")) })
        Screen.screenshot(home, java.io.File("target/screens/registration.png"))
    }
}
