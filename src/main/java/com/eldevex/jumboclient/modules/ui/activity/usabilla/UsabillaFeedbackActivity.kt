/*
 * Loads a Usabilla feedback form as soon as the screen is created and shows its fragment in the
 * container; if the load fails, the screen closes. When the form broadcasts that it closed, the
 * receiver marks the checkout survey as answered in this session. It then stores ANSWERED or
 * UNANSWERED through SurveyDao, depending on whether feedback was sent, opens a thank-you screen
 * for high ratings, and finishes. The receiver is built in onCreate and listens only between
 * onStart and onStop.
 */
package com.eldevex.jumboclient.modules.ui.activity.usabilla

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.eldevex.jumboclient.modules.ui.activity.ecommerce.UserFeedbackThankYouActivity
import com.eldevex.jumboclient.modules.ui.activity.usabilla.service.CheckoutUsabillaHelper
import com.obdalio.account.domain.data.AskSurveyType
import com.obdalio.account.survey.SurveyDao
import com.obdalio.legacy.ui.R
import com.usabilla.sdk.ubform.Usabilla
import com.usabilla.sdk.ubform.UsabillaFormCallback
import com.usabilla.sdk.ubform.sdk.entity.FeedbackResult
import com.usabilla.sdk.ubform.sdk.form.FormClient
import org.koin.android.ext.android.inject

class UsabillaFeedbackActivity : AppCompatActivity(), UsabillaFormCallback {

    companion object {
        fun getIntentToStartActivity(context: Context): Intent {
            return Intent(context, UsabillaFeedbackActivity::class.java)
        }
    }

    private lateinit var usabillaCloser: BroadcastReceiver
    private val closerFilter = IntentFilter("com.usabilla.closeForm")
    // Minimum rating that leads to the thank-you screen
    private val storeRedirectingRate = 4
    private val checkoutUsabillaHelper by inject<CheckoutUsabillaHelper>()
    private val surveyDao by inject<SurveyDao>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_usabilla_feedback)
        initUsabilla()
        setupCloserBroadcastReceiver()
    }

    override fun onStart() {
        super.onStart()
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(usabillaCloser, closerFilter)
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(usabillaCloser)
    }

    private fun setupCloserBroadcastReceiver() {
        usabillaCloser = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // This flag is set on every close, whether or not feedback was sent.
                checkoutUsabillaHelper.checkoutSurveyAnsweredInSameSession = true

                // A missing result extra reaches the elvis branch and is recorded as UNANSWERED,
                // the same as a result that was not sent.
                intent.getParcelableExtra<FeedbackResult>("feedbackResult")?.let {
                    if (it.isSent) {
                        surveyDao.saveAnswer(AskSurveyType.ANSWERED)
                        // For example, a sent rating of 4 or 5 opens the thank-you screen, while a
                        // rating of 3 only stores ANSWERED.
                        if (it.rating >= storeRedirectingRate) {
                            startActivity(UserFeedbackThankYouActivity.getIntentToStartActivity(applicationContext))
                        }
                    } else surveyDao.saveAnswer(AskSurveyType.UNANSWERED)
                } ?: surveyDao.saveAnswer(AskSurveyType.UNANSWERED)
                // This runs for every outcome, so the thank-you screen, if it was started, takes
                // this screen's place.
                finish()

            }
        }
    }

    private fun initUsabilla() {
        // The SDK is initialized on each creation, and the form is requested by an id taken from a
        // string resource; this activity receives the load result.
        Usabilla.initialize(this)
        Usabilla.loadFeedbackForm(getString(R.string.usabilla_form_id), null, null, this)
    }

    override fun formLoadSuccess(formClient: FormClient) {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, formClient.fragment as Fragment, "usabilla_fragment_tag")
            .commit()
    }

    override fun formLoadFail() {
        // Unlike the amend-order screen, a failed load here closes the screen.
        Toast.makeText(applicationContext, "Failed to retrieve the form. Try Again...", Toast.LENGTH_LONG).show()
        finish()
    }


    override fun mainButtonTextUpdated(s: String) {}

    /**
     * Back is ignored, so the screen closes only through the form's close broadcast or a failed form load.
     */
    override fun onBackPressed() {
    }
}
