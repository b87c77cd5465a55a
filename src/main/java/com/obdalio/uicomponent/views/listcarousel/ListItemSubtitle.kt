/*
 * Lets a carousel item supply subtitle text resolved from an Android Context.
 */
package com.obdalio.uicomponent.views.listcarousel

import android.content.Context

interface ListItemSubtitle {
    fun getSubtitle(context: Context): String
}
