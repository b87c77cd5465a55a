package com.obdalio.settings.ui.viewholder

import android.widget.TextView

/**
 * Header rows only show their title in [text]; textTitle is never assigned for them.
 */
class HeaderSettingsItemViewHolder : SettingsItemViewHolder() {
    lateinit var text: TextView
}
