package com.eldevex.jumboclient.modules.ui.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.deeplink.DeeplinkEntryActivity
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import com.obdalio.view.NavigationHomeActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J64, the product search widget on the home screen: the provider the manifest registers sets up the widget's tap
 * when the system updates it, and the tap opens the app's product search deep link on a task of its own: the search.
 */
class JumboProductSearchWidgetProviderTest : BackendTest() {

    private val app = RuntimeEnvironment.getApplication()

    /** The broadcast the widget's tap sends, once the provider has set it on the widget. */
    private fun tap(): PendingIntent? = PendingIntent.getBroadcast(app, 0,
        Intent(app, JumboProductSearchWidgetProvider::class.java).setAction(JumboProductSearchWidgetProvider.ACTION_CLICK),
        PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE)

    @Test
    fun `tapping the search widget opens the product search deep link`() {
        // the system updates the widget it placed, through the provider the manifest registers for that
        val update = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.packageName)
        val provider = app.packageManager.queryBroadcastReceivers(update, PackageManager.GET_META_DATA)
            .single { it.activityInfo.name == JumboProductSearchWidgetProvider::class.java.name }.activityInfo
        assertTrue(provider.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER) != 0) // its widget description
        app.sendBroadcast(update.setComponent(ComponentName(app, provider.name)).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(1)))
        assertTrue(Screen.waitUntil { tap() != null })

        tap()!!.send()

        var link: Intent? = null
        assertTrue(Screen.waitUntil { link = shadowOf(app).nextStartedActivity; link != null })
        assertEquals(Uri.parse("groceryapp://www.shop.example/zoeken"), link!!.data)
        assertTrue(link!!.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0 && link!!.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals(DeeplinkEntryActivity::class.java.name, app.packageManager.resolveActivity(link!!, 0)!!.activityInfo.name)

        // the link's activity hands it to the shell, which opens the product search
        GlobalContext.get().get<JumboSharedPreferences>().shouldShowOnboarding = false
        Robolectric.buildActivity(DeeplinkEntryActivity::class.java, link).setup()
        val shell = shadowOf(app).nextStartedActivity
        val home = Robolectric.buildActivity(NavigationHomeActivity::class.java, shell).setup().get()
        assertTrue(Screen.waitUntil { home.navController.currentDestination?.id == com.obdalio.legacy.ui.R.id.search })
        Screen.screenshot(home, File("target/screens/j64-search.png"))
    }
}
