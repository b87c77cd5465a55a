/*
 * Retrofit endpoint that validates the basket for age restrictions, passing the fulfillment type
 * as a query parameter.
 */
package com.obdalio.services.agechecker

import com.obdalio.network.model.ValidateBasketResult
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface AgeCheckerService {

    @GET("basket/validate/age")
    fun getRestricted(@Query("fulfillment_type") fulfillmentType: String = ""): Call<ValidateBasketResult>
}
