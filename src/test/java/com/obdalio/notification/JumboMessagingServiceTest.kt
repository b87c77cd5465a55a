package com.obdalio.notification

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J56 push notifications: a Braze push received by the app's messaging service is shown as a notification. */
class JumboMessagingServiceTest : BackendTest() {

    @Test
    fun `J56 a Braze push is shown as a notification with its title and text`() {
        val service = Robolectric.buildService(JumboMessagingService::class.java).create().get()
        val push = Bundle().apply {
            putString("_ab", "true")
            putString("t", "Nieuwe aanbiedingen")
            putString("a", "Bekijk de acties van deze week")
        }
        service.onMessageReceived(RemoteMessage(push))
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        Screen.waitUntil(5_000) { shadowOf(manager).allNotifications.isNotEmpty() }
        val shown = shadowOf(manager).allNotifications.map { shadowOf(it).contentTitle?.toString() to shadowOf(it).contentText?.toString() }
        assertEquals(listOf("Nieuwe aanbiedingen" to "Bekijk de acties van deze week"), shown)
    }
}
