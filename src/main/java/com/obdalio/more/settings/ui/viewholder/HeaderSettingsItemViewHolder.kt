/*
 * Header row holder that adds its own lateinit text view next to the inherited title.
 */
package com.obdalio.more.settings.ui.viewholder

import android.widget.TextView

class HeaderSettingsItemViewHolder : SettingsItemViewHolder() {

    lateinit var text: TextView

}
