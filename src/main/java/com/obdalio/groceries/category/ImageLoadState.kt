/*
 * Holds a nullable flag and drawable together as mutable image-load state.
 */
package com.obdalio.groceries.category

import android.graphics.drawable.Drawable

internal data class ImageLoadState(
    var state: Boolean? = null,
    var drawable: Drawable? = null
)
