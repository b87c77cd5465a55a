/*
 * Raises the window to full brightness while the owning lifecycle is resumed, then restores the
 * value read at construction when it pauses. The window is held weakly, so each step does nothing
 * once the window has been collected.
 */
package com.obdalio.uicomponent.lifecycleobservers

import android.view.Window
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import java.lang.ref.WeakReference

private const val MAX_BRIGHTNESS = 1f

private const val DEFAULT_BRIGHTNESS = 0.5f

class BrightnessLifecycleObserver(private val window: WeakReference<Window>) : LifecycleObserver {

    /**
     * Stays 0.5 only if the window is already gone at construction; otherwise it holds the
     * window's own value, which may be the negative no-override value that hands control back to
     * the system.
     */
    private var defaultScreenBrightness = DEFAULT_BRIGHTNESS

    init {
        window.get()?.let { window ->
            defaultScreenBrightness = window.attributes.screenBrightness
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun lightUp() = adjustScreenBrightness(MAX_BRIGHTNESS)

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun lightDown() = adjustScreenBrightness(defaultScreenBrightness)

    private fun adjustScreenBrightness(brightness: Float) {
        window.get()?.let { window ->
            window.attributes = window.attributes.apply {
                screenBrightness = brightness
            }
        }
    }
}
