/*
 * Fetches a promotion group by combining a tab config's tab id, period id and activeOn date with
 * the current store id, always sorted by date.
 */
package com.obdalio.promotions.service

import com.obdalio.base.core.providers.StoreIdProvider
import com.obdalio.network.core.CallResult
import com.obdalio.promotions.PromotionsRepository
import com.obdalio.promotions.SortType
import com.obdalio.promotions.data.PromotionGroupResponse
import com.obdalio.promotions.tabs.PromotionTabConfig

class PromotionRepositoryProxy(
    private val repository: PromotionsRepository,
    private val storeIdProvider: StoreIdProvider
) {

    /**
     * The store id is read from the provider on each call, so a changed store applies to the next
     * request.
     */
    suspend fun getPromotions(config: PromotionTabConfig): CallResult<PromotionGroupResponse> =
        repository.getPromotionGroup(config.tabId, storeIdProvider.storeId, config.periodId, SortType.DATE, config.activeOn)
}
