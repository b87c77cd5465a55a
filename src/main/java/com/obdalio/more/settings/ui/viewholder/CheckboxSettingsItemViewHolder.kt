/*
 * Basic row holder that adds a CheckableImageView box, lateinit until it is assigned.
 */
package com.obdalio.more.settings.ui.viewholder

import com.eldevex.jumboclient.modules.ui.view.CheckableImageView

class CheckboxSettingsItemViewHolder: BasicSettingsItemViewHolder() {
    lateinit var box : CheckableImageView

}
