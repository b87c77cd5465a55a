/*
 * Implements the ad repository contract with no effect: each lookup, whether by category, search
 * term or placement, returns an empty list, and each click, showing and viewability event returns
 * Unit without sending anything or using its arguments.
 */
package com.obdalio.ads.streaem

import com.obdalio.ads.streaem.remote.model.StreaemAd
import java.time.Instant

internal class DisabledStreaemAdsRepositoryImpl : StreaemAdsRepository {
    override suspend fun getAdByCategory(category: String, subcategory: String): List<StreaemAd> =
        emptyList()

    override suspend fun getAdBySearchTerm(searchTerm: String): List<StreaemAd> = emptyList()

    override suspend fun sendAdClickEvent(auctionId: String) = Unit

    override suspend fun sendAdShowingsEvent(auctionId: String, ranking: Int) = Unit

    override suspend fun sendAdViewabilityEvent(
        auctionId: String,
        ranking: Int,
        viewable: Boolean,
        timestamp: Instant,
    ) = Unit

    override suspend fun getAdsByPlacement(placement: StreaemPlacement): List<StreaemAd> =
        emptyList()
}
