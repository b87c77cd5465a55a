package com.obdalio.startup

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** What a person sees of an activity under Robolectric: its shown texts (views and Compose), and a PNG of it. */
object Screen {

    /** Draws a frame first, as the screen does: lazy lists compose their items when they are drawn. */
    fun texts(activity: Activity): List<String> {
        draw(activity.window.decorView)
        shadowOf(Looper.getMainLooper()).idle()
        return texts(activity.window.decorView)
    }

    private fun draw(root: View): Bitmap =
        Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            .also { root.draw(Canvas(it)) }

    /** The texts shown in [view] and the views inside it, as [texts] reads them for an activity. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        // a Compose root shows its semantics texts and, as any view group, the views inside it
        else -> (view as? ViewRootForTest)?.let { texts(it.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty() +
            (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } }.orEmpty()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /** Runs the main looper, its clock moving on as time passes, and waits for background work such as network calls, until [done] holds. */
    fun waitUntil(timeoutMillis: Long = 20_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // the stand-in's state is read while its thread may change it: a read that meets a change is tried on the next pass
            if (try { done() } catch (e: java.util.ConcurrentModificationException) { false }) return true
            Thread.sleep(50)
        }
        return false
    }

    /** Lets [millis] pass as in [waitUntil], for work that leaves no state to wait for (such as activities it may start). */
    fun pass(millis: Long) {
        waitUntil(millis) { false }
    }

    fun screenshot(activity: Activity, file: File): File = screenshot(activity.window.decorView, file)

    /** A PNG of a window that is not the activity's own, such as a dialog's decor view. */
    fun screenshot(root: View, file: File): File {
        val bitmap = draw(root)
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
