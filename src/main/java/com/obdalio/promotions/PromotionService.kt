/*
 * Declares a Retrofit interface for the promotion endpoints: the overview, its tabs, a single
 * promotion, a promotion group, a completion request and a paged product list. Each method only
 * builds a Call, and no request is sent until the caller executes or enqueues it. Paths are
 * relative, so they resolve against the base URL of the Retrofit instance that creates this
 * service.
 */
package com.obdalio.promotions

import com.obdalio.promotions.data.Promotion
import com.obdalio.promotions.data.PromotionCompletionRequest
import com.obdalio.promotions.data.PromotionCompletionResponse
import com.obdalio.promotions.data.PromotionGroupResponse
import com.obdalio.promotions.data.PromotionOverview
import com.obdalio.promotions.data.PromotionProductsListResult
import com.obdalio.promotions.data.PromotionTabsResponse
import java.time.LocalDate
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PromotionService {

    /**
     * Called from Kotlin, the defaults fill in both arguments, so store_id and strategy_2023 are
     * always present in the query.
     */
    @GET("promotion-overview")
    fun getPromotionOverview(
        @Query("store_id") storeId: String = "",
        @Query("strategy_2023") strategy2023: Boolean = true
    ): Call<PromotionOverview>

    /**
     * Retrofit leaves out a null query value, so a null activeOn drops active_on from the URL; a
     * LocalDate that is not null is sent in its string form.
     */
    @GET("promotion-tabs")
    fun getPromotionOverviewTabs(
        @Query("store_id") storeId: String,
        @Query("active_on") activeOn: LocalDate? = null,
        @Query("strategy_2023") use2023Strategy: Boolean = true
    ): Call<PromotionTabsResponse>

    @GET("promotion/{id}")
    fun getPromotion(
        @Path("id") id: String,
        @Query("store_id") storeId: String
    ): Call<Promotion>

    /**
     * Both path segments are substituted into the URL, and sortedBy and activeOn become query
     * strings in the same way as in the methods above.
     */
    @GET("promotion-tabs/{id}/{runtimeId}")
    fun getPromotionGroup(
        @Path("id") promotionId: String,
        @Path("runtimeId") runtimeId: String = "",
        @Query("store_id") storeId: String,
        @Query("sorted_by") sortedBy: SortType = SortType.DATE,
        @Query("active_on") activeOn: LocalDate? = null,
        @Query("strategy_2023") use2023Strategy: Boolean = true
    ): Call<PromotionGroupResponse>

    /**
     * The request object is serialized as the POST body by the converter configured on Retrofit,
     * while the id goes in the path and the store in the query.
     */
    @POST("promotion-completion/{id}")
    fun getPromotionCompletion(
        @Path("id") promotionId: String,
        @Body request: PromotionCompletionRequest,
        @Query("store_id") storeId: String
    ): Call<PromotionCompletionResponse>

    /**
     * Count and offset are sent exactly as given, so the caller pages by moving offset; a null
     * reservationDate or cutoffDate is omitted from the query.
     */
    @GET("products")
    fun getPromotionProductsWithPagination(
        @Query("count") count: Int,
        @Query("offset") offSet: Int,
        @Query("promotionId") promotionId: String,
        @Query("store_id") storeId: String,
        @Query("reservationDate") reservationDate: String?,
        @Query("cutoffDate") cutoffDate: String?,
    ): Call<PromotionProductsListResult>
}
