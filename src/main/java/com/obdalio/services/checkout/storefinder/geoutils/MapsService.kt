/*
 * Declares a Retrofit call to the geocoding endpoint and builds a client for it. The OkHttp client
 * has a response cache, body-level logging and timeouts, and Retrofit's Moshi converter parses
 * each reply into a LocationResult.
 */
package com.obdalio.services.checkout.storefinder.geoutils

import com.obdalio.base.utils.KoinHelper
import com.obdalio.network.client.getMoshi
import com.obdalio.services.network.constants.NetworkConstants
import com.squareup.moshi.Moshi
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

interface MapsService {

    /**
     * The path is relative to the base URL set in createMapsService; Retrofit leaves a null ka out
     * of the query, and sensor defaults to the string "false".
     */
    @GET("maps/api/geocode/json")
    fun getLocationCoordinates(
        @Query("address") address: String,
        @Query("key") apiKey: String,
        @Query("ka") ka: String? = null,
        @Query("sensor") sensor: String = false.toString()
    ): Call<LocationResult>
}

fun createMapsService(cache: Cache, extendMoshi: Moshi.Builder.() -> Unit = {}): MapsService {
    // The NetworkConstants timeouts are read as milliseconds.
    val builder = OkHttpClient.Builder()
        .cache(cache)
        .addInterceptor(
            HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.BODY)
        )
        .connectTimeout(NetworkConstants.DEFAULT_CONNECT_TIMEOUT.toLong(), TimeUnit.MILLISECONDS)
        .readTimeout(NetworkConstants.DEFAULT_READ_TIMEOUT.toLong(), TimeUnit.MILLISECONDS)

    // extendMoshi goes to KoinHelper.getMoshi so callers can adjust the Moshi builder whose
    // instance parses the replies.
    return Retrofit.Builder()
        .baseUrl("https://maps.google.com/")
        .client(builder.build())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(MoshiConverterFactory.create(KoinHelper.getMoshi(extendMoshi)))
        .build()
        .create(MapsService::class.java)
}
