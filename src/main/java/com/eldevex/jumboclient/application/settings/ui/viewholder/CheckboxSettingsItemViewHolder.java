package com.eldevex.jumboclient.application.settings.ui.viewholder;

import com.eldevex.jumboclient.modules.ui.view.CheckableImageView;

/**
 *
 * View holder used to hold the views on a settings item a viewGroup used
 * for checkbox settings item types.
 *
 */
public class CheckboxSettingsItemViewHolder extends BasicSettingsItemViewHolder {

    /**
     * A checkable image view shown next to the inherited title and subtitle.
     */
    public CheckableImageView box;

}
