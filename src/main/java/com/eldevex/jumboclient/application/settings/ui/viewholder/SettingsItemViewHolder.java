package com.eldevex.jumboclient.application.settings.ui.viewholder;

import android.widget.TextView;

/**
 *
 * Base view holder type for the information show in a settings item view.
 *
 */
public class SettingsItemViewHolder {

    /**
     * The title view is shared by every settings row holder through this base class.
     */
    public TextView textTitle;

}
