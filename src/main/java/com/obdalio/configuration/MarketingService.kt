/*
 * Fires a remarketing request and ignores any response body.
 */
package com.obdalio.configuration

import kotlin.Unit
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

internal interface MarketingService {
    /**
     * The leading slash makes this path ignore any base URL path.
     */
    @GET("/ddm/activity/{params}")
    fun requestForRemarketing(@Path("params") params: String): Call<Unit>
}
