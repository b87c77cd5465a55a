/*
 * Feeds Braze-formatted data messages into the app's Firebase messaging service and follows them
 * through Robolectric's shadows. The first test checks that the posted notification carries the
 * push's title and text. The second turns off onboarding, sends a push with a uri, fires the
 * notification's content intent and replays each started activity by hand: Braze's trampoline,
 * then the deep-link entry, then the main shell, until the navigation arguments hold the promotion
 * id from the link.
 */
package com.obdalio.notification

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.braze.push.NotificationTrampolineActivity
import com.google.firebase.messaging.RemoteMessage
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.deeplink.DeeplinkEntryActivity
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import com.obdalio.view.NavigationHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push notifications: a Braze push received by the app's messaging service is shown as a notification; a tap opens its link. */
class JumboMessagingServiceTest : BackendTest() {

    @Test
    fun `a Braze push is shown as a notification with its title and text`() {
        // Built through Robolectric so the service's onCreate runs before it receives a message.
        val service = Robolectric.buildService(JumboMessagingService::class.java).create().get()
        val push = Bundle().apply {
            // The t and a values come back as the notification's title and text in the assertion
            // below.
            putString("_ab", "true")
            putString("t", "Nieuwe aanbiedingen")
            putString("a", "Bekijk de acties van deze week")
        }
        service.onMessageReceived(RemoteMessage(push))
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Posting may happen off the test thread, so this polls for up to five seconds.
        Screen.waitUntil(5_000) { shadowOf(manager).allNotifications.isNotEmpty() }
        val shown = shadowOf(manager).allNotifications.map { shadowOf(it).contentTitle?.toString() to shadowOf(it).contentText?.toString() }
        assertEquals(listOf("Nieuwe aanbiedingen" to "Bekijk de acties van deze week"), shown)
    }

    @Test
    fun `tapping a delivered push with a link opens that link in the app`() {
        // While onboarding is due the shell follows no other link, so it is switched off before
        // the link is opened.
        GlobalContext.get().get<JumboSharedPreferences>().shouldShowOnboarding = false
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(JumboMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("_ab", "true")
            putString("t", "Nieuwe aanbiedingen")
            putString("a", "Bekijk de acties van deze week")
            putString("uri", "https://www.shop.example/aanbiedingen/PR-1")
        }))
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertTrue(Screen.waitUntil(5_000) { shadowOf(manager).allNotifications.isNotEmpty() })

        // the tap goes through Braze's trampoline to its receiver, which opens the link
        shadowOf(manager).allNotifications.single().contentIntent.send()
        // Robolectric queues started activities instead of launching them, so each hop is taken
        // from the queue and built by hand.
        val trampoline = shadowOf(app).nextStartedActivity
        assertEquals(NotificationTrampolineActivity::class.java.name, trampoline?.component?.className)
        // Running its lifecycle lets the trampoline pass the tap on, which starts the link's
        // activity.
        Robolectric.buildActivity(NotificationTrampolineActivity::class.java, trampoline).setup()
        var link: Intent? = null
        // The intent is captured inside the poll because reading the queue removes the entry.
        assertTrue(Screen.waitUntil { shadowOf(app).nextStartedActivity?.also { link = it } != null })
        assertEquals(Uri.parse("https://www.shop.example/aanbiedingen/PR-1"), link!!.data)

        // the app opens it: the deep-link entry hands it to the shell, which shows that promotion
        assertEquals(DeeplinkEntryActivity::class.java.name, app.packageManager.resolveActivity(link!!, 0)?.activityInfo?.name)
        // The entry activity forwards to the shell; the forwarded intent is then built as the
        // shell.
        Robolectric.buildActivity(DeeplinkEntryActivity::class.java, link).setup()
        val home = Robolectric.buildActivity(NavigationHomeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // The id expected is the link's last path segment, carried into the destination's
        // arguments.
        assertTrue(Screen.waitUntil { home.navController.currentBackStackEntry?.arguments?.getString("promotionId") == "PR-1" })
        // The condition is never true, so this waits the full three seconds before the screenshot.
        Screen.waitUntil(3_000) { false }
        Screen.screenshot(home, java.io.File("target/screens/push-link.png"))
    }
}
