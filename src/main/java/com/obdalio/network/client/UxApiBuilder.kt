/*
 * Builds Retrofit service implementations that return RxJava 2 types and convert bodies with the
 * given Moshi instance, plus QueryConverterFactory; the reified overload only supplies the class
 * from its type argument.
 */
package com.obdalio.network.client

import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

inline fun <reified T> createWebService(okHttpClient: OkHttpClient, moshi: Moshi, baseUrl: String): T =
    createWebService(okHttpClient, moshi, baseUrl, T::class.java)

fun <T> createWebService(okHttpClient: OkHttpClient, moshi: Moshi, baseUrl: String, clazz: Class<T>): T {
    // Retrofit asks converter factories in the order they were added, so for each body Moshi is
    // tried before QueryConverterFactory.
    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addConverterFactory(QueryConverterFactory)
        .build()
        .create(clazz)
}
