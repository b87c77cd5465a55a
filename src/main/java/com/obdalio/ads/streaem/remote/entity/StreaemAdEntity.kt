/*
 * Ad entry read from JSON, holding ids, a ranking, a position and a nested Creative; every field
 * is non-null.
 */
package com.obdalio.ads.streaem.remote.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StreaemAdEntity(
    var auctionId: String,
    var ranking: Int,
    val position: Int,
    var creative: Creative,
    val advertiserId: String,
    val adgroupId: String,
    val campaignId: String
)
