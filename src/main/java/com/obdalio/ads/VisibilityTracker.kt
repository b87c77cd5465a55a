package com.obdalio.ads

import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

fun Modifier.visibilityPercentage(
    treatOnStopAsInvisible: Boolean = true,
    callback: (Float) -> Unit
) = composed {
    if (treatOnStopAsInvisible) {
        val lifecycleOwner = LocalLifecycleOwner.current
        DisposableEffect(lifecycleOwner) {
            val lifecycleEventObserver = LifecycleEventObserver { _, event ->
                when (event) {
                    // Reports 0 on stop; the next positioning callback reports the real ratio
                    // again.
                    Lifecycle.Event.ON_STOP -> callback(0f)
                    else -> {
                    }
                }
            }
            lifecycleOwner.lifecycle.addObserver(lifecycleEventObserver)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(lifecycleEventObserver)
            }
        }
    }

    // The ratio is measured on the parent of the hosting view, so that parent must be a View or
    // the cast throws.
    val parentView = LocalView.current.parent as View
    onGloballyPositioned { coordinates ->
        callback(visibilityPercentage(parentView))
    }
}

private fun visibilityPercentage(view: View): Float {
    if (!view.isAttachedToWindow) {
        return 0f
    }

    val actualPosition = android.graphics.Rect()
    if (!view.getLocalVisibleRect(actualPosition)) {
        return 0f
    }

    val adDisplayArea = (view.height * view.width).toFloat()
    if (adDisplayArea == 0f) {
        return 0f
    }
    // Example: a 1080x1920 view showing 1080x960 gives 0.5.
    return (actualPosition.height() * actualPosition.width()) / adDisplayArea
}

/**
 * A composable to wrap any [content], that tracks its visibility on the screen.
 * [threshold] is the minimum visible ratio to consider the content visible. Should be a value between 0 and 1.
 * [onVisibilityChanged] will be called with `true` on appearance crossing the threshold,
 * or `false` on disappearance.
 * [treatOnStopAsInvisible] sets whether to also treat `ON_STOP` Lifecycle events as invisible events.
 * Set this to `false` if you show this Composable in a dialog or sheet that will appear on resume
 * after the containing Activity is ON_STOP.
 * [content] the content to display without any styling.
 */
@Composable
fun VisibilityTracker(
    threshold: Float = 1f,
    onVisibilityChanged: (isVisible: Boolean) -> Unit,
    treatOnStopAsInvisible: Boolean = true,
    content: @Composable () -> Unit,
) {
    // Zero width makes this rect empty, so the ratio stays 0 until the first layout pass reports
    // real bounds.
    var contentBounds: Rect by remember { mutableStateOf(Rect(-1f, -1f, -1f, -1f)) }
    var givenArea: Rect by remember { mutableStateOf(Rect.Zero) }
    var isStarted: Boolean by remember { mutableStateOf(false) }
    val visibleRatio by remember {
        derivedStateOf {
            // The empty-bounds check also keeps the division below from using a zero content area.
            if ((!treatOnStopAsInvisible || isStarted) && !contentBounds.isEmpty) {
                val intersection =
                    if (givenArea.isEmpty) 0f else givenArea.width * givenArea.height
                val contentArea = contentBounds.width * contentBounds.height
                // Example: content 100x200 (area 20000) clipped to 100x100 (area 10000) gives 0.5.
                intersection / contentArea
            } else 0f
        }
    }

    Box(
        modifier = Modifier.onGloballyPositioned { coordinates ->
            contentBounds = coordinates.toRect()
            // All rects use window coordinates, so intersecting with each ancestor yields the part
            // of the content its ancestors leave uncut.
            givenArea = contentBounds.run {
                var intersection: Rect = this
                var parent = coordinates
                // Clip to the bounds of every ancestor up to the root
                while (parent.parentLayoutCoordinates != null) {
                    parent = parent.parentLayoutCoordinates!!
                    intersection = intersection.intersect(parent.toRect())
                }
                intersection
            }
        },
    ) {
        content()
    }

    // Starting at 0 means no `false` event is sent before the content ever became visible, when
    // threshold is above 0.
    val lastVisibleRatio = remember { mutableFloatStateOf(0f) } // Avoid close events on init
    LaunchedEffect(visibleRatio) {
        val lastVisible = lastVisibleRatio.floatValue >= threshold
        val currentlyVisible = visibleRatio >= threshold
        // Fires only when the ratio crosses the threshold, not on every ratio change.
        if (lastVisible != currentlyVisible) {
            onVisibilityChanged(currentlyVisible)
        }
        // Stored after the comparison so the next run compares against this ratio.
        lastVisibleRatio.floatValue = visibleRatio
    }

    if (treatOnStopAsInvisible) {
        val lifecycleOwner = LocalLifecycleOwner.current
        DisposableEffect(lifecycleOwner) {
            val lifecycleEventObserver = LifecycleEventObserver { _, event ->
                when (event) {
                    // isStarted is read inside derivedStateOf, so lifecycle changes recompute
                    // visibleRatio.
                    Lifecycle.Event.ON_START -> isStarted = true
                    Lifecycle.Event.ON_STOP -> isStarted = false
                    else -> {
                    }
                }
            }
            lifecycleOwner.lifecycle.addObserver(lifecycleEventObserver)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(lifecycleEventObserver)
            }
        }
    }
}

private fun LayoutCoordinates.toRect(): Rect {
    val topLeft = positionInWindow()
    return Rect(
        left = topLeft.x,
        top = topLeft.y,
        right = topLeft.x + size.width,
        bottom = topLeft.y + size.height,
    )
}
