/*
 * Reports banner ad events through two channels: Firebase analytics for click and impression
 * events, and the Streaem repository for auction-based click, showing and viewability events. The
 * Firebase methods build an AnalyticsEvent from one of two fixed event descriptors, labelled with
 * the banner id and carrying platform, banner and ad platform extras plus the caller's extras. The
 * suspend methods reach the repository only when an auction id is present, and must be called from
 * a coroutine.
 */
package com.obdalio.ads.google

import com.obdalio.ads.streaem.StreaemAdsRepository
import com.obdalio.base.firebase.AnalyticsEvent
import com.obdalio.base.firebase.BaseAnalyticsKey
import com.obdalio.base.firebase.EventBasicData
import com.obdalio.base.firebase.FirebaseAnalyticsAdapter
import com.obdalio.base.firebase.withAnalyticsExtra
import java.time.Instant

class AdsAnalytics(
    private val tracker: FirebaseAnalyticsAdapter,
    private val streaemRepository: StreaemAdsRepository,
) {
    /**
     * Built once and shared by every impression event; the click descriptor below differs only in
     * name and action.
     */
    private val impression = EventBasicData(
        name = AdsEventName.IMPRESSION,
        action = AdsEventAction.IMPRESSION,
        category = AdsEventCategory.MERCHANDISING,
    )

    private val click = EventBasicData(
        name = AdsEventName.CLICK,
        action = AdsEventAction.CLICK,
        category = AdsEventCategory.MERCHANDISING,
    )

    fun trackAdClick(position: Int, bannerId: String, extras: Map<String, String>, adPlatform: String) {
        tracker.trackEvent(
            AnalyticsEvent(
                eventBasic = click,
                eventLabel = bannerId,

                extend = {
                    withAnalyticsExtra(BaseAnalyticsKey.Values.PLATFORM, "app")

                    withAnalyticsExtra(OneTrustAnalyticsKey.BANNER_ID, bannerId)
                    withAnalyticsExtra(OneTrustAnalyticsKey.BANNER_POSITION, position.toString())
                    withAnalyticsExtra(BaseAnalyticsKey.Values.AD_PLATFORM, adPlatform)

                    extras.forEach {
                        // Caller extras are written after the fixed keys, so a duplicate key here
                        // is the last one written.
                        putString(it.key, it.value)
                    }
                },
            ),
        )
    }

    /**
     * A null auction id sends nothing, so no error comes back when no auction id is known.
     */
    suspend fun trackAdClick(auctionId: String?) {
        auctionId?.let { streaemRepository.sendAdClickEvent(auctionId) }
    }

    suspend fun trackAdShowing(auctionId: String?, ranking: Int?) {
        // A missing ranking is sent as 0.
        auctionId?.let { streaemRepository.sendAdShowingsEvent(auctionId, ranking ?: 0) }
    }

    /**
     * Unlike showings, ranking is required here; visibility and the caller's timestamp are passed
     * through unchanged.
     */
    suspend fun trackAdViewability(auctionId: String?, ranking: Int, isVisible: Boolean, timeStamp: Instant) {
        auctionId?.let { streaemRepository.sendAdViewabilityEvent(auctionId, ranking, isVisible, timeStamp) }
    }

    /**
     * Same extras as the Firebase click event, but sent under the impression descriptor.
     */
    fun trackImpression(position: Int, bannerId: String, extras: Map<String, String>, adPlatform: String) {
        tracker.trackEvent(
            AnalyticsEvent(
                eventBasic = impression,
                eventLabel = bannerId,

                extend = {
                    withAnalyticsExtra(BaseAnalyticsKey.Values.PLATFORM, "app")

                    withAnalyticsExtra(OneTrustAnalyticsKey.BANNER_ID, bannerId)
                    withAnalyticsExtra(OneTrustAnalyticsKey.BANNER_POSITION, position.toString())
                    withAnalyticsExtra(BaseAnalyticsKey.Values.AD_PLATFORM, adPlatform)

                    extras.forEach {
                        putString(it.key, it.value)
                    }
                },
            ),
        )
    }
}
