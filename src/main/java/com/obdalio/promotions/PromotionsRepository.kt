/*
 * Wraps the promotions web service calls and turns each pending response into a CallResult with
 * awaitBodyResult, or with awaitNullableBodyResult for basket completion. Most methods take the
 * store id from the caller. Product paging and completion instead read the store id and order
 * dates from the injected providers at call time, so they use whatever values those providers hold
 * at that moment.
 */
package com.obdalio.promotions

import com.obdalio.base.core.providers.OrderDateProvider
import com.obdalio.base.core.providers.StoreIdProvider
import com.obdalio.network.core.CallResult
import com.obdalio.network.extensions.awaitBodyResult
import com.obdalio.network.extensions.awaitNullableBodyResult
import com.obdalio.promotions.data.Promotion
import com.obdalio.promotions.data.PromotionCompletionBasketItem
import com.obdalio.promotions.data.PromotionCompletionRequest
import com.obdalio.promotions.data.PromotionCompletionResponse
import com.obdalio.promotions.data.PromotionGroupResponse
import com.obdalio.promotions.data.PromotionOverview
import com.obdalio.promotions.data.PromotionProductsListResult
import com.obdalio.promotions.data.PromotionTabsResponse
import java.time.LocalDate

class PromotionsRepository (
    private val promotionsService: PromotionService,
    private val storeIdProvider: StoreIdProvider,
    private val orderDateProvider: OrderDateProvider
) {

    suspend fun getPromotionOverviewTabs(storeId: String, date: LocalDate? = null): CallResult<PromotionTabsResponse> = promotionsService.getPromotionOverviewTabs(storeId, date).awaitBodyResult()

    /**
     * The service takes sort before storeId, so the positional call below does not follow this
     * method's parameter order. Both are Strings, so a swap would still compile; keep the two
     * signatures aligned when changing either.
     */
    suspend fun getPromotionGroup(
        tabId: String,
        storeId: String,
        sort: String = "",
        direction: SortType = SortType.DATE,
        date: LocalDate? = null
    ): CallResult<PromotionGroupResponse> = promotionsService.getPromotionGroup(tabId, sort, storeId, direction, date).awaitBodyResult()

    suspend fun getPromotionsOverview(storeId: String): CallResult<PromotionOverview> =
        promotionsService.getPromotionOverview(storeId).awaitBodyResult()

    suspend fun getPromotion(id: String, storeId: String):
            CallResult<Promotion> = promotionsService.getPromotion(id, storeId).awaitBodyResult()

    /**
     * Pages through a promotion's products using count and offSet. The store id, reservation date
     * and cutoff date come from the providers on each call rather than from arguments.
     */
    suspend fun fetchPromotionProducts(
        promotionId: String,
        count: Int,
        offSet: Int
    ): CallResult<PromotionProductsListResult> = promotionsService.getPromotionProductsWithPagination(
        count = count,
        offSet = offSet,
        promotionId = promotionId,
        storeId = storeIdProvider.storeId,
        reservationDate = orderDateProvider.orderDateString,
        cutoffDate = orderDateProvider.cutoffDateString
    ).awaitBodyResult()

    /**
     * Wraps the basket items in a PromotionCompletionRequest body. The response is read with
     * awaitNullableBodyResult, so callers must handle a null value inside the result.
     */
    suspend fun fetchPromotionCompletion(
        promotionId: String,
        basketContents: List<PromotionCompletionBasketItem>
    ): CallResult<PromotionCompletionResponse?> = promotionsService.getPromotionCompletion(
        promotionId,
        PromotionCompletionRequest(basketContents),
        storeIdProvider.storeId
    ).awaitNullableBodyResult()
}
