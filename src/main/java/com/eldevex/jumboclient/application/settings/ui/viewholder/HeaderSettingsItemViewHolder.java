package com.eldevex.jumboclient.application.settings.ui.viewholder;

import android.widget.TextView;

/**
 *
 * View holder used to hold the views on a settings item a viewGroup used
 * for header settings item types.
 *
 */
public class HeaderSettingsItemViewHolder extends SettingsItemViewHolder {

    /**
     * Adds text next to the inherited title. Header holders carry no subtitle.
     */
    public TextView text;

}
