/*
 * Decides whether to show the survey to the current user. Answer, time, app version, OS version
 * and feedback flow type are read from a private SharedPreferences file. They are sent as query
 * parameters to a server endpoint, and its answer fills an in-memory flag. initSurveyDao runs the
 * request, askSurvey reads the flag, resetSurveyDao clears it, and saveAnswer writes the fields
 * that later requests report. Answer and time keys are prefixed with accountDao.customerID, so
 * each customer has their own; the other values sit under one shared key each.
 */
package com.obdalio.account.survey.imp

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.eldevex.framework.caf.threading.ThreadingManager
import com.eldevex.framework.icehttpconnection.HttpConnectionService
import com.eldevex.framework.icehttpconnection.HttpMethod
import com.eldevex.framework.icehttpconnection.impl.serializer.inputSerializerFor
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.account.domain.dao.result.AskSurveyResult
import com.obdalio.account.domain.data.AskSurveyType
import com.obdalio.account.survey.SurveyDao
import com.obdalio.base.core.AppVersionInfoProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SurveyDaoImpl(
    private val httpConnectionService: HttpConnectionService<CafException>,
    applicationContext: Context
) : ThreadingManager(), SurveyDao, KoinComponent {

    companion object {
        private const val SURVEY_PREFERENCES = "SURVEY_PREFERENCES"
        private const val SURVEY_ANSWER = "SURVEY_ANSWER"
        private const val SURVEY_ANSWER_TIME = "SURVEY_ANSWER_TIME"
        private const val SURVEY_ANSWER_APP_VERSION = "SURVEY_ANSWER_APP_VERSION"
        private const val SURVEY_ANSWER_OS_VERSION = "SURVEY_ANSWER_OS_VERSION"
        private const val SURVEY_FEEDBACK_FLOW_TYPE = "SURVEY_FEEDBACK_FLOW_TYPE"

        private const val ASK_SURVEY = "users/me/survey/ask"
    }

    /**
     * Cached server verdict. Null means it has not been fetched yet or the last fetch failed, and
     * askSurvey() reports that as false.
     */
    private var askSurvey: Boolean? = null
    private val surveyPreferences: SharedPreferences =
        applicationContext.getSharedPreferences(
            SURVEY_PREFERENCES,
            Context.MODE_PRIVATE
        )

    private val appVersionInfoProvider: AppVersionInfoProvider by inject()

    private val accountDao: AccountDao by inject()

    /**
     * Without a stored value the getter returns UNANSWERED's value rather than null.
     */
    private val storedSurveyAnswer: String?
        get() = surveyPreferences.getString(
            accountDao.customerID + SURVEY_ANSWER,
            AskSurveyType.UNANSWERED.askSurveyType
        )

    /**
     * Prefers the per-customer time and falls back to a value under the bare key.
     */
    private val lastSurveyTime: String?
        get() = surveyPreferences.getString(
            accountDao.customerID + SURVEY_ANSWER_TIME,
            surveyPreferences.getString(SURVEY_ANSWER_TIME, null)
        )

    private val osVersion: String?
        get() = surveyPreferences.getString(SURVEY_ANSWER_OS_VERSION, null)

    private val feedbackFLowType: String?
        get() = surveyPreferences.getString(SURVEY_FEEDBACK_FLOW_TYPE, null)

    override fun initSurveyDao() {
        // The stored values are read now and captured in the task, so an answer saved after this
        // call is only reported on the next init.
        val task = getAskSurveyStatus(
            storedSurveyAnswer,
            lastSurveyTime,
            appVersion,
            osVersion,
            feedbackFLowType
        )

        // Skips the request only when a verdict is already cached and the stored answer equals
        // NEVER's value; after a reset or a failed fetch it always asks again.
        if (askSurvey == null || AskSurveyType.NEVER.askSurveyType != storedSurveyAnswer) {
            executeTask(task, object : CafTaskResultHandler<AskSurveyResult> {
                override fun onTaskSuccess(result: AskSurveyResult) {
                    askSurvey = result.isAskSurvey
                }

                override fun onTaskFailed(caughtException: CafException) {
                    // Clearing the flag makes askSurvey() return false and lets the next init
                    // retry.
                    askSurvey = null
                }
            })
        }
    }

    override fun resetSurveyDao() {
        askSurvey = null
    }

    override fun askSurvey(): Boolean {
        return askSurvey ?: false
    }

    /**
     * Each step commits its own editor with apply(), so these are four separate writes.
     */
    override fun saveAnswer(answer: AskSurveyType) {
        saveAnswerToPreferences(answer)
        saveTimeToPreferences()
        saveAppVersionToPreferences()
        saveOsVersionToPreferences()
    }

    override fun getSurveyAnswer(): AskSurveyType {
        val surveyAnswer = storedSurveyAnswer

        // Null or empty storage and any value fromValue does not recognise both map to UNANSWERED.
        return if (surveyAnswer.isNullOrEmpty()) AskSurveyType.UNANSWERED else
            AskSurveyType.fromValue(surveyAnswer) ?: AskSurveyType.UNANSWERED
    }

    private fun getAskSurveyStatus(
        lastSurveyAction: String?,
        lastSurveyTime: String?,
        appVersion: String?,
        osVersion: String?,
        feedbackFlowType: String?
    ): CafTask<AskSurveyResult> {
        // The request is only built and sent when the returned task is run, not when this method
        // is called.
        return CafTask {
            val requestBuilder =
                httpConnectionService.createRequestBuilder<AskSurveyResult>()
                    .setInputSerializer(inputSerializerFor(AskSurveyResult::class.java))
                    .setMethod(HttpMethod.GET)
                    .appendEncodedPath(ASK_SURVEY)
                    .appendQueryParameter("action", lastSurveyAction)

            lastSurveyTime?.let {
                requestBuilder.appendQueryParameter("actionDate", it)
            }

            appVersion?.let {
                requestBuilder.appendQueryParameter("actionAppVersion", it)
            }

            osVersion?.let {
                requestBuilder.appendQueryParameter("actionOSVersion", it)
            }

            feedbackFlowType?.let {
                requestBuilder.appendQueryParameter("actionFeedbackFlow", it)
            }

            httpConnectionService.doRequest(requestBuilder)
        }
    }

    private fun saveAnswerToPreferences(answer: AskSurveyType) {
        val editPreferences = surveyPreferences.edit()
        editPreferences.putString(accountDao.customerID + SURVEY_ANSWER, answer.askSurveyType)
        editPreferences.apply()
    }

    private fun saveTimeToPreferences() {
        // Stored as epoch milliseconds in text, e.g. "1700000000000", and later sent unchanged as
        // actionDate.
        val time = System.currentTimeMillis()
        val editPreferences = surveyPreferences.edit()
        editPreferences.putString(accountDao.customerID + SURVEY_ANSWER_TIME, time.toString())
        editPreferences.apply()
    }

    private fun saveAppVersionToPreferences() {
        val editPreferences = surveyPreferences.edit()
        editPreferences.putString(SURVEY_ANSWER_APP_VERSION, appVersionInfoProvider.version)
        editPreferences.apply()
    }

    private fun saveOsVersionToPreferences() {
        val editPreferences = surveyPreferences.edit()
        editPreferences.putString(SURVEY_ANSWER_OS_VERSION, Build.VERSION.RELEASE)
        editPreferences.apply()
    }

    /**
     * Shared key, written by saveAppVersionToPreferences and sent as actionAppVersion.
     */
    private val appVersion: String?
        get() = surveyPreferences.getString(SURVEY_ANSWER_APP_VERSION, null)
}
