/*
 * Declares the suspend contract for ad data: lookups that return lists of ads by category with
 * subcategory, by search term or by placement, plus click, showing and viewability events keyed by
 * auction id.
 */
package com.obdalio.ads.streaem

import com.obdalio.ads.streaem.remote.model.StreaemAd
import java.time.Instant

interface StreaemAdsRepository {
    suspend fun getAdByCategory(category: String, subcategory: String): List<StreaemAd>

    suspend fun getAdBySearchTerm(searchTerm: String): List<StreaemAd>

    suspend fun sendAdClickEvent(auctionId: String)

    suspend fun sendAdShowingsEvent(auctionId: String, ranking: Int)

    suspend fun sendAdViewabilityEvent(
        auctionId: String,
        ranking: Int,
        viewable: Boolean,
        timestamp: Instant,
    )

    suspend fun getAdsByPlacement(placement: StreaemPlacement): List<StreaemAd>
}
