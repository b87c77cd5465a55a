/*
 * Supplies screen dimensions and status bar height for positioning calculations.
 */
package com.obdalio.uicomponent.views.highlightedsnackbar

import android.content.Context

interface DeviceParams {
    fun getStatusBarHeight(context: Context): Int

    fun deviceWidth(): Int

    fun deviceHeight(): Int
}
