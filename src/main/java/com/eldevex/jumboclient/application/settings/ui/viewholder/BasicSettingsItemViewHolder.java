package com.eldevex.jumboclient.application.settings.ui.viewholder;

import android.widget.TextView;

/**
 *
 * View holder used to hold the views on a settings item a viewGroup used
 * for basic settings item types.
 *
 */
public class BasicSettingsItemViewHolder extends SettingsItemViewHolder {

    /**
     * Adds a subtitle to the title. The checkbox, spinner and action holders build on this class.
     */
    public TextView textSubTitle;

}
