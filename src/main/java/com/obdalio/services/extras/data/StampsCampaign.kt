package com.obdalio.services.extras.data

/**
 * An active saving-stamps campaign, known by its id.
 */
data class StampsCampaign(
    val id: String
)
