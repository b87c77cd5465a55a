package com.obdalio.startup

import android.app.Activity
import android.content.SharedPreferences
import android.graphics.Rect
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.arch.core.internal.SafeIterableMap
import androidx.lifecycle.LiveData
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.services.basket.BasketRepository
import com.obdalio.services.basket.BasketRepositoryImpl
import com.obdalio.startup.Taps.find
import com.obdalio.view.NavigationHomeActivity
import java.io.File
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The shell as a customer who has seen onboarding opens it, and the taps such a customer makes on what it shows. */
object Shell {

    private var shell: ActivityController<NavigationHomeActivity>? = null

    /** Starts the app's shell as a device does, on its home tab. */
    fun open(): NavigationHomeActivity {
        GlobalContext.get().get<JumboSharedPreferences>().shouldShowOnboarding = false
        val controller = Robolectric.buildActivity(NavigationHomeActivity::class.java, NavigationHomeActivity.newIntent(RuntimeEnvironment.getApplication()))
        shell = controller
        val home = controller.setup().get()
        Screen.pass(1_000)
        return home
    }

    /** How many observers [data] has, active or not. */
    fun observers(data: LiveData<*>) =
        (LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }.get(data) as SafeIterableMap<*, *>).size()

    /** Observers of the basket's items: the app's own and one for each product row shown. */
    fun basketObservers() = observers(BasketRepositoryImpl::class.java.getDeclaredField("basketItems").apply { isAccessible = true }
        .get(GlobalContext.get().get<BasketRepository>()) as LiveData<*>)

    /** Closes the shell as the user leaves the app, before the app's process ends with the test. */
    fun close() {
        shell?.pause()?.stop()?.destroy()
        shell = null
    }

    /** The shell shown again when a screen it started closes: stopped under that screen, then restarted. */
    fun back() {
        shell?.pause()?.stop()
        Screen.pass(300)
        shell?.restart()?.start()?.resume()
        Screen.pass(300)
    }

    /**
     * Where the Remote Config stand-in takes its "fetched" values from: its settings preferences (SETTINGS_FILE). Its
     * singleton outlives the test that built it, with that test's preferences object, so that very object is used.
     */
    fun remoteConfigValues() = FirebaseRemoteConfig::class.java.getDeclaredField("settingsPrefs")
        .apply { isAccessible = true }.get(GlobalContext.get().get<FirebaseRemoteConfig>()) as SharedPreferences

    /** Runs [block] with [values] fetched and active; the stand-in outlives a test, so they are cleared after it. */
    fun withRemoteConfig(vararg values: Pair<String, String>, block: () -> Unit) {
        val config = GlobalContext.get().get<FirebaseRemoteConfig>()
        remoteConfigValues().edit().apply { values.forEach { (key, value) -> putString(key, value) } }.commit()
        config.fetchAndActivate()
        try {
            block()
        } finally {
            remoteConfigValues().edit().clear().commit()
            config.fetchAndActivate()
        }
    }

    /** Taps a tab of the bottom bar, as a finger does. */
    fun tab(home: NavigationHomeActivity, itemId: Int) {
        val bar = home.window.decorView.find { it is BottomNavigationView } as BottomNavigationView
        bar.findViewById<View>(itemId)!!.performClick()
        Screen.pass(300)
    }

    /** The roots a person sees: the activity's window and an open dialog or sheet above it. */
    private fun roots(activity: Activity) =
        listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView, activity.window.decorView)

    /** The shown view that [predicate] picks, on a dialog first. */
    fun view(activity: Activity, predicate: (View) -> Boolean): View? = roots(activity).firstNotNullOfOrNull { it.find(predicate) }

    /** The view [id] of this screen, once it is shown. */
    fun <T : View> Activity.view(id: Int): T {
        check(Screen.waitUntil { findViewById<View>(id)?.isShown == true }) { "no view ${resources.getResourceEntryName(id)}" }
        return findViewById(id)!!
    }

    /** Where this view is drawn on the screen. */
    fun View.box() = IntArray(2).also(::getLocationOnScreen).let { Rect(it[0], it[1], it[0] + width, it[1] + height) }

    fun shows(activity: Activity, text: String) = view(activity) { it is TextView && it.text?.toString() == text } != null

    /** Taps the shown text [text] where it takes a tap: on itself or on the row or button holding it. */
    fun tap(activity: Activity, text: String) {
        val label = view(activity) { it is TextView && it.text?.toString() == text }
            ?: error("'$text' not shown: ${Screen.texts(activity)}")
        val target = generateSequence(label) { it.parent as? View }.first { it.hasOnClickListeners() || it.isClickable }
        target.performClick()
        Screen.pass(300)
    }

    /** Taps the view [viewId] of the row or cell that shows [text], such as a product cell's plus. */
    fun tapIn(activity: Activity, text: String, viewId: Int) {
        val label = view(activity) { it is TextView && it.text?.toString() == text }
            ?: error("'$text' not shown: ${Screen.texts(activity)}")
        val target = generateSequence(label) { it.parent as? View }.firstNotNullOfOrNull { row -> row.find { it.id == viewId } }
            ?: error("no view $viewId beside '$text'")
        target.performClick()
        Screen.pass(300)
    }

    /** Taps the row of a list (ListView) that shows [text], as a finger does. */
    fun tapRow(activity: Activity, text: String) {
        check(Screen.waitUntil { shows(activity, text) }) { "'$text' not shown: ${Screen.texts(activity)}" }
        val label = view(activity) { it is TextView && it.text?.toString() == text }!!
        val row = generateSequence(label) { it.parent as? View }.first { it.parent is ListView }
        val list = row.parent as ListView
        val position = list.getPositionForView(row)
        list.performItemClick(row, position, list.getItemIdAtPosition(position))
        Screen.pass(1_000)
    }

    fun shot(activity: Activity, name: String) = Screen.screenshot(activity, File("target/screens/$name.png"))
}
