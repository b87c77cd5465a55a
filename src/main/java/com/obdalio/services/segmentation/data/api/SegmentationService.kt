/*
 * Declares the Retrofit GET call for one segment, which sends the customer id as a header and the
 * segment key in the path.
 */
package com.obdalio.services.segmentation.data.api

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface SegmentationService {

    @GET("/api/customer-segments/{segment-key}")
    fun getCustomerSegment(
        @Header(value = "jmb-customer-id") customerId: String,
        @Path("segment-key") segmentKey: String
    ): Call<CustomerSegmentResponse>
}
