package com.obdalio.services.checkout.oneclick

import retrofit2.Call
import retrofit2.http.GET

/**
 * The path is relative to the Retrofit base URL.
 */
internal interface OneClickService {

    /**
     * Retrieves the One Click checkout options of the user.
     */
    @GET("basket/oneclickcheckout")
    fun getOneClickCheckout(): Call<OneClickCheckoutResult>

}
