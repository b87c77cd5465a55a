/*
 * Retrofit endpoint for a paged store search by coordinates, distance and filters; Retrofit leaves
 * any query argument passed as null out of the request URL.
 */
package com.obdalio.services.checkout.storefinder

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface PupEditService {

  @GET("stores")
  fun findStores(
    @Query("longitude") longitude: Double? = null,
    @Query("latitude") latitude: Double? = null,
    @Query("count") count: String?,
    @Query("offset") offset: String?,
    @Query("filters") filters: String?,
    @Query("distance") distance: Double? = null): Call<StoreListPageInfoResult>
}
