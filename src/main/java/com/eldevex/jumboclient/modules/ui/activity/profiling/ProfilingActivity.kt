/*
 * Asks the user whether to allow profiling and saves the answer to their remote profile. On
 * creation it turns part of the privacy text into a link and loads the profile through AccountDao.
 * Once that load succeeds, the yes and no buttons become clickable and the profile is kept in
 * memory. A tap writes the choice into that profile and sends it back: on success the choice is
 * tracked, RESULT_OK is set and the screen closes; on failure the buttons are enabled again so the
 * user can retry.
 */
package com.eldevex.jumboclient.modules.ui.activity.profiling

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View

import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.eldevex.framework.caf.threading.ThreadingManager
import com.eldevex.jumboclient.application.tabnavigation.activity.BaseToolbarActivity
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.legacy.ui.R
import com.obdalio.legacy.ui.databinding.ProfilingActivityBinding
import com.obdalio.services.account.user.UserProfile

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class ProfilingActivity : BaseToolbarActivity() {

    private lateinit var binding: ProfilingActivityBinding
    private val accountDao: AccountDao by inject()
    /**
     * Stays null until the load succeeds; while it is null, updateProfile does nothing, so taps
     * before the load finishes or after it fails are ignored.
     */
    private var currentUserProfile: UserProfile? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.profiling_activity, null, true)
        setContentView(binding.root)
        setTitle(R.string.profiling_activity_title)
        setPrivacyLink()
        getUserProfile()
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreen(
                activity = this,
                type = "my store",
                name = "profielopbouw toestemmingsverzoek opvolging",
                subType = "profielopbouw")
    }

    /**
     * Retrieve the remote user profile information
     */
    private fun getUserProfile() {
        // The progress bar stays visible until one of the two callbacks hides it.
        binding.progressBar.isVisible = true
        // The result is passed to a CafTaskResultHandler from inside a coroutine tied to the
        // activity's lifecycle.
        lifecycleScope.launch { accountDao.getUserProfile().deliverTo(object : ThreadingManager.CafTaskResultHandler<UserProfile> {
            override fun onTaskSuccess(userProfile: UserProfile) {
                // Any IllegalStateException thrown while updating the views is caught and ignored,
                // so the callback simply ends.
                try {
                    activateButtons(true)
                    binding.progressBar.isVisible = false
                    currentUserProfile = userProfile
                } catch (e: IllegalStateException) {
                }
            }

            // On failure the buttons are not enabled here and currentUserProfile stays null.
            override fun onTaskFailed(e: CafException) {
                try {
                    binding.progressBar.isVisible = false
                    e.printStackTrace()
                } catch (e: IllegalStateException) {
                }
            }
        }) }
    }

    override fun onBackPressed() {
        // Disable the back button on this screen
    }

    private fun activateButtons(choice: Boolean) {
        binding.profilingYesButton.isClickable = choice
        binding.profilingNoButton.isClickable = choice
    }

    fun setProfilingValue(view: View) {
        // The yes button gives true; any other view, such as the no button, counts as a refusal
        // and gives false.
        updateProfile(view.id == R.id.profilingYesButton)
    }

    private fun updateProfile(allowProfiling: Boolean) {
        currentUserProfile?.let { profile ->
            binding.progressBar.isVisible = true
            // Blocking both buttons while the request is in flight stops a second tap from sending
            // another update.
            activateButtons(false)
            // The stored profile object itself is changed and then sent, so after a failure it
            // still holds the new value.
            profile.apply {
                this.allowProfiling = allowProfiling
            }
            lifecycleScope.launch { accountDao.updateUserProfile(profile).deliverTo(object : ThreadingManager.CafTaskResultHandler<UserProfile> {
                override fun onTaskSuccess(userProfileResult: UserProfile) {
                    try {
                        trackUpdateProfile(allowProfiling)
                        binding.progressBar.isVisible = false
                        activateButtons(true)
                        // The caller receives RESULT_OK only after the update has succeeded.
                        setResult(Activity.RESULT_OK)
                        finish()
                    } catch (e: IllegalStateException) {
                    }
                }

                override fun onTaskFailed(e: CafException) {
                    try {
                        activateButtons(true)
                        binding.progressBar.isVisible = false
                        e.printStackTrace()
                    } catch (e: IllegalStateException) {
                    }
                }
            }) }
        }
    }

    private fun trackUpdateProfile(allowProfiling: Boolean) {
        // Yes maps to the accept label and no maps to the refuse label.
        val label = if (allowProfiling) TRACKING_LABEL_YES else TRACKING_LABEL_NO
        analytics.trackEvent(
                eventCategory = "persoonlijke instellingen",
                eventAction = "registrant",
                eventLabel = label
        )
    }

    companion object {

        private const val TRACKING_LABEL_YES = "accepteer profielopbouw"
        private const val TRACKING_LABEL_NO = "weiger profielopbouw"

        fun getIntentToStartActivity(context: Context): Intent {
            return Intent(context, ProfilingActivity::class.java)
        }
    }

    private fun setPrivacyLink() {
        val linkText = getString(R.string.profiling_privacy_link)
        val privacyStatement = binding.profilingPrivacyButton.text
        val spannableString = SpannableString(privacyStatement)
        // For example, with the button text "Read our privacy statement" and the link text
        // "privacy statement", startIndex is 9 and both spans cover positions 9 to 26.
        val startIndex = privacyStatement.indexOf(linkText)
        // When the link text is not found, no spans are added, but the text and movement method
        // are still set below.
        if (startIndex != -1) {
            spannableString.setSpan(UnderlineSpan(), startIndex, startIndex + linkText.length, 0)
            spannableString.setSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = true
                }

                // ACTION_VIEW opens the privacy page in whatever app handles the link, and the tap
                // is then logged as a screen-style app event.
                override fun onClick(widget: View) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.shop.example/content/cookies--privacy/")))
                    analytics.trackScreenAsAppEvent(
                            type = "klantenservice",
                            name = "privacy voorwaarden",
                            subType = "privacy"
                    )
                }
            }, startIndex, startIndex + linkText.length, 0)
        }
        binding.profilingPrivacyButton.text = spannableString
        // LinkMovementMethod is what lets the ClickableSpan receive taps on the text.
        binding.profilingPrivacyButton.movementMethod = LinkMovementMethod.getInstance()
    }
}
