/*
 * Basic row holder that adds an ImageView named spinner, lateinit until it is assigned.
 */
package com.obdalio.more.settings.ui.viewholder

import android.widget.ImageView

class SpinnerSettingsItemViewHolder : BasicSettingsItemViewHolder() {
    lateinit var spinner : ImageView
}
