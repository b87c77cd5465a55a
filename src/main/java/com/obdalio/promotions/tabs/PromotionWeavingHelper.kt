/*
 * Inserts ad banners into a list of promotion view models, placing each ad by a section number, a
 * grid row number or a raw index. weaveAds sorts the ads by position, resolves each one against
 * the list as it stands after earlier insertions, and inserts a BannerItemViewModel built through
 * Koin. All banners from one call share one StreaemAdsProvider filled with the given Streaem ads.
 */
package com.obdalio.promotions.tabs

import com.obdalio.ads.BannerItemViewModel
import com.obdalio.ads.streaem.StreaemAdsProvider
import com.obdalio.ads.streaem.remote.model.StreaemAd
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.weaving.Weavable
import com.obdalio.network.FeatureToggleRepository
import com.obdalio.services.product.data.WeavableAd
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

object PromotionWeavingHelper : KoinComponent {
    private const val POSITION_TYPE_ROW = "row"
    private const val POSITION_TYPE_SECTION = "section"

    private val featureToggleRepository: FeatureToggleRepository by inject()

    /**
     * Returns the index just before which the zero-based section starts; each banner and each
     * PromotionListItemViewModel other than Group, PromotionCarouselItem and Item counts as a
     * section start.
     */
    fun List<ListItemViewModel>.resolveSectionPosition(section: Int): Int {
        if (section < 0) return -1

        var remainingSections = section
        forEachIndexed { index, item ->
            if (item is BannerItemViewModel) {
                remainingSections--
            } else if (
                item is PromotionListItemViewModel &&
                item !is PromotionListItemViewModel.Group &&
                item !is PromotionListItemViewModel.PromotionCarouselItem &&
                item !is PromotionListItemViewModel.Item
            ) {
                remainingSections--
            }

            // This goes negative at the (section + 1)th counted item, so section 1 with counted
            // items at indices 2 and 5 returns 5.
            if (remainingSections < 0) {
                return index
            }
        }

        // With exactly section counted items the slot is after the last item; with fewer, -1 means
        // no place.
        return if (remainingSections == 0) size else -1
    }

    fun List<ListItemViewModel>.resolveRowPosition(row: Int): Int {
        if (row < 0) return -1

        // Two grid columns per row
        val columnIndex = row * 2
        // An Item fills one column and any other counted view model fills both, so row 1 (column
        // 2) after two Items resolves to the next counted item.
        var gridSpan = 0
        forEachIndexed { index, item ->
            // Count only those items that are not aware of the column number
            if (
                item is PromotionListItemViewModel &&
                item !is PromotionListItemViewModel.Group &&
                item !is PromotionListItemViewModel.PromotionCarouselItem
            ) {
                if (gridSpan >= columnIndex) {
                    return index
                }
                gridSpan += if (item is PromotionListItemViewModel.Item) 1 else 2
            }
        }

        // Reached only when no counted item starts at or past the column; row 0 on a list with no
        // counted items gives size.
        return if (gridSpan >= columnIndex) size else -1
    }

    fun List<ListItemViewModel>.resolvePosition(ad: WeavableAd): Int {
        // Section and row positions are one-based in the ad; any other type keeps its position as
        // a raw list index.
        val position = ad.position - 1
        return when (ad.type) {
            POSITION_TYPE_SECTION -> this.resolveSectionPosition(position)
            POSITION_TYPE_ROW -> this.resolveRowPosition(position)
            else -> ad.position
        }
    }

    fun WeavableAd.toWeavable(
        configuration: BannerItemViewModel.Configuration,
        position: Int,
        streaemAdsProvider: StreaemAdsProvider,
    ): Weavable<ListItemViewModel> = Weavable(
        position,
        get<BannerItemViewModel> {
            parametersOf(
                configuration.copy(adId = adUnitIdAndroid),
                position,
                streaemAdsProvider,
            )
        }
    )

    fun List<ListItemViewModel>.weaveAds(
        ads: List<WeavableAd>,
        streaemAds: List<StreaemAd>,
    ): List<ListItemViewModel> {
        // Returns the receiver itself, not a copy, when ads are off or none are given.
        if (!featureToggleRepository.areAdsEnabled || ads.isEmpty()) return this

        val streaemAdsProvider = StreaemAdsProvider()
        streaemAdsProvider.ads += streaemAds
        // The empty adId is replaced for each ad by toWeavable.
        val configuration = BannerItemViewModel.Configuration(adId = "")
        val mutableList = this.toMutableList()

        // Being lazy, each ad's position is resolved only after the previous banner was inserted,
        // so earlier banners count as sections for later ones.
        ads
            .asSequence() // WARN: Important, it's a sequence
            .sortedBy { it.position }
            .map { it.toWeavable(configuration, mutableList.resolvePosition(it), streaemAdsProvider) }
            .forEach { weavable ->
                if (weavable.position > -1 && weavable.position <= mutableList.size) {
                    mutableList.add(weavable.position, weavable.data)
                }
            }

        return mutableList
    }
}
