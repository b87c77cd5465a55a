/*
 * Base of the holder chain, keeping one title TextView; since it is lateinit, reading it before
 * assignment throws.
 */
package com.obdalio.settings.ui.viewholder

import android.widget.TextView

open class SettingsItemViewHolder {
    lateinit var textTitle: TextView
}
