/*
 * Copies a StreaemAdEntity field by field into StreaemAd; only creative needs its own mapToModel
 * conversion.
 */
package com.obdalio.ads.streaem.remote.model

import com.obdalio.ads.streaem.remote.entity.StreaemAdEntity

fun StreaemAdEntity.mapToModel() = StreaemAd(
    auctionId = auctionId,
    advertiserId = advertiserId,
    adgroupId = adgroupId,
    campaignId = campaignId,
    position = position,
    ranking = ranking,
    creative = creative.mapToModel()
)
