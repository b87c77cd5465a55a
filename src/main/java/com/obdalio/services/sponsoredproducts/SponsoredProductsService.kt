/*
 * Declares two Retrofit suspend POST calls that send the add-to-basket and click DTOs as request
 * bodies and return no value.
 */
package com.obdalio.services.sponsoredproducts

import retrofit2.http.Body
import retrofit2.http.POST

interface SponsoredProductsService {
    @POST("/api/streaem-adapter/events/addtobasket")
    suspend fun sendAddToBasketEvent(
        @Body sponsoredProductsAddToBasketDto: SponsoredProductsAddToBasketDto
    )

    @POST("/api/streaem-adapter/events/clicks")
    suspend fun sendClickEvent(
        @Body sponsoredProductsClickDto: SponsoredProductsClickDto
    )

}
