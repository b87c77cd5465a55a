package com.eldevex.jumboclient.modules.ui.activity.profiling

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.animation.AnimationUtils
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.eldevex.framework.caf.threading.ThreadingManager
import com.eldevex.jumboclient.application.classwiring.JumboClassWiring
import com.eldevex.jumboclient.application.tabnavigation.activity.AbstractActivity
import com.obdalio.base.firebase.FirebaseAnalyticsTracker
import com.obdalio.legacy.ui.R
import com.obdalio.legacy.ui.databinding.ProfilingPopupActivityBinding
import com.obdalio.services.account.user.UserProfile

/**
 * An activity asking the user whether profiling is allowed.
 *
 */
class ProfilingPopupActivity : AbstractActivity() {

    private lateinit var binding: ProfilingPopupActivityBinding

    private var alertDialogBuilder: AlertDialog.Builder? = null
    private var currentUserProfile: UserProfile? = null
    private val ANIMATION_DELAY = 200
    private var profilingShowingSharedPreferences: SharedPreferences? = null
    private var profilingTriggeredChoice: SharedPreferences? = null
    private lateinit var firebaseTriggeredFrom: String

    companion object {
        const val PROFILING_SHOWING_BOOL = "PROFILING_SHOWING_BOOL"

        fun getIntentToStartActivity(context: Context, firebaseTriggeredFrom: String): Intent {
            return Intent(context, ProfilingPopupActivity::class.java).apply {
                putExtra("firebaseTriggeredFrom", firebaseTriggeredFrom)
            }
        }
    }

    /**
     * Initialize the activity.
     *
     * @param savedInstanceState - state info provided by the system, or null if not created from a saved Activity, in
     * which case we still need to initialize the Activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ProfilingPopupActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        alertDialogBuilder = AlertDialog.Builder(this)

        // firebaseTriggeredFrom is a non-null lateinit String, so a missing extra fails here;
        // start this screen through getIntentToStartActivity.
        firebaseTriggeredFrom = intent.getStringExtra("firebaseTriggeredFrom")!!
        profilingShowingSharedPreferences = getSharedPreferences("PROFILING_SHOWING", MODE_PRIVATE)
        // The flag is set as soon as the popup is created and cleared only in updateProfile when a
        // choice is sent. A failed fetch or an early destroy leaves it true.
        profilingShowingSharedPreferences?.edit()?.putBoolean(PROFILING_SHOWING_BOOL, true)?.apply()
        profilingTriggeredChoice = getSharedPreferences("PROFILING_TRIGGERED_CHOICE", MODE_PRIVATE)

        // Gets user profile and stores it
        getUserProfile()
        setFontStyle()
        setPrivacyLink()
        startAnimation()
    }

    override fun onResume() {
        super.onResume()
        (analytics as FirebaseAnalyticsTracker).apply {
            // The screen is tracked on every resume, not only the first, and the source comes from
            // the start intent.
            trackScreen(this@ProfilingPopupActivity, firebaseTriggeredFrom, "profielopbouw toestemmingsverzoek", "profielopbouw")
        }
    }

    private fun startAnimation() {
        AnimationUtils.loadAnimation(this, R.anim.slide_in_up)
            .apply {
                // With ANIMATION_DELAY at 200, the content slides up 200 ms after the animation
                // starts.
                startOffset = ANIMATION_DELAY.toLong()
            }
            .also {
                binding.contentView.startAnimation(it)
            }
    }

    /**
     * Gets the user's profile from the backend service.
     */
    private fun getUserProfile() {

        binding.progressBar.visibility = View.VISIBLE

        // The buttons become clickable only here and after an update request ends. Until a profile
        // is stored, updateProfile ignores clicks.
        lifecycleScope.launch { JumboClassWiring.getAccountDao().getUserProfile().deliverTo(object : ThreadingManager.CafTaskResultHandler<UserProfile> {
            override fun onTaskSuccess(userProfile: UserProfile) {

                binding.progressBar.visibility = View.GONE
                activateButtons(true)
                // Stores the user profile
                currentUserProfile = userProfile
            }

            // Passing null makes the retry dialog fetch the profile again instead of resending a
            // choice.
            override fun onTaskFailed(e: CafException) {
                binding.progressBar.visibility = View.GONE
                // Shows retry dialog
                showRetryDialog(null)
                e.printStackTrace()
            }
        }) }
    }

    /**
     * Makes buttons clickable if choice is true, and not clickable if it is false
     */
    private fun activateButtons(choice: Boolean) {
        binding.allowProfiling.isClickable = choice
        binding.denyProfiling.isClickable = choice
    }

    /**
     * Handles clicks on the two buttons: true if YES was clicked or false if NO was clicked
     */
    fun setProfilingValue(view: View) {

        // If allowProfiling was clicked, allowProfiling should be true
        var allowProfiling = view.id == R.id.allowProfiling

        // Updates the profiling value and stores the allowProfiling bool
        updateProfile(allowProfiling)
    }

