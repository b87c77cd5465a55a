/*
 * One ad tied to an auction; auctionId, ranking and creative stay mutable, other fields fixed.
 */
package com.obdalio.ads.streaem.remote.model

import com.obdalio.ads.Ad

data class StreaemAd(
    var auctionId: String,
    val advertiserId: String,
    val adgroupId: String,
    val campaignId: String,
    val position: Int,
    var ranking: Int,
    var creative: Creative,
) : Ad
