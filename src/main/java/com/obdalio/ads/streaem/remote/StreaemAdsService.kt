/*
 * Retrofit interface for three GET endpoints that fetch display ads by placement, by category and
 * subcategory, or by search term. Each method returns a Call<StreaemAdResponse>, which the caller
 * must execute or enqueue. platform defaults to APP_MOBILE.
 */
package com.obdalio.ads.streaem.remote

import com.obdalio.ads.streaem.remote.entity.StreaemAdResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

internal interface StreaemAdsService {
    /**
     * Retrofit turns the positions list into one repeated positions query parameter for each
     * element. page defaults to 1.
     */
    @GET("/api/streaem-adapter/display-ads/placement")
    fun getAdByPlacement(
        @Query("page") pageID: Int = 1,
        @Query("positions") positions: List<Int>,
        @Query("platform") platform: String = "APP_MOBILE",
    ): Call<StreaemAdResponse>

    /**
     * Sends a single position under the same positions query name that the placement endpoint
     * uses.
     */
    @GET("/api/streaem-adapter/display-ads/categories")
    fun getAdByCategory(
        @Query("category") category: String,
        @Query("subcategory") subcategory: String,
        @Query("positions") position: Int,
        @Query("platform") platform: String = "APP_MOBILE"
    ): Call<StreaemAdResponse>

    @GET("/api/streaem-adapter/display-ads/searchterm")
    fun getAdBySearchTerm(
        @Query("searchterm") searchTerm: String,
        @Query("positions") position: Int,
        @Query("platform") platform: String = "APP_MOBILE"
    ): Call<StreaemAdResponse>
}
