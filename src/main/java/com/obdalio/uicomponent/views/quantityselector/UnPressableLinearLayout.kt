package com.obdalio.uicomponent.views.quantityselector

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Root of a product row that holds a quantity selector: pressing the row shows its own pressed
 * state, but does not hand it on to the children, so the selector's buttons don't light up with it.
 */
class UnPressableLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    override fun dispatchSetPressed(pressed: Boolean) {
        // The pressed state stays with this layout.
    }
}
