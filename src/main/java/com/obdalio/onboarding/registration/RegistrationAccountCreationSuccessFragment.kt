/*
 * Shows the registration success screen in Compose and sends both its continue button and the
 * system back press through one controller, which logs a button click and then navigates onward.
 * Each resume clears the stored flag that asks for onboarding and records a screen view. The back
 * callback is registered against the view lifecycle, so it is dropped when the view is destroyed.
 */
package com.obdalio.onboarding.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.onboarding.OnBoardingNavigation
import com.obdalio.onboarding.R
import com.obdalio.onboarding.analytics.OnboardingAnalytics
import com.obdalio.onboarding.analytics.OnboardingScreen
import com.obdalio.uicompose.ComposeFragment
import org.koin.android.ext.android.inject

internal class RegistrationAccountCreationSuccessFragment : ComposeFragment() {

    /**
     * Koin resolves these lazily, on first access rather than at construction.
     */
    private val navigation: OnBoardingNavigation by inject()
    private val tracking: OnboardingAnalytics by inject()
    private val sharedPreferences: JumboSharedPreferences by inject()

    private val controller = object : RegistrationAccountCreationSuccessController {
        override fun goToMyJumbo() {
            tracking.trackButtonClick(
                RegistrationFlow.INITIAL_REGISTRATION,
                getString(R.string.registration_account_created_success_btn_continue),
                null,
                OnboardingScreen.REGISTRATION_SUCCESSFUL
            )
            navigation.navigateToMyJumbo(findNavController())
        }
    }

    // Back press leaves the success screen the same way as the continue button
    private val backPressHandler = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            controller.goToMyJumbo()
            // After the first handled press, later back presses go to the next enabled callback or
            // the activity's default, not to a second navigation.
            isEnabled = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, so coming back to this screen keeps onboarding switched off.
        sharedPreferences.shouldShowOnboarding = false
        tracking.trackScreen(flow = RegistrationFlow.INITIAL_REGISTRATION, screen = OnboardingScreen.REGISTRATION_SUCCESSFUL)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState).also {
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                backPressHandler
            )
        }
    }

    override fun ComposeView.setContent() {
        setContent {
            // The screen gets the same controller, so its button follows the same tracking and
            // navigation path as back.
            RegistrationAccountCreationSuccessScreen(controller)
        }
    }
}
