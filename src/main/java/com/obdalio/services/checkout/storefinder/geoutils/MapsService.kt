package com.obdalio.services.checkout.storefinder.geoutils

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface MapsService {

    /**
     * Retrofit resolves this path against the base URL. A null ka is left out of the query, and
     * sensor is sent as "false" unless given.
     */
    @GET("maps/api/geocode/json")
    fun getLocationCoordinates(
        @Query("address") address: String,
        @Query("key") apiKey: String,
        @Query("ka") ka: String? = null,
        @Query("sensor") sensor: String = false.toString()
    ): Call<LocationResult>
}
