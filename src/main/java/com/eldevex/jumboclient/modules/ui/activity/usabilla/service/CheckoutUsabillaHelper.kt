/*
 * Decides whether to show the checkout survey and records when it was shown and how the user
 * answered. checkShouldShow combines a random draw, an in-session flag, the day gap since the time
 * stored by saveSurveyTime, and the answer stored by saveAnswer.
 */
package com.eldevex.jumboclient.modules.ui.activity.usabilla.service

import com.obdalio.account.domain.data.AskSurveyType
import com.obdalio.account.survey.SurveyDao
import com.obdalio.base.core.AppVersionInfoProvider
import com.obdalio.base.utils.DateUtil
import com.obdalio.service.legacy.preferences.JumboSharedPreferences
import java.util.Calendar

class CheckoutUsabillaHelper(private val sharedPreferences: JumboSharedPreferences,
                             private val surveyDao: SurveyDao,
                             private val appVersionInfoProvider: AppVersionInfoProvider) {

    var checkoutSurveyAnsweredInSameSession = false
    /**
     * Chance of passing the random draw on each check. A value of 1.0 always passes, and 0.2
     * passes about one call in five.
     */
    private val threshold: Double = when (appVersionInfoProvider.flavor) {
        "tst" -> 1.0
        "prd" -> 0.2
        else -> 0.5
    }

    fun checkShouldShow(): Boolean {
        val lastAskTimeFromPreference = sharedPreferences.lastAmendOrderSurveyTime
        // The gap must be strictly greater than MIN_DAYS_BETWEEN, so a gap of exactly 90 days
        // still blocks the survey.
        val hasThresholdLapsed = DateUtil.getDayDifferenceBetweenTwoTimeStamps(
                Calendar.getInstance().timeInMillis, lastAskTimeFromPreference) > MIN_DAYS_BETWEEN

        return Math.random() < threshold && !checkoutSurveyAnsweredInSameSession && hasThresholdLapsed && shouldAsk()
    }

    private fun shouldAsk(): Boolean = surveyDao.getSurveyAnswer() != AskSurveyType.NEVER

    fun saveSurveyTime(timeInMillis: Long) {
        sharedPreferences.lastAmendOrderSurveyTime = timeInMillis
    }

    fun saveAnswer(surveyType: AskSurveyType) {
        surveyDao.saveAnswer(surveyType)
    }

    companion object {
        const val MIN_DAYS_BETWEEN = 90
    }
}
