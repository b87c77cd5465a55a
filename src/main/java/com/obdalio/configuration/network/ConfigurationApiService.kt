/*
 * Retrofit endpoint that fetches a JumboConfiguration, sending the requested name as the name
 * query parameter.
 */
package com.obdalio.configuration.network

import com.obdalio.configuration.data.JumboConfiguration
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ConfigurationApiService {
    @GET("configuration")
    fun fetchJumboConfiguration(
        @Query("name") name: String
    ): Call<JumboConfiguration>
}
