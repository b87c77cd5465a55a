/*
 * Shows a switch bound to the user profile's allowProfiling flag, and a privacy notice with a
 * tappable link. onViewCreated binds the view, loads the profile through AccountDao in
 * lifecycleScope and sets the switch from it. Later toggles go through updateUserProfile, which
 * saves the changed profile and sends analytics on success, or rolls back the flag and the switch
 * on failure. currentUserProfile is the shared gate: the switch listener does nothing while it is
 * null, so each change the code makes to the switch is wrapped by clearing and then restoring that
 * field.
 */
package com.obdalio.myjumbo.profile.my

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.core.leakprevention.FragmentLifecycleAwareValue
import com.obdalio.basketlegacy.analytics.FirebaseAnalyticsHelper
import com.obdalio.basketlegacy.analytics.FirebaseUserProperty
import com.obdalio.myjumbo.R
import com.obdalio.myjumbo.databinding.ProfilingViewProfileFragmentBinding
import com.obdalio.network.core.CallResult
import com.obdalio.services.account.user.UserProfile
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class ProfilingViewProfileFragment : Fragment() {
    /**
     * Assigned in onViewCreated; the coroutine callbacks catch IllegalStateException around each
     * use, because they can finish after the view is gone.
     */
    private var binding: ProfilingViewProfileFragmentBinding by FragmentLifecycleAwareValue()

    private val accountDao: AccountDao by inject()

    /**
     * Serves as both the loaded profile and the toggle guard; null means nothing is loaded yet or
     * the code is setting the switch, and updateUserProfile returns early in that state.
     */
    var currentUserProfile: UserProfile? = null

    private val analytics: FirebaseAnalyticsHelper by inject()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.profiling_view_profile_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ProfilingViewProfileFragmentBinding.bind(view)

        // A profile kept from an earlier view is dropped, so restoring the switch state sends nothing.
        currentUserProfile = null
        with(binding) {
            // Fires on user taps and on code setting isChecked alike, which is why
            // currentUserProfile must be null during changes made by code.
            profilingSwitch.setOnCheckedChangeListener { _, _ -> updateUserProfile(profilingSwitch.isChecked) }

            // Runs asynchronously, so the switch keeps its layout default until the profile
            // arrives, and toggles made before then are ignored.
            getUserProfile()
            setPrivacyLink()
        }
    }

    private fun updateUserProfile(allowProfiling: Boolean) {
        // The local copy lets the coroutine keep this profile even while the field is nulled
        // during rollback.
        val currentUserProfile = currentUserProfile ?: return
        val previousProfiling = currentUserProfile.allowProfiling
        // The shared profile is changed before the call, and previousProfiling is kept for
        // rollback: turning the switch on from false sends true, and a failure puts false back.
        currentUserProfile.allowProfiling = allowProfiling

        lifecycleScope.launch {
            val result = accountDao.updateUserProfile(currentUserProfile)
            // On success, logs an event whose action label follows the new value and updates the
            // PROFILE_TRACKING user property to match.
            if (result is CallResult.Success) {
                val action = if (allowProfiling) {
                    "accepteer profielopbouw"
                } else {
                    "weiger profielopbouw"
                }
                analytics.apply {
                    trackEvent("persoonlijke instellingen", "vaste klant", action)
                    trackUserProperty(FirebaseUserProperty.PROFILE_TRACKING, FirebaseUserProperty.toValue(allowProfiling))
                }
            } else {
                result.exceptionOrNull()?.printStackTrace()
                // Restore the previous state; the profile is detached meanwhile so the switch listener sends nothing.
                currentUserProfile.allowProfiling = previousProfiling
                this@ProfilingViewProfileFragment.currentUserProfile = null
                try {
                    // Undoes the user's toggle, so a failed attempt to turn profiling on leaves
                    // the switch unchecked.
                    binding.profilingSwitch.isChecked = !allowProfiling
                } catch (ignored: IllegalStateException) {
                    // the view may already be gone
                }
                // Reattached after the switch is set, so the next user toggle is sent again with
                // the restored flag.
                this@ProfilingViewProfileFragment.currentUserProfile = currentUserProfile
            }
        }
    }

    private fun getUserProfile() {
        lifecycleScope.launch {
            val result = accountDao.getUserProfile()
            if (result is CallResult.Success) {
                val userProfile = result.value
                // A profile without an allowProfiling value leaves both the switch and
                // currentUserProfile untouched, so toggles stay ignored for this view.
                if(userProfile.allowProfiling != null) {
                    currentUserProfile = null
                    try {
                        binding.profilingSwitch.isChecked = userProfile.allowProfiling ?: false
                    } catch (ignored: IllegalStateException) {
                        // the view may already be gone
                    }
                    // Set only after the switch is updated, so the listener sees a null profile
                    // and doesn't write the loaded value back.
                    currentUserProfile = userProfile
                }
            } else {
                // After a load failure currentUserProfile stays null, which keeps the switch
                // inert.
                result.exceptionOrNull()?.printStackTrace()
            }
        }
    }

    /**
     * Underlines the first occurrence of the profiling_privacy_link text inside the notice and
     * makes it clickable; if the notice doesn't contain it, the text is shown unchanged and has no
     * link.
     */
    private fun setPrivacyLink() {
        val privacyLink = getString(R.string.profiling_privacy_link)
        val dialogSpan = SpannableString(binding.myjumboProfilingPrivacy.text)
        val start = dialogSpan.indexOf(privacyLink)

        // indexOf gives -1 when the text is absent; otherwise a 7-character link found at index 20
        // spans 20 up to 27.
        if (start != -1) {
            dialogSpan.setSpan(
                    UnderlineSpan(),
                    start,
                    start + privacyLink.length,
                    0
            )
            dialogSpan.setSpan(
                    object : ClickableSpan() {
                        override fun updateDrawState(ds: TextPaint) {
                            ds.isUnderlineText = true
                        }

                        override fun onClick(widget: View) {
                            startActivity(
                                    Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse("https://www.retailer.example/content/cookies--privacy/")
                                    )
                            )
                            analytics.trackScreenAsAppEvent(
                                    "klantenservice",
                                    "privacy voorwaarden",
                                    "privacy"
                            )
                        }
                    },
                    start,
                    start + privacyLink.length,
                    0
            )
        }
        binding.myjumboProfilingPrivacy.apply {
            setText(dialogSpan)
            // Without LinkMovementMethod, the TextView wouldn't pass taps to the ClickableSpan,
            // and the link would not respond.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    companion object {
        fun newInstance() = ProfilingViewProfileFragment()
    }
}
