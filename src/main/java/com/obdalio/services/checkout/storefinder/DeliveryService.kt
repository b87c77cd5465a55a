/*
 * Retrofit endpoints to look up home-delivery stores for an address and to fetch a store's
 * delivery choice; each returns an unstarted Call that the caller executes or enqueues.
 */
package com.obdalio.services.checkout.storefinder

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface DeliveryService {

  @GET("users/address/delivery")
  fun retrieveHomeDeliveryStoresForAddress(
    @Query("postalCode") postalCode: String,
    @Query("houseNumber") houseNumber: String,
    @Query("addition") addition: String? = null
  ): Call<HomeDeliveryLookupResult>

  /**
   * Sends storeId under the query name complexNumber.
   */
  @GET("basket/fulfilment")
  fun fetchDeliveryChoice(
    @Query("complexNumber") storeId: String
  ): Call<HomeDeliveryChoiceResult>
}
