/*
 * Retrofit definition of the store navigator endpoints, with paths relative to the base URL given
 * when the service is created. Both methods return an unexecuted Call, which the repository runs
 * with awaitBodyResult.
 */
package com.obdalio.services.instorebakset

import com.obdalio.services.instorebakset.dto.InStoreBasketCategoryResult
import com.obdalio.services.instorebakset.dto.InStoreBasketRequest
import com.obdalio.services.instorebakset.dto.InStoreBasketRouteResult
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface InStoreBasketService {
    @POST("store-assortment-navigator/routes")
    fun getListSortedByStoreRoute(@Body inStoreBasket: InStoreBasketRequest, @Query("store_id") storeId: String): Call<InStoreBasketRouteResult>

    @GET("store-assortment-navigator/categories")
    fun getPlanoCategories(@Query("store_id") storeId: String): Call<InStoreBasketCategoryResult>
}
