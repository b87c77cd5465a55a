package com.eldevex.jumboclient.application.settings.ui.viewholder;

import android.widget.ImageView;

/**
 *
 * Settings item view holder used to hold the views required for a spinner item.
 *
 */
public class SpinnerSettingsItemViewHolder extends BasicSettingsItemViewHolder {

    /**
     * An image view for the spinner, added to the basic title and subtitle.
     */
    public ImageView spinner;

}
