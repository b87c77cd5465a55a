package com.eldevex.jumboclient.modules.ui.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterViewFlipper
import android.widget.BaseAdapter
import android.widget.RemoteViews
import android.widget.TextView
import com.eldevex.jumboclient.R
import com.obdalio.stubs.backend.s
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.deeplink.DeeplinkEntryActivity
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Member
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
 * The home-screen widgets. The product search widget: the provider the manifest registers sets up the widget's tap
 * when the system updates it, and the tap opens the app's product search deep link on a task of its own: the search.
 * The recipes widget, once updated, has the host bind its collection service, draws the backend's recipes, and a tap
 * on one opens that recipe in the app.
 */
class JumboProductSearchWidgetProviderTest : BackendTest() {

    private val app = RuntimeEnvironment.getApplication()

    /** The broadcast the widget's tap sends, once the provider has set it on the widget. */
    private fun tap(): PendingIntent? = PendingIntent.getBroadcast(app, 0,
        Intent(app, JumboProductSearchWidgetProvider::class.java).setAction(JumboProductSearchWidgetProvider.ACTION_CLICK),
        PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE)

    /**
     * The launcher places widget [id] of [provider] and the system updates it, through the provider the manifest
     * registers for that (placed first: Robolectric updates every provider). Returns the manifest's entry.
     */
    private fun place(provider: Class<*>, id: Int): ActivityInfo {
        val update = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.packageName)
        val entry = app.packageManager.queryBroadcastReceivers(update, PackageManager.GET_META_DATA)
            .single { it.activityInfo.name == provider.name }.activityInfo
        shadowOf(AppWidgetManager.getInstance(app)).bindAppWidgetId(id, ComponentName(app, entry.name))
        app.sendBroadcast(update.setComponent(ComponentName(app, entry.name)).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
        return entry
    }

    @Test
    fun `tapping the search widget opens the product search deep link`() {
        val provider = place(JumboProductSearchWidgetProvider::class.java, 1)
        assertTrue(provider.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER) != 0) // its widget description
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

    @Test
    fun `the recipes widget draws the recipes of the backend and a tap opens one in the app`() {
        place(JumboRecipesWidgetProvider::class.java, 2)
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        var flipper: AdapterViewFlipper? = null
        assertTrue(Screen.waitUntil { flipper = widgets.getViewFor(2)?.findViewById(R.id.recipes_flipper); flipper?.tag is PendingIntent })

        // the host binds the widget's collection service and shows the items its factory makes inside the flipper
        val factory = Robolectric.setupService(RecipesWidgetService::class.java)
            .onGetViewFactory(Intent(app, RecipesWidgetService::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 2))
        factory.onCreate()
        var loaded = false
        Thread { factory.onDataSetChanged(); loaded = true }.start()
        assertTrue(Screen.waitUntil(30_000) { loaded })
        val items = (0 until factory.count).map { factory.getViewAt(it).apply { addFlags(RemoteViews.FLAG_WIDGET_IS_COLLECTION_CHILD) }.apply(app, flipper) }
        val titles = items.map { it.findViewById<TextView>(R.id.recipe_widget_title)!!.text.toString() }
        assertEquals(backend.state.recipes.take(titles.size).map { it.s("name") }, titles)
        flipper!!.adapter = object : BaseAdapter() {
            override fun getCount() = items.size
            override fun getItem(position: Int) = items[position]
            override fun getItemId(position: Int) = position.toLong()
            override fun getView(position: Int, convertView: View?, parent: ViewGroup?) = items[position]
        }
        val widget = widgets.getViewFor(2)
        val px = app.resources.displayMetrics.density
        repeat(2) { // a layout pass shows the flipper's first item, the next one lays it out
            widget.measure(View.MeasureSpec.makeMeasureSpec((250 * px).toInt(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec((180 * px).toInt(), View.MeasureSpec.EXACTLY))
            widget.layout(0, 0, widget.measuredWidth, widget.measuredHeight)
            Screen.pass(100)
        }
        Screen.screenshot(widget, File("target/screens/j64-recipes-widget.png"))

        items[0].findViewById<View>(R.id.recipe_widget_title)!!.performClick()
        var link: Intent? = null
        assertTrue(Screen.waitUntil { link = shadowOf(app).nextStartedActivity; link != null })
        val id = backend.state.recipes[0].s("id")
        assertEquals(Uri.parse("groceryapp://www.shop.example/recipes?id=$id"), link!!.data)
        GlobalContext.get().get<JumboSharedPreferences>().shouldShowOnboarding = false
        Robolectric.buildActivity(com.eldevex.jumboclient.modules.ui.activity.deeplink.DeeplinkEntryActivity::class.java, link).setup()
        Robolectric.buildActivity(NavigationHomeActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val recipe = Member.nextScreen() // the shell opens the recipe with its back stack
        assertTrue(Screen.texts(recipe).toString(), Screen.waitUntil { titles[0] in Screen.texts(recipe) })
        Screen.screenshot(recipe, File("target/screens/j64-recipe.png"))
    }
}
