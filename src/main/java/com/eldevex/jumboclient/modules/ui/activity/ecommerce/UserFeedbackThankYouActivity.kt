/*
 * Shows a thank-you screen after app feedback and offers to open the store page or close. onCreate
 * fills the texts from localized strings and hides the never-again option. onResume logs a screen
 * view. Both click handlers end the activity.
 */
package com.eldevex.jumboclient.modules.ui.activity.ecommerce

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.eldevex.jumboclient.application.tabnavigation.activity.AbstractActivity
import com.obdalio.base.firebase.FirebaseAnalyticsTracker
import com.obdalio.legacy.ui.R
import com.obdalio.legacy.ui.databinding.UserFeedbackActivityBinding

class UserFeedbackThankYouActivity : AbstractActivity() {

    private lateinit var binding: UserFeedbackActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.user_feedback_activity)

        binding.headerTextView.text = getString(com.obdalio.libraries.l10n.R.string.checkout_label_appFeedback_thankyou_header)
        binding.bodyTextView.text = getString(com.obdalio.libraries.l10n.R.string.checkout_label_appFeedback_thankyou_body)
        binding.sendFeedbackTextView.text = getString(com.obdalio.libraries.l10n.R.string.checkout_label_appFeedback_thankyou_playstore)
        binding.cancelTextView.text = getString(com.obdalio.libraries.l10n.R.string.checkout_label_appFeedback_thankyou_cancel)
        binding.rateappNevereverTextView.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // The cast throws if the inherited tracker is not a FirebaseAnalyticsTracker.
        val analyticsTracker = analytics as FirebaseAnalyticsTracker
        analyticsTracker.trackScreen(
            this,
            "checkout",
            "feedback geven",
            "feedback"
        )
    }

    @Suppress("UNUSED_PARAMETER")
    fun onSendFeedbackButtonClick(v: View) {
        try {
            // Tries the store-app URL first and falls back to the browser URL only when no
            // activity can handle the first. A failing fallback, or any other exception, is
            // printed and swallowed.
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(com.obdalio.libraries.resources.R.string.store_url_using_app))))
            } catch (ignored: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(com.obdalio.libraries.resources.R.string.store_url_using_browser))))
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // Closes the screen whether or not a store page was opened.
        finish()
    }

    @Suppress("UNUSED_PARAMETER")
    fun onCancelButtonClick(v: View) {
        finish()
    }

    companion object {

        fun getIntentToStartActivity(context: Context) = Intent(context, UserFeedbackThankYouActivity::class.java)
    }
}
