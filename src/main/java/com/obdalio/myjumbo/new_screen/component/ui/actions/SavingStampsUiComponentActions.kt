package com.obdalio.myjumbo.new_screen.component.ui.actions

/**
 * This is the use action class for saving stamps component used inside app.
 */
data class SavingStampsUiComponentActions(
    override val onCampaignClicked: (Boolean, String, String?) -> Unit = { _, _, _ -> }
) : JumboSavingStampsComponentActions
