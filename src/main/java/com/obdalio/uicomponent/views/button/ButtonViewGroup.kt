/*
 * A ConstraintLayout that pushes its enabled state down to every descendant view. The
 * android:enabled attribute is read in init but only applied in onFinishInflate, once the inflated
 * children exist. Later setEnabled calls repeat the same recursive walk.
 */
package com.obdalio.uicomponent.views.button

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.obdalio.uicomponent.R

class ButtonViewGroup @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    defStyle: Int = 0
): ConstraintLayout(context, attrs, defStyle) {

    var initEnabled = true

    init {
        val typedArray = context.obtainStyledAttributes(attrs,
            R.styleable.ButtonViewGroup
        )
        // Falls back to the view's current isEnabled when the attribute is absent.
        initEnabled = typedArray.getBoolean(R.styleable.ButtonViewGroup_android_enabled, isEnabled)
        typedArray.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        disableEnableControls(initEnabled, this)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        disableEnableControls(enabled, this)
    }

    private fun disableEnableControls(
        enable: Boolean,
        vg: ViewGroup
    ) {
        // Recurses into nested ViewGroups, so grandchildren get the same state as direct children.
        for (i in 0 until vg.childCount) {
            val child = vg.getChildAt(i)
            child.isEnabled = enable
            if (child is ViewGroup) {
                disableEnableControls(
                    enable,
                    child
                )
            }
        }
    }
}
