/*
 * Contract for a campaign click callback; of its three arguments, only the last String may be
 * null.
 */
package com.obdalio.myjumbo.new_screen.component.ui.actions

interface JumboSavingStampsComponentActions {
    val onCampaignClicked: (Boolean, String, String?) -> Unit
}
