/*
 * An image view showing a down chevron that points down when collapsed (0 degrees) and is turned
 * upside down when expanded (180 degrees). Each constructor wraps the context in the DayNight
 * theme before setting the drawable. setCollapsed sets the rotation at once on its first call or
 * when called within 50 ms of the previous call, and otherwise animates it over 300 ms.
 */
package com.obdalio.uicomponent.views.collapse

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatImageView
import com.obdalio.libraries.resources.R

class CollapsibleChevron : AppCompatImageView {

    /**
     * Time of the last setCollapsed call in milliseconds; 0 means it was never called, so the
     * first update is always instant.
     */
    private var lastUpdate: Long = 0

    constructor(context: Context) : super(
        ContextThemeWrapper(
            context,
            R.style.Theme_Kompas_DayNight
        )
    ) {
        setImageResource(R.drawable.ic_old_chevron_down)
    }

    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(
        ContextThemeWrapper(
            context,
            R.style.Theme_Kompas_DayNight
        ), attrs
    ) {
        setImageResource(R.drawable.ic_old_chevron_down)
    }

    constructor(
        context: Context, attrs: AttributeSet,
        defStyle: Int
    ) : super(ContextThemeWrapper(context,
        R.style.Theme_Kompas_DayNight
    ), attrs, defStyle) {
        setImageResource(R.drawable.ic_old_chevron_down)
    }

    fun setCollapsed(isCollapsed: Boolean) {
        when {
            lastUpdate == 0L -> {
                rotation = if (isCollapsed) {
                    0f
                } else {
                    180f
                }
            }
            // Example: calls at t=1000 and t=1030 are 30 ms apart, under 50, so the second sets
            // the rotation at once instead of animating.
            System.currentTimeMillis() - lastUpdate < MIN_ANIMATION_THRESHOLD -> {
                rotation = if (isCollapsed) {
                    0f
                } else {
                    180f
                }
            }
            else -> {
                animate().rotation(
                    if (isCollapsed) {
                        0f
                    } else {
                        180f
                    }
                ).setDuration(300).start()
            }
        }
        lastUpdate = System.currentTimeMillis()
    }

    companion object {
        const val MIN_ANIMATION_THRESHOLD = 50L
    }
}
