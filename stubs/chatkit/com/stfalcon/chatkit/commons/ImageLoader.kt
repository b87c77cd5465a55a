// Stand-in for ChatKit's image loader hook (com.stfalcon.chatkit.commons.ImageLoader).
package com.stfalcon.chatkit.commons

import android.widget.ImageView

fun interface ImageLoader {
    fun loadImage(imageView: ImageView, url: String?, payload: Any?)
}
