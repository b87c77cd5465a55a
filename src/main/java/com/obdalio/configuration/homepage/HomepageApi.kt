/*
 * Retrofit endpoint that fetches the homepage configuration as a HomepageDTO.
 */
package com.obdalio.configuration.homepage

import retrofit2.Call
import retrofit2.http.GET

interface HomepageApi {
    @GET("homepage")
    fun getHomepageConfiguration(
    ): Call<HomepageDTO>
}
