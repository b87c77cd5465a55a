package com.obdalio.services.checkout.aftersales

import com.obdalio.services.checkout.dto.AskSurveyResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * "After sales" is the term people use to refer to all the departments that communicate with and
 * support customers after the initial purchase of a product or service has been made.
 */
interface AfterSalesService {

    /**
     * Every query parameter is required and sent as a string, including the date; the response
     * says whether the survey should be asked.
     */
    @GET("users/me/survey/ask")
    suspend fun getCheckoutSurvey(
        @Query(value = "action") action: String,
        @Query(value = "actionDate") date: String?,
        @Query(value = "actionAppVersion") appVersion: String,
        @Query(value = "actionOSVersion") osVersion: String,
        @Query(value = "actionFeedbackFlow") feedbackFlow: String?
    ): AskSurveyResult

    @GET("users/me/preferences/notifications")
    suspend fun getUserNotificationPreferences(): NotificationResult

    /**
     * Returns no body, so a failed request shows up only as an exception from this suspend call.
     */
    @PUT("users/me/preferences/notifications")
    suspend fun updateUserNotificationPreferences(
        @Body notificationUpdate: NotificationUpdate
    )
}
