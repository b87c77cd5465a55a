/*
 * Builds banner ad list items to weave into product search results at positions given by
 * WeavableAd. The factory keeps one StreaemAdsProvider and passes that same instance to every
 * BannerItemViewModel it creates. addAds and resetAds replace that provider's ads list. toWeavable
 * turns the search option and result into ad targeting data, sets the ad unit id, and pairs the
 * item with its position.
 */
package com.obdalio.product

import com.obdalio.ads.AdsCache
import com.obdalio.ads.BannerItemViewModel
import com.obdalio.ads.google.AdsAnalytics
import com.obdalio.ads.streaem.StreaemAdsProvider
import com.obdalio.ads.streaem.remote.model.StreaemAd
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.logger.RemoteLogger
import com.obdalio.base.weaving.Weavable
import com.obdalio.network.FeatureToggleRepository
import com.obdalio.product.extensions.topLevelCategoryFilter
import com.obdalio.services.product.data.ActiveFilter
import com.obdalio.services.product.data.ProductSearchResult
import com.obdalio.services.product.data.WeavableAd
import com.obdalio.services.product.filters.ProductSearchOption

class BannerItemViewModelFactory(
    private val customerId: String?,
    private val analytics: AdsAnalytics,
    private val adsCache: AdsCache,
    private val remoteLogger: RemoteLogger,
    private val featureToggleRepository: FeatureToggleRepository
) {
    /**
     * This single provider lives as long as the factory and is shared by every item it creates.
     */
    private val streaemAdProvider = StreaemAdsProvider()

    fun addAds(ads: List<StreaemAd>) {
        // A new list is built by appending, so ads already present stay and duplicates are kept.
        streaemAdProvider.ads = streaemAdProvider.ads + ads
    }

    fun resetAds() {
        streaemAdProvider.ads = emptyList()
    }

    fun toWeavable(productSearchOption: ProductSearchOption, productSearchResult: ProductSearchResult, weavable: WeavableAd): Weavable<ListItemViewModel> {
        return Weavable(
            weavable.position,
            BannerItemViewModel(
                createBaseAdConfiguration(productSearchOption, productSearchResult).copy(adId = weavable.adUnitIdAndroid),
                weavable.position,
                customerId,
                analytics,
                adsCache,
                streaemAdProvider,
                remoteLogger,
                featureToggleRepository.showSponsoredTag,
                featureToggleRepository.adDualphaseEnabled,
            )
        )
    }

    private fun createBaseAdConfiguration(responseOption: ProductSearchOption, result: ProductSearchResult): BannerItemViewModel.Configuration {
        // Titles of the active filters are used as extra subgroups.
        val rootGroupFromFilter = result.filters.data.filterIsInstance<ActiveFilter>().map { it.title }
        return BannerItemViewModel.Configuration(
            adId = "",
            productRootGroup = responseOption.productRootGroup ?: result.topLevelCategoryFilter(),
            productSubGroups = listOf(responseOption.productSubGroup).plus(rootGroupFromFilter).filterNotNull().distinct(),
            searchTerm = responseOption.searchQuery
        )
    }
}
