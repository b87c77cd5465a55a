/*
 * Declares the Retrofit endpoint that fetches one disclaimer content item by its identifier.
 */
package com.obdalio.disclaimer.uxapi

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface DisclaimerApi {
    @GET("content/{contentId}")
    fun getDisclaimerText(@Path("contentId") contentId: String): Call<DisclaimerContentResult>
}
