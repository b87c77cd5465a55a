/*
 * Retrofit endpoints for the basket: fetch, replace and delete the basket of a store, plus read
 * the spending limit. Each returns a Call that the caller must execute or enqueue.
 */
package com.obdalio.services.basket

import com.obdalio.services.basket.dto.BasketRequest
import com.obdalio.services.basket.dto.BasketResult
import com.obdalio.services.basket.dto.SpendingLimitResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

interface BasketService {
    /**
     * calculateTotals defaults to true, while storeId has no default and must always be given.
     */
    @GET("basket")
    fun getBasket(@Query("calculateTotals") calculateTotals: Boolean = true, @Query("store_id") storeId: String): Call<BasketResult>

    @PUT("basket")
    fun updateBasket(@Body basket: BasketRequest?, @Query("store_id") storeId: String, @Query("merge") merge: Boolean = false): Call<BasketResult>

    @DELETE("basket")
    fun deleteBasket(@Query("store_id") storeId: String): Call<Unit>

    @GET("basket/spending-limit")
    fun getSpendingLimit(): Call<SpendingLimitResponse>
}
