/*
 * Root view holder; its title view is lateinit and must be assigned before any read.
 */
package com.obdalio.more.settings.ui.viewholder

import android.widget.TextView

open class SettingsItemViewHolder {
    lateinit var textTitle : TextView
}
