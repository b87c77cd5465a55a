/*
 * Shows the onboarding hello screen in Compose and turns its button callbacks into analytics calls
 * followed by navigation. setContent passes HelloScreen an anonymous controller, the isPrimaryFlow
 * argument and a settings flag taken from isDebugEnabled. Every dependency is resolved lazily
 * through Koin inject, so none is fetched before first use. The screen view is tracked on each
 * onResume, and button clicks are tracked in the callbacks.
 */
package com.obdalio.onboarding

import android.annotation.SuppressLint
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obdalio.base.core.AppVersionInfoProvider
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.libraries.l10n.R.string
import com.obdalio.onboarding.analytics.OnboardingAnalytics
import com.obdalio.onboarding.analytics.OnboardingScreen
import com.obdalio.onboarding.registration.RegistrationFlow
import com.obdalio.uicompose.ComposeFragment
import org.koin.android.ext.android.inject

internal class HelloFragment : ComposeFragment() {
    @delegate:SuppressLint("JumboDoNotUseByViews")
    private val args by navArgs<HelloFragmentArgs>()
    private val navigation: OnBoardingNavigation by inject()
    private val sharedPreferences: JumboSharedPreferences by inject()
    private val tracking: OnboardingAnalytics by inject()
    private val appVersionInfoProvider: AppVersionInfoProvider by inject()
    /**
     * Fixed flow value, so every event tracked from this screen is attributed to initial
     * registration.
     */
    private val flow = RegistrationFlow.INITIAL_REGISTRATION

    private val controller = object : HelloScreenController {
        override fun onLogin() {
            tracking.trackButtonClick(
                flow = flow,
                clickText = getString(string.onboarding_login),
                null,
                screen = OnboardingScreen.HELLO,
            )

            // Only the login path sends this extra event after the click event.
            tracking.trackEvent()
            // findNavController works only while the fragment sits in a NavHost.
            navigation.navigateToLogin(findNavController())
        }

        override fun onRegister() {
            tracking.trackButtonClick(
                flow = flow,
                clickText = getString(string.onboarding_create_account),
                null,
                screen = OnboardingScreen.HELLO,
            )

            navigation.navigateToRegistration(findNavController(), false)
        }

        override fun onSkip() {
            tracking.trackButtonClick(
                flow = flow,
                clickText = getString(string.onboarding_skip),
                null,
                screen = OnboardingScreen.HELLO,
            )

            // Stored before navigating, so skipping marks onboarding as done; login and register
            // leave the flag unchanged.
            sharedPreferences.shouldShowOnboarding = false
            // requireActivity throws if the fragment is no longer attached.
            navigation.navigateToSuccessfulLogin(requireActivity())
        }

        // Sends no tracking and checks nothing here; whether settings appears depends on
        // settingsEnabled.
        override fun onSettings() {
            navigation.navigateToSettingsDebug(requireContext())
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen records another screen view.
        tracking.trackScreen(flow, OnboardingScreen.HELLO)
    }

    override fun ComposeView.setContent() {
        setContent {
            HelloScreen(
                controller = controller,
                settingsEnabled = appVersionInfoProvider.isDebugEnabled(),
                isPrimaryFlow = args.isPrimaryFlow,
            )
        }
    }
}
