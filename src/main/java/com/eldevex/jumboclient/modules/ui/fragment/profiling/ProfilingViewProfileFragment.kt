/*
 * Shows a switch for the user's profiling consent and a privacy statement with a tappable link.
 * When the view is created, it loads the user profile asynchronously, sets the switch from the
 * profile's flag and keeps the profile. Each later switch change writes the new flag into the kept
 * profile and sends it to the account DAO, which logs analytics on success and reverts the switch
 * on failure. The kept profile also acts as a gate: while it is null, switch changes send nothing,
 * so code that moves the switch itself clears it first.
 */
package com.eldevex.jumboclient.modules.ui.fragment.profiling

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
import android.widget.CompoundButton

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.eldevex.framework.caf.threading.ThreadingManager
import com.eldevex.jumboclient.application.classwiring.JumboClassWiring
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment
import com.obdalio.basketlegacy.analytics.FirebaseUserProperty
import com.obdalio.legacy.ui.R
import com.obdalio.legacy.ui.databinding.ProfilingViewProfileFragmentBinding
import com.obdalio.services.account.user.UserProfile
import androidx.lifecycle.lifecycleScope
import com.eldevex.jumboclient.modules.ui.activity.profiling.deliverTo
import kotlinx.coroutines.launch

class ProfilingViewProfileFragment : BaseAnalyticsFragment() {

    /**
     * Bound in onViewCreated, so any access before that throws for an uninitialised lateinit.
     */
    lateinit var binding: ProfilingViewProfileFragmentBinding
    /**
     * Null until the profile has loaded, and whenever the switch is moved by code rather than by
     * the user.
     */
    var currentUserProfile: UserProfile? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Only inflates the layout; the binding is attached later in onViewCreated.
        return inflater.inflate(R.layout.profiling_view_profile_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = ProfilingViewProfileFragmentBinding.bind(view)

        // A profile kept from an earlier view is dropped, so restoring the switch state sends nothing.
        currentUserProfile = null
        binding.profilingSwitch.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
                // Also fires when code sets isChecked, which is why code that moves the switch
                // detaches the profile first.
                updateUserProfile(binding.profilingSwitch.isChecked)
            }
        })

        // Runs after the listener is set up, so the gate on currentUserProfile is what keeps the
        // loaded value from being sent back.
        getUserProfile()
        setPrivacyLink()
    }

    companion object {
        fun newInstance(): ProfilingViewProfileFragment {
            return ProfilingViewProfileFragment()
        }
    }

    /**
     * Update User Profiling status
     *
     * @param isChecked true or false indicating the profiling status has to be updated
     */
    private fun updateUserProfile(isChecked: Boolean) {
        // With no kept profile the change is ignored, so nothing is sent while the profile is
        // loading or after a failed load.
        currentUserProfile?.let {
            // The flag is set on the stored profile before sending, so the whole profile goes out
            // with the new value; it is restored if the update fails.
            val previousProfiling = it.allowProfiling
            it.allowProfiling = isChecked

            val userResultHandler = object : ThreadingManager.CafTaskResultHandler<UserProfile> {

                override fun onTaskSuccess(userProfileResult: UserProfile) {
                    // The analytics action label is chosen from the new switch value.
                    val profilingAction = when (isChecked) {
                        true -> "accepteer profielopbouw"
                        false -> "weiger profielopbouw"
                    }
                    analytics.trackEvent("persoonlijke instellingen", "vaste klant", profilingAction)
                    analytics.trackUserProperty(FirebaseUserProperty.PROFILE_TRACKING, FirebaseUserProperty.Companion.toValue(isChecked))
                }

                override fun onTaskFailed(e: CafException) {
                    e.printStackTrace()
                    // Restore the previous state; the profile is detached meanwhile so the switch listener sends nothing.
                    it.allowProfiling = previousProfiling
                    currentUserProfile = null
                    // Setting the switch to the opposite of isChecked puts back the position from
                    // before the user's tap. The listener fires, finds a null profile, and sends
                    // nothing; the next line then reattaches the profile.
                    binding.profilingSwitch.isChecked = !isChecked
                    currentUserProfile = it
                }

            }

            // The coroutine is tied to the view lifecycle, so it is cancelled when the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch { JumboClassWiring.getAccountDao().updateUserProfile(it).deliverTo(userResultHandler) }
        }
    }

    /**
     * Populate the layout with user profiling data
     */
    private fun getUserProfile() {
        viewLifecycleOwner.lifecycleScope.launch { JumboClassWiring.getAccountDao().getUserProfile().deliverTo(object : ThreadingManager.CafTaskResultHandler<UserProfile> {
            override fun onTaskSuccess(userProfile: UserProfile) {
                //set profiling flag
                if (userProfile.allowProfiling != null) {
                    // A null flag leaves the switch in its layout default state. The listener
                    // sees a null profile, so the loaded value is not written back.
                    currentUserProfile = null
                    binding.profilingSwitch.isChecked = userProfile.allowProfiling ?: false
                }
                //store the current user profile
                currentUserProfile = userProfile
            }

            // On failure the profile stays null because onViewCreated cleared it, so the switch
            // then sends no updates.
            override fun onTaskFailed(e: CafException) {
                e.printStackTrace()
            }
        }) }
    }

    private fun setPrivacyLink(){
        val link = getString(R.string.profiling_privacy_link)

        val my_jumbo_profiling_privacy = binding.myjumboProfilingPrivacy

        val privacy_statement = binding.myjumboProfilingPrivacy.text

        val ss = SpannableString(privacy_statement)

        // indexOf returns -1 when the link phrase is missing from the statement; the text is then
        // set without spans.
        val startIndexOfLink = privacy_statement.indexOf(link)

        if(startIndexOfLink != -1){
            // The end index is exclusive: a phrase of length 7 starting at 10 covers 10 to 16.
            ss.setSpan(UnderlineSpan(), startIndexOfLink, startIndexOfLink + link.length, 0)
            ss.setSpan(object: ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = true
                }

                override fun onClick(widget: View) {
                    // Opens a fixed web address in whatever app handles ACTION_VIEW; the link text
                    // itself is not used as the address.
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://www.grocer.example/content/cookies--privacy/")))
                    analytics.trackScreenAsAppEvent("klantenservice", "privacy voorwaarden", "privacy")
                }

            }, startIndexOfLink, startIndexOfLink + link.length, 0)
        }

        my_jumbo_profiling_privacy.text = ss
        // Without LinkMovementMethod the ClickableSpan would receive no taps.
        my_jumbo_profiling_privacy.movementMethod = LinkMovementMethod.getInstance()

    }

}
