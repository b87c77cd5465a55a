/*
 * Hands out its ad list one at a time from the front, removing each ad it returns.
 */
package com.obdalio.ads.streaem

import com.obdalio.ads.streaem.remote.model.StreaemAd

class StreaemAdsProvider {

    var ads: List<StreaemAd> = emptyList()

    fun nextAd(): StreaemAd? = ads.firstOrNull()
        ?.also {
            ads = ads.drop(1)
        }

    fun hasNextAd(): Boolean = ads.isNotEmpty()
}
