/*
 * Declares a Retrofit HTTP interface for the account endpoints. It covers registration, the
 * current user's profile, password change and reset, home store, address lookup, notification
 * preferences and social-list opt-in. Each method returns an unexecuted Retrofit Call, so the
 * request is sent only when a caller executes or enqueues it. Paths are relative and resolve
 * against the base URL given when the interface is built.
 */
package com.obdalio.services.account

import com.obdalio.services.account.store.HomeStoreInfo
import com.obdalio.services.account.store.HomeStoreResult
import com.obdalio.services.account.user.Address
import com.obdalio.services.account.user.ChangePasswordBody
import com.obdalio.services.account.user.ChangePasswordResult
import com.obdalio.services.account.user.NotificationPreferencesResult
import com.obdalio.services.account.user.NotificationUpdateBody
import com.obdalio.services.account.user.RegistrationInfo
import com.obdalio.services.account.user.RegistrationResult
import com.eldevex.jumboclient.modules.domain.data.account.ResetPasswordInfo
import com.obdalio.services.account.user.SocialListOptInBody
import com.obdalio.services.account.user.UserProfileResult
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

internal interface AccountService {
    /**
     * Only register, getUsersMe and sendResetPasswordMail add the no-cache header, which asks
     * caches to revalidate rather than serve a stored response.
     */
    @POST("users/register")
    @Headers("Cache-Control: no-cache")
    fun register(@Body registrationInfo: RegistrationInfo): Call<RegistrationResult>

    @GET("users/me")
    @Headers("Cache-Control: no-cache")
    fun getUsersMe(): Call<UserProfileResult>

    /**
     * The update answers with the same UserProfileResult type that the GET on this path returns.
     */
    @PUT("users/me")
    fun updateUserProfile(@Body registrationInfo: RegistrationInfo): Call<UserProfileResult>

    @PUT("users/me/password")
    fun changePassword(@Body body: ChangePasswordBody): Call<ChangePasswordResult>

    @POST("users/password/reset")
    @Headers("Cache-Control: no-cache")
    fun sendResetPasswordMail(@Body email: ResetPasswordInfo): Call<Unit>

    @PUT("users/me/homestore")
    fun saveHomestore(@Body store: HomeStoreInfo): Call<HomeStoreResult>

    /**
     * Retrofit omits a query parameter whose value is null, so the addition is sent only when
     * given.
     */
    @GET("users/address")
    fun lookupAddress(
        @Query("postalCode") postalCode: String,
        @Query("houseNumber") houseNumber: String,
        @Query("addition") houseNumberAddition: String? = null,
    ): Call<Address>

    /**
     * Reading and writing preferences share one path and differ only by HTTP method; the PUT
     * expects no response body.
     */
    @GET("users/me/preferences/notifications")
    fun getUserPreferences(): Call<NotificationPreferencesResult>

    @PUT("users/me/preferences/notifications")
    fun updateUserPreferences(@Body notificationUpdateBody: NotificationUpdateBody): Call<Unit>

    @PUT("users/me/social-list-optin")
    fun setSocialListOptIn(@Body optIn: SocialListOptInBody): Call<Unit>
}
