/*
 * Looks up the activity's root view group and finds the highlighted-area overlay beneath it by
 * tag.
 */
package com.obdalio.uicomponent.views.highlightedsnackbar

import android.app.Activity
import android.view.View
import android.view.ViewGroup

fun Activity.rootView(): ViewGroup? {
    return findViewById<View>(android.R.id.content)
        ?.let {
             // Climbs two parents above the content view.
             it.parent.parent as ViewGroup
        }
}

internal fun Activity.attachedHighlightedAreaView():
        HighlightedAreaWithSnackBarView? =
    rootView()?.findViewWithTag<View>("HighlightedAreaViewTag") as? HighlightedAreaWithSnackBarView
