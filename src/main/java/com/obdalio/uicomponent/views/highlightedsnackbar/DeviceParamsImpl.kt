package com.obdalio.uicomponent.views.highlightedsnackbar

import android.annotation.SuppressLint
import android.content.Context
import android.util.DisplayMetrics

/**
 * Device sizes from the display metrics of the activity's window.
 */
class DeviceParamsImpl(private val metrics: DisplayMetrics) : DeviceParams {

    /**
     * Read from the platform's status_bar_height dimension; 0 when the platform has none.
     */
    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    override fun getStatusBarHeight(context: Context): Int {
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
    }

    override fun deviceWidth(): Int = metrics.widthPixels

    override fun deviceHeight(): Int = metrics.heightPixels
}
