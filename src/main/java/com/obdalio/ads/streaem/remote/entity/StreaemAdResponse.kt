/*
 * Holds the list of display ads parsed from an ad response.
 */
package com.obdalio.ads.streaem.remote.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StreaemAdResponse(val displayAds: List<StreaemAdEntity>)
