/*
 * Declares one Retrofit call that POSTs a map body to the "search" path and expects no response
 * content.
 */
package com.obdalio.bloomreach

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * @see BloomreachRepository
 */
interface BloomreachService {

    @POST("search")
    fun sendToBloomreach(@Body data: Map<String, Any>): Call<Unit>

}
