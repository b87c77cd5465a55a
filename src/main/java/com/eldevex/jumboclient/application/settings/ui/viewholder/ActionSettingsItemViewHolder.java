package com.eldevex.jumboclient.application.settings.ui.viewholder;

import android.view.View;
import android.widget.TextView;

/**
 *
 * View holder used to hold the views on a settings item a viewGroup used
 * for action settings item types.
 *
 */
public class ActionSettingsItemViewHolder extends BasicSettingsItemViewHolder {

    /**
     * Adds an action label, a divider and a chevron to the basic title and subtitle.
     */
    public TextView actionText;
    public View actionDivider;
    public View iconChevron;

}
