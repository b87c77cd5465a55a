/*
 * Onboarding screen that offers a choice between logging in and registering. The Compose content
 * receives a controller whose callbacks first log the tapped button to analytics under the
 * full-registration flow and then navigate. Back simply pops the navigation stack. A screen view
 * is tracked on every resume.
 */
package com.obdalio.onboarding

import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import com.obdalio.libraries.l10n.R
import com.obdalio.onboarding.analytics.OnboardingAnalytics
import com.obdalio.onboarding.analytics.OnboardingScreen
import com.obdalio.onboarding.registration.RegistrationFlow
import com.obdalio.uicompose.ComposeFragment
import org.koin.android.ext.android.inject

class HelloCheckoutFragment : ComposeFragment() {
    private val navigation: OnBoardingNavigation by inject()
    private val tracking: OnboardingAnalytics by inject()
    private val flow: RegistrationFlow = RegistrationFlow.FULL_REGISTRATION
    /**
     * The callbacks use getString and findNavController, so they need the fragment to be attached.
     * They are invoked from UI events while its content is showing.
     */
    private val controller = object : HelloCheckoutScreenController {
        override fun onLogin() {
            // The localized button label is sent as the tracked label, so the value varies with
            // the device language.
            tracking.trackButtonClick(
                flow,
                getString(R.string.onboarding_login),
                null,
                OnboardingScreen.HELLO_CHECKOUT
            )
            navigation.navigateToLogin(findNavController())
        }

        override fun onRegister() {
            tracking.trackButtonClick(
                flow,
                getString(R.string.onboarding_create_account),
                null,
                OnboardingScreen.HELLO_CHECKOUT
            )
            navigation.navigateToRegistration(findNavController(), true)
        }

        override fun onBack() {
            findNavController().popBackStack()
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracked in onResume rather than once, so returning to this screen is counted again.
        tracking.trackScreen(flow, OnboardingScreen.HELLO_CHECKOUT)
    }

    override fun ComposeView.setContent() {
        setContent {
            HelloCheckoutScreen(controller)
        }
    }
}
