/*
 * Holds one campaign's stamp and card counts, with an optional image and modal.
 */
package com.obdalio.services.extras.data

data class StampsCampaignState(
    val campaignCode: String,
    val title: String,
    val collectedStamps: Int,
    val totalStamps: Int,
    val collectedCards: Int,
    val imageUrl: String?,
    val modalInfo: ModalInfo?
)
