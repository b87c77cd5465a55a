/*
 * Declares the HTTP endpoints for fetching one store by id and for listing stores. Each method
 * returns an unexecuted Retrofit Call that the caller must run.
 */
package com.obdalio.services.store.api

import com.obdalio.services.store.models.StoreDetailResult
import com.obdalio.services.store.models.StoreListPageInfoResult
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface StoreService {
    @GET("stores/{id}")
    fun getStoreDetail(@Path("id") storeId: String) : Call<StoreDetailResult>

    /**
     * Retrofit leaves null arguments out of the query string, so every parameter is optional.
     */
    @GET("stores")
    fun getStores(@Query("longitude") longitude: Double? = null,
                  @Query("latitude") latitude: Double? = null,
                  @Query("count") count: Int? = null,
                  @Query("offset") offset: Int? = null,
                  @Query("filters") filters: String? = null,
                  @Query("distance") distance: Long? = null) : Call<StoreListPageInfoResult>
}
