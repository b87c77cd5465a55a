/*
 * Adds a subtitle TextView to the title-only holder and is open so the action and checkbox holders
 * extend it.
 */
package com.obdalio.settings.ui.viewholder

import android.widget.TextView

open class BasicSettingsItemViewHolder : SettingsItemViewHolder() {
    lateinit var textSubTitle: TextView
}
