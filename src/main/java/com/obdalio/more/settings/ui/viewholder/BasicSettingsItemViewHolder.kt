/*
 * Adds a lateinit subtitle TextView to the holder that has only a title.
 */
package com.obdalio.more.settings.ui.viewholder

import android.widget.TextView

open class BasicSettingsItemViewHolder : SettingsItemViewHolder() {
    lateinit var textSubTitle: TextView
}
