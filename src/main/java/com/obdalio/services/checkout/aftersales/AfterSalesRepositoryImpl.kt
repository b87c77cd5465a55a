/*
 * Keeps a user's notification preferences and after-sales survey state in sync between the remote
 * service and local shared preferences. The two preference calls return flows that emit Loading,
 * then Success or Error, and run on the IO dispatcher. The survey methods read and write the same
 * stored answer, timestamps and shown flag, so each save or flag change affects later show
 * decisions. An answer stored as NEVER suppresses both the checkout and the amend survey.
 */
package com.obdalio.services.checkout.aftersales

import android.os.Build
import com.obdalio.base.core.AppVersionInfoProvider
import com.obdalio.base.logger.RemoteLogger
import com.obdalio.base.utils.DateUtil
import com.obdalio.network.core.NetworkResult
import com.obdalio.network.core.logError
import com.obdalio.network.core.logSuccess
import com.obdalio.services.checkout.monitoring.RetrievePreferencesLogs
import com.obdalio.services.checkout.monitoring.UpdatePreferencesLogs
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AfterSalesRepositoryImpl(
    private val remoteLogger: RemoteLogger,
    private val afterSalesService: AfterSalesService,
    private val afterSalesSharedPreferences: AfterSalesSharedPreferences,
    private val appVersionInfoProvider: AppVersionInfoProvider
) : AfterSalesRepository {

    override fun getUserNotificationPreferences(): Flow<NetworkResult<NotificationResult>> = flow {
        emit(NetworkResult.Loading)
        val result = afterSalesService.getUserNotificationPreferences()
        emit(NetworkResult.Success(result))
    }.logSuccess(remoteLogger) {
        RetrievePreferencesLogs()
    }.logError(remoteLogger, RetrievePreferencesLogs())
        .catch {
            // Errors from the service call or the logging operators reach the collector as an
            // Error holding the underlying cause when there is one, otherwise the exception
            // itself.
            emit(NetworkResult.Error(it.cause ?: it))
        }.flowOn(Dispatchers.IO)

    override fun updateUserNotificationPreferences(
        areNotificationsEnabled: Boolean,
        commercialNotificationsEnabled: Boolean
    ): Flow<NetworkResult<Unit>> = flow {
        emit(NetworkResult.Loading)
        val update = NotificationUpdate(commercialNotificationsEnabled, areNotificationsEnabled, true)
        // Success is emitted only if the update call returns without throwing.
        val result = NetworkResult.Success(Unit)
        afterSalesService.updateUserNotificationPreferences(update)
        emit(result)
    }.logSuccess(remoteLogger) {
        UpdatePreferencesLogs(commercialNotificationsEnabled, areNotificationsEnabled)
    }.logError(remoteLogger, UpdatePreferencesLogs(commercialNotificationsEnabled, areNotificationsEnabled))
        .catch {
            emit(NetworkResult.Error(it.cause ?: it))
        }.flowOn(Dispatchers.IO)

    override suspend fun showCheckoutSurvey(): NetworkResult<Boolean> = try {
        // A stored NEVER answer, also written by saveAmendSurveyAnswer, returns false without any
        // network call.
        if (afterSalesSharedPreferences.checkoutSurveyAnswer == AskSurveyType.NEVER.askSurveyType) {
            NetworkResult.Success(false)
        } else {
            // With no stored answer, the UNANSWERED value is sent.
            val numberOfCheckoutAnswers = afterSalesSharedPreferences.checkoutSurveyAnswer ?: AskSurveyType.UNANSWERED.askSurveyType
            val timeOfLastCheckoutAnswer = afterSalesSharedPreferences.lastSurveyTime
            val result = afterSalesService.getCheckoutSurvey(
                numberOfCheckoutAnswers, timeOfLastCheckoutAnswer,
                appVersionInfoProvider.version,
                Build.VERSION.RELEASE,
                null
            )
            NetworkResult.Success(result.isAskSurvey)
        }
    } catch (e: Exception) {
        NetworkResult.Error(e)
    }

    override fun showAmendSurvey(): Boolean {
        val lastAmendOrderSurveyTime = afterSalesSharedPreferences.lastAmendOrderSurveyTime

        val dayDifferenceOfTheLastTwoAmendSurveys = DateUtil.getDayDifferenceBetweenTwoTimeStamps(
            Calendar.getInstance().timeInMillis,
            lastAmendOrderSurveyTime
        )

        // All four checks must pass: more than 90 days since the last amend answer, a random draw
        // in [0, 1) below the flavor threshold, the shown flag unset, and a stored answer other
        // than NEVER. With prd, about one eligible call in five passes the draw.
        val askForSurvey = if (dayDifferenceOfTheLastTwoAmendSurveys > MIN_DAYS_BETWEEN && Math.random() < amendOrderSurveyThreshold) {
            if (!afterSalesSharedPreferences.surveyShown) {
                afterSalesSharedPreferences.checkoutSurveyAnswer != AskSurveyType.NEVER.askSurveyType
            } else {
                false
            }
        } else {
            false
        }

        return askForSurvey
    }

    override fun saveCheckoutSurveyAnswer(answer: AskSurveyType) {
        val currentTimeMillis = System.currentTimeMillis()
        afterSalesSharedPreferences.checkoutSurveyAnswer = answer.askSurveyType
        // Stored as a string, unlike the amend time, which is stored as milliseconds.
        afterSalesSharedPreferences.lastSurveyTime = currentTimeMillis.toString()
    }

    override fun saveAmendSurveyAnswer(answer: AskSurveyType) {
        afterSalesSharedPreferences.lastAmendOrderSurveyTime = Calendar.getInstance().timeInMillis
        afterSalesSharedPreferences.checkoutSurveyAnswer = answer.askSurveyType
    }

    override fun surveyShown() {
        // Blocks showAmendSurvey until clearSurveyShown resets the flag.
        afterSalesSharedPreferences.surveyShown = true
    }

    override fun clearSurveyShown() {
        afterSalesSharedPreferences.surveyShown = false
    }

    /**
     * Computed once per instance. With 1.00, the random check always passes.
     */
    private val amendOrderSurveyThreshold: Double =
        when (appVersionInfoProvider.flavor) {
            "tst" -> 1.00
            "prd" -> 0.20
            else -> 0.50
        }

    companion object {
        /**
         * The comparison is strict, so exactly 90 days since the last answer still returns false.
         */
        private const val MIN_DAYS_BETWEEN = 90
    }
}
