/*
 * Retrofit endpoint that geocodes an address, returning an unexecuted Call whose response parses
 * into LocationInfoResult.
 */
package com.obdalio.services.location.api

import com.obdalio.services.location.models.LocationInfoResult
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface LocationService {
    /**
     * Retrofit omits null query values, so ka is sent only when supplied.
     */
    @GET("maps/api/geocode/json")
    fun getLocationCoordinates(
        @Query("address") address: String,
        @Query("key") apiKey: String,
        @Query("ka") ka: String? = null,
        @Query(value = "sensor") sensor: String? = "false"
    ): Call<LocationInfoResult>
}
