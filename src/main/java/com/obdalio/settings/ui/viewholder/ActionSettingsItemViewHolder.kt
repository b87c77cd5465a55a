/*
 * Adds a divider, action text and chevron view to the basic title-and-subtitle holder; each stays
 * unset until assigned.
 */
package com.obdalio.settings.ui.viewholder

import android.view.View
import android.widget.TextView

class ActionSettingsItemViewHolder : BasicSettingsItemViewHolder() {
    lateinit var actionDivider: View
    lateinit var actionText: TextView
    lateinit var iconChevron: View
}
