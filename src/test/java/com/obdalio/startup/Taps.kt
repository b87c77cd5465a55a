package com.obdalio.startup

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.obdalio.view.NavigationHomeActivity

/** A user's taps under Robolectric: the shell opened as after onboarding, a shown text tapped (views or Compose). */
object Taps {

    /** The shell, opened as after onboarding, with the saving-stamps sheet closed. Call [Shell.close] when the test ends. */
    fun home(): NavigationHomeActivity = Shell.open().also {
        closeStampsSheet(it)
        // the consent banner of a first start
        if ("Alles accepteren" in texts()) tap(it, "Alles accepteren")
    }

    fun View.find(predicate: (View) -> Boolean): View? = if (isShown && predicate(this)) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(predicate) } }

    /** The fragments of [activity] the user can see, nested ones included. */
    inline fun <reified T : Fragment> shown(activity: FragmentActivity): T? =
        activity.supportFragmentManager.all().filterIsInstance<T>().firstOrNull { it.isResumed && it.view?.isShown == true }

    fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    /** The windows on screen, the topmost (a dialog, a bottom sheet) first. */
    fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        return views.filter { it.isShown }.reversed()
    }

    /** The texts shown in all windows, dialogs and bottom sheets included (as [Screen.texts] for one activity). */
    fun texts(): List<String> = windows().flatMap { Screen.texts(it) }

    /** Waits until [text] is shown in any window, then taps the view or Compose element that holds it. */
    fun tap(activity: Activity, text: String) {
        check(Screen.waitUntil { Screen.texts(activity); texts().contains(text) }) { "'$text' not shown: ${texts()}" }
        val view = windows().firstNotNullOfOrNull { w -> w.find { it is TextView && it.text?.toString() == text } }
        if (view != null) {
            generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() || it.isClickable }.performClick()
        } else {
            val node = roots(activity).firstNotNullOf { find(it.semanticsOwner.unmergedRootSemanticsNode, text) }
            generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.click()
        }
        Screen.pass(300)
    }

    /** Closes the saving-stamps sheet the home shows a logged-in user until it is closed once, by its close button. */
    fun closeStampsSheet(activity: Activity) {
        val title = "Spaar voor pannen"
        // the home's own content first (its search bar), then the sheet over it
        Screen.waitUntil(10_000) { Screen.texts(activity).contains("Zoeken") }
        if (!Screen.waitUntil(5_000) { Screen.texts(activity).contains(title) }) return
        Screen.pass(500)
        fun size(n: SemanticsNode): Int = 1 + n.children.sumOf { size(it) }
        // the sheet is a small Compose root of its own; the home may show the campaign too
        val sheet = roots(activity).map { it.semanticsOwner.unmergedRootSemanticsNode }.filter { find(it, title) != null }
            .minByOrNull { size(it) }!!
        if (size(sheet) > 40) return
        fun buttons(n: SemanticsNode): List<SemanticsNode> =
            listOfNotNull(n.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null }) + n.children.flatMap { buttons(it) }
        val shown = Screen.texts(activity).count { it == title }
        buttons(sheet).first().click()
        Screen.waitUntil { Screen.texts(activity).count { it == title } < shown }
    }

    /**
     * Taps the [index]th tappable element without a text of its own (an icon: back, favourite, a rating star) of the
     * Compose screen that shows [text], counted in reading order.
     */
    fun tapIcon(activity: Activity, text: String, index: Int) {
        check(Screen.waitUntil { Screen.texts(activity); texts().contains(text) }) { "'$text' not shown: ${texts()}" }
        val node = roots(activity).firstNotNullOf { find(it.semanticsOwner.unmergedRootSemanticsNode, text) }
        fun hasText(n: SemanticsNode): Boolean = n.config.getOrNull(SemanticsProperties.Text) != null || n.children.any { hasText(it) }
        fun icons(n: SemanticsNode): List<SemanticsNode> =
            listOfNotNull(n.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null && !hasText(it) }) + n.children.flatMap { icons(it) }
        // elements not laid out (of a page not shown) have no size
        icons(generateSequence(node) { it.parent }.last()).filter { it.size.width > 0 }[index].click()
        Screen.pass(300)
    }

    private fun SemanticsNode.click() {
        config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun roots(activity: Activity): List<ViewRootForTest> {
        fun roots(v: View): List<ViewRootForTest> = if (v is ViewRootForTest) listOf(v)
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
        return windows().flatMap { roots(it) }
    }

    private fun find(n: SemanticsNode, text: String): SemanticsNode? =
        if (n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }) n else n.children.firstNotNullOfOrNull { find(it, text) }
}
