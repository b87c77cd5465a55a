/*
 * Declares Retrofit endpoints for the signed-in user's profile, orders, shipping status,
 * autocomplete and voice conversation. Each method only builds a Call, so nothing is sent until
 * the caller executes or enqueues it. The Retrofit instance's converter turns each response body
 * into the declared result type, and paths resolve against its base URL.
 */
package com.eldevex.jumboclient.api

import com.eldevex.jumboclient.modules.domain.dao.autosuggest.result.AutoSuggestDataResult
import com.obdalio.basketlegacy.domain.dao.ecommerce.request.OrderDetailsRequest
import com.obdalio.basketlegacy.domain.dao.ecommerce.result.OrderDetailsResult
import com.obdalio.basketlegacy.domain.dao.ecommerce.result.ShippingStatusResult
import com.obdalio.services.account.user.UserProfileResult
import com.eldevex.jumboclient.modules.ui.activity.voice.models.conversation.VoiceResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface UxApiService {
    @GET("users/me")
    fun getUsersMe(): Call<UserProfileResult>

    /**
     * The orderNumber argument is URL-encoded into the path, and the same converter serializes the
     * request body.
     */
    @PUT("users/me/orders/{orderNumber}")
    fun updateOrder(@Path("orderNumber") orderNumber: String, @Body orderDetailsRequest: OrderDetailsRequest): Call<OrderDetailsResult>

    @GET("users/me/orders/{orderId}/shipping-status")
    fun getShippingStatus(@Path("orderId") orderId: String): Call<ShippingStatusResult>

    @GET("v2/autocomplete")
    fun getLatestAutoSuggestItems(): Call<AutoSuggestDataResult>

    /**
     * Sends one turn of the voice conversation (the spoken text with the context of the previous reply) and
     * returns the assistant's reply.
     */
    @POST("voice/conversation")
    fun postConversation(@Body payload: Any): Call<VoiceResponse>
}