    /**
     * Updates the user's profile in the backend service.
     */
    private fun updateProfile(allowProfiling: Boolean) {

        // Without a loaded profile nothing is sent and the click is dropped.
        currentUserProfile?.let {

            binding.progressBar.visibility = View.VISIBLE
            // The buttons stay disabled while the request runs, so a second click cannot send a
            // second update.
            activateButtons(false)

            // Updates the user profile with the new value
            it.allowProfiling = allowProfiling

            // Marks the popup as no longer showing
            profilingShowingSharedPreferences?.edit()?.putBoolean(PROFILING_SHOWING_BOOL, false)?.apply()

            // The stored profile already carries the new choice, so a retry resends this same
            // object.
            lifecycleScope.launch { JumboClassWiring.getAccountDao().updateUserProfile(it).deliverTo(object : ThreadingManager.CafTaskResultHandler<UserProfile> {

                override fun onTaskSuccess(userProfile: UserProfile) {

                    binding.progressBar.visibility = View.GONE
                    activateButtons(true)
                    trackUpdateProfile(allowProfiling)

                    // This screen closes only after a successful update, because onBackPressed
                    // does nothing.
                    setResult(Activity.RESULT_OK)
                    finish()
                }

                override fun onTaskFailed(e: CafException) {
                    binding.progressBar.visibility = View.GONE
                    activateButtons(true)
                    // Shows retry dialog
                    showRetryDialog(allowProfiling)
                    e.printStackTrace()
                }
            }) }
        }
    }

    /**
     * Sets font style for all the TextViews in this activity
     */
    private fun setFontStyle() {
        binding.profilingPopupTitle.setFontStyle(getString(R.string.font_style_bold))
        binding.allowProfiling.setFontStyle(getString(R.string.font_style_bold))
        binding.denyProfiling.setFontStyle(getString(R.string.font_style_bold))
    }

    /**
     * Sets a SpannableString to the TextView, in which the privacy link text is underlined and clickable
     */
    private fun setPrivacyLink() {

        val desiredString = getString(R.string.profiling_privacy_link)
        val fullString = binding.showPrivacyScreen.text
        val spannableString = SpannableString(fullString)

        // Sets the found string as Spannable
        val found = fullString.indexOf(desiredString)
        // If the link text is not in the view's text, indexOf returns -1 and the text is shown
        // with no underline or link.
        if (found != -1) spannableString.setSpan(UnderlineSpan(), found, found + desiredString.length, 0)

        // Creates a Clickable span, so only this specific part of the string will be clickable
        val clickableSpan: ClickableSpan = object : ClickableSpan() {

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = true
            }

            override fun onClick(widget: View) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.supermarket.example/content/cookies--privacy/")))
                (analytics as FirebaseAnalyticsTracker).trackScreenAsAppEvent("klantenservice", "privacy voorwaarden", "privacy")
            }
        }
        // This covers the same range as the underline, so only the underlined words react to taps.
        if (found != -1) spannableString.setSpan(clickableSpan, found, found + desiredString.length, 0)

        // Sets the spannableString to the TextView
        binding.showPrivacyScreen.text = spannableString
        // ClickableSpan gets no taps unless the TextView uses LinkMovementMethod.
        binding.showPrivacyScreen.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Shows a retry dialog when getting or updating the profile fails
     */
    private fun showRetryDialog(profilingChoice: Boolean?) {

        // A null choice means the fetch failed. A non-null choice means the update failed and
        // keeps the value to resend.
        if (profilingChoice != null) {
            alertDialogBuilder?.setMessage(R.string.core_dialog_error_updateProfile)
        } else alertDialogBuilder?.setMessage(R.string.core_dialog_error_getProfile)

        // The one builder is reused, so each call replaces the message and the button action
        // before showing a new dialog.
        alertDialogBuilder?.setPositiveButton(R.string.core_button_retry, DialogInterface.OnClickListener { _, _ ->
            // Retries updating the profiling setting, or getting the profile
            if (profilingChoice != null) updateProfile(profilingChoice)
            else getUserProfile()
        })
        alertDialogBuilder?.show()
    }

    private fun trackUpdateProfile(allowProfiling: Boolean) {
        val event = if (allowProfiling) "accepteer profielopbouw" else "weiger profielopbouw"
        (analytics as FirebaseAnalyticsTracker).trackEvent("persoonlijke instellingen", "vaste klant", event)
    }

    /**
     * Stores the PROFILING_TRIGGERED_CHOICE preference before the activity is destroyed.
     *
     */
    override fun onDestroy() {
        // This is written on every destroy, whether or not a choice was saved, including when the
        // activity is recreated.
        profilingTriggeredChoice?.edit()?.putString("PROFILING_TRIGGERED_CHOICE", "mijn jumbo")?.apply()
        super.onDestroy()
    }

    /**
     * Disable back button
     */
    override fun onBackPressed() {}
}
