/*
 * Shows a prompt after checkout that asks the user for feedback and records what they choose.
 * Sending feedback opens the feedback form activity, while "later" and "never" save an
 * AskSurveyType answer through SurveyDao. Each of the three buttons logs an analytics event in the
 * feedback category with the checkout action, then finishes the activity.
 */
package com.eldevex.jumboclient.modules.ui.activity.ecommerce

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil

import com.eldevex.jumboclient.application.tabnavigation.activity.AbstractActivity
import com.eldevex.jumboclient.modules.ui.activity.usabilla.UsabillaFeedbackActivity
import com.obdalio.account.domain.data.AskSurveyType
import com.obdalio.account.survey.SurveyDao
import com.obdalio.legacy.ui.R
import com.obdalio.legacy.ui.databinding.UserFeedbackActivityBinding

import org.koin.android.ext.android.inject

open class UserFeedbackActivity : AbstractActivity() {

    protected lateinit var binding: UserFeedbackActivityBinding

    private val surveyDao: SurveyDao by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.user_feedback_activity)
        // Survey state is reset every time the screen is created, before any button on it can save
        // an answer.
        surveyDao.resetSurveyDao()
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreen(
                activity = this,
                type = "checkout",
                name = "feedback geven",
                subType = "feedback"
        )
    }

    /**
     * Bound as a click handler and open to subclasses; unlike the other two buttons, this path
     * saves no survey answer.
     */
    open fun onSendFeedbackButtonClick(v: View) {
        startActivity(UsabillaFeedbackActivity.getIntentToStartActivity(this))
        analytics.trackEvent(
                eventCategory = "feedback",
                eventAction = "checkout",
                eventLabel = "feedback geven"
        )
        // Finishing after starting the form means going back from the form skips this prompt.
        finish()
    }

    open fun onCancelButtonClick(v: View) {
        // NOT_RIGHT_NOW keeps this a postponement, while the "never" button below stores NEVER.
        surveyDao.saveAnswer(AskSurveyType.NOT_RIGHT_NOW)
        analytics.trackEvent(
                eventCategory = "feedback",
                eventAction = "checkout",
                eventLabel = "later feedback geven"
        )
        finish()
    }

    fun onRateAppButtonNeverEventClick(v: View) {
        surveyDao.saveAnswer(AskSurveyType.NEVER)
        analytics.trackEvent(
                eventCategory = "feedback",
                eventAction = "checkout",
                eventLabel = "nooit feedback geven"
        )
        finish()
    }

    companion object {
        fun getIntentToStartActivity(context: Context): Intent {
            return Intent(context, UserFeedbackActivity::class.java)
        }
    }
}
