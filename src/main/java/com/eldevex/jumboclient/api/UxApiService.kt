package com.eldevex.jumboclient.api

import com.obdalio.services.account.user.UserProfileResult

import retrofit2.Call
import retrofit2.http.GET

interface UxApiService {
    /**
     * Relative path, resolved against the base URL of the Retrofit client.
     */
    @GET("users/me")
    fun getUsersMe(): Call<UserProfileResult>
}
