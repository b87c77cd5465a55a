/*
 * Adds three lateinit views to the basic row holder: the action label, a divider and a chevron
 * icon. Each must be assigned before it is read.
 */
package com.obdalio.more.settings.ui.viewholder

import android.view.View
import android.widget.TextView

class ActionSettingsItemViewHolder : BasicSettingsItemViewHolder() {
    lateinit var actionText: TextView
    lateinit var actionDivider: View
    lateinit var iconChevron: View
}
