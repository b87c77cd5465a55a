/*
 * Adds a CheckableImageView box to the basic title-and-subtitle settings holder.
 */
package com.obdalio.settings.ui.viewholder

import com.eldevex.jumboclient.modules.ui.view.CheckableImageView

class CheckboxSettingsItemViewHolder : BasicSettingsItemViewHolder() {
    lateinit var box: CheckableImageView
}
