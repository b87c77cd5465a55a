package com.obdalio.services.checkout.aftersales

import com.obdalio.network.core.NetworkResult
import kotlinx.coroutines.flow.Flow

/**
 * Only the checkout survey check and the notification calls are suspend or flow-based; the amend
 * survey check and the answer and shown setters are plain synchronous calls.
 */
interface AfterSalesRepository {

    /**
     * Checks if the checkout survey must be shown to the user
     *
     * @return A [NetworkResult] telling whether the survey must be shown
     */
    suspend fun showCheckoutSurvey(): NetworkResult<Boolean>

    /**
     * Checks if the amend survey has to be shown
     *
     * @return true if the amend survey has to be shown.
     */
    fun showAmendSurvey(): Boolean

    /**
     * Caches the user answer to the survey asked in checkout
     *
     * @param[answer] Type of answer
     */
    fun saveCheckoutSurveyAnswer(answer: AskSurveyType)

    /**
     * Caches the user answer to the amend survey.
     *
     * @param[answer] Type of answer
     */
    fun saveAmendSurveyAnswer(answer: AskSurveyType)

    /**
     * Stores the fact that the survey has been shown to the user.
     */
    fun surveyShown()

    /**
     * Clear the value that indicates that the survey has been shown to the user.
     */
    fun clearSurveyShown()

    /**
     * Results come as a stream of NetworkResult values, so callers collect it instead of awaiting
     * a single reply.
     */
    fun getUserNotificationPreferences(): Flow<NetworkResult<NotificationResult>>

    fun updateUserNotificationPreferences(
        areNotificationsEnabled: Boolean,
        commercialNotificationsEnabled: Boolean
    ): Flow<NetworkResult<Unit>>
}
