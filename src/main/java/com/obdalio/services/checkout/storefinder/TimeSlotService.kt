/*
 * Declares the Retrofit HTTP endpoints for basket time slots, pre-reserved slots and store or
 * order delivery periods. Most methods return a Call that the caller must execute or enqueue.
 * getPreReservedSlots is a suspend function, so Retrofit returns the parsed body directly and
 * throws on a non-2xx response.
 */
package com.obdalio.services.checkout.storefinder

import com.obdalio.services.checkout.dto.ReservationResult

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface TimeSlotService {

    @POST("basket/timeslot")
    fun bookTimeSlot(@Body slotBookingRequest: SlotBookingRequest): Call<Unit>

    @GET("basket/timeslot")
    fun getTimeSlot(): Call<ReservationResult>

    @GET("users/me/prereservedslots")
    suspend fun getPreReservedSlots():PreReservedTimeSlotResult

    @PUT("prereservedslots/reservations/{id}")
    fun selectPreReservation(
        @Path("id") deliveryID: String?,
        @Body selectedPreReservationBody:SelectedPreReservationBody
    ): Call<SelectedPreReservationResult>


    /**
     * complexNumber defaults to null, and Retrofit leaves a null query parameter out of the URL.
     */
    @GET("stores/delivery-periods")
    fun fetchSlots(@Query("storeId")storeId:String?,
                   @Query("fulfilment")type:String,
                   @Query("complexNumber")complexNumber:String?=null
    ): Call<StoreTimeSlotsResult>


    @GET("users/me/orders/{orderId}/delivery-periods")
    fun fetchOrderSlots(@Path("orderId")orderId:String?): Call<StoreTimeSlotsResult>

}
