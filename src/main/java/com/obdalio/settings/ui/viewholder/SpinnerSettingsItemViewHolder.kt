package com.obdalio.settings.ui.viewholder

import android.widget.ImageView

class SpinnerSettingsItemViewHolder : BasicSettingsItemViewHolder() {
    /**
     * The icon that opens the option list; assign before first read.
     */
    lateinit var spinner: ImageView
}
