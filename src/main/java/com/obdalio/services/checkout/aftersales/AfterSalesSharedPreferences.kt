/*
 * Keeps survey state in a private preferences file: the checkout survey answer and its time, keyed
 * per customer, plus an unkeyed shown flag and last amend survey time. Each public property is
 * delegated to a preference object built at construction.
 */
package com.obdalio.services.checkout.aftersales

import android.content.Context
import android.content.SharedPreferences
import com.obdalio.configuration.preferences.delegates.BooleanSharedPreference
import com.obdalio.configuration.preferences.delegates.LongSharedPreference
import com.obdalio.configuration.preferences.delegates.SharedPreferencesHolder
import com.obdalio.configuration.preferences.delegates.StringSharedPreference
import com.obdalio.services.account.AccountRepository

class AfterSalesSharedPreferences(
    private val context: Context,
    accountRepository: AccountRepository
) : SharedPreferencesHolder {

    /**
     * The key is the customer id followed by the constant, so each customer keeps its own answer.
     * The id is read only once, so after an account change a new instance is needed. Defaults to
     * the unanswered value.
     */
    private val checkoutSurveyAnswerPreference = StringSharedPreference(
        accountRepository.customerId + KEY_SURVEY_ANSWER,
        AskSurveyType.UNANSWERED.askSurveyType
    )

    private val lastSurveyTimePreference = StringSharedPreference(
        accountRepository.customerId + KEY_SURVEY_ANSWER_TIME,
        null
    )

    /**
     * Not prefixed with the customer id, so every account on the device shares one flag; starts
     * false.
     */
    private val surveyShownPreference = BooleanSharedPreference(
        KEY_SURVEY_SHOWN,
        false
    )

    private val lastAmendOrderSurveyTimePreference = LongSharedPreference(
        KEY_LAST_AMEND_ORDER_SURVEY_TIME
    )

    var checkoutSurveyAnswer by checkoutSurveyAnswerPreference
    var lastSurveyTime by lastSurveyTimePreference
    var surveyShown by surveyShownPreference
    var lastAmendOrderSurveyTime by lastAmendOrderSurveyTimePreference

    /**
     * Looked up on each read rather than cached.
     */
    override val sharedPreferences: SharedPreferences get() {
        return context.getSharedPreferences(SURVEY_PREFERENCES, Context.MODE_PRIVATE)
    }

    companion object {
        private const val KEY_SURVEY_ANSWER = "KEY_SURVEY_ANSWER"
        private const val KEY_SURVEY_ANSWER_TIME = "KEY_SURVEY_ANSWER_TIME"
        private const val KEY_SURVEY_SHOWN = "KEY_SURVEY_SHOWN"
        private const val SURVEY_PREFERENCES = "SURVEY_PREFERENCES"
        private const val KEY_LAST_AMEND_ORDER_SURVEY_TIME = "KEY_LAST_AMEND_ORDER_SURVEY_TIME"
    }
}
