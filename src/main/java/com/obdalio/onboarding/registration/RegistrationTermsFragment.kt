/*
 * Shows the terms and privacy step of initial registration and records its analytics. The Compose
 * screen receives a controller whose callbacks log a success, failure, link tap or back event, and
 * only the success and back callbacks also navigate. Screen state lives in the registration view
 * model shared across the navigation graph.
 */
package com.obdalio.onboarding.registration

import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.obdalio.onboarding.R
import com.obdalio.onboarding.analytics.OnboardingAnalytics
import com.obdalio.onboarding.analytics.OnboardingScreen
import com.obdalio.uicompose.ComposeFragment
import org.koin.android.ext.android.inject

class RegistrationTermsFragment : ComposeFragment() {

    /**
     * This is the same graph-scoped instance the password fragment obtains, so it holds what
     * earlier steps entered.
     */
    private val registrationViewModel: RegistrationViewModel by navGraphViewModels(R.id.nav_registration)
    private val tracking : OnboardingAnalytics by inject()

    /**
     * Fires on each resume, so coming back from a later step logs this screen again.
     */
    override fun onResume() {
        super.onResume()
        tracking.trackScreen(flow = RegistrationFlow.INITIAL_REGISTRATION, screen = OnboardingScreen.TERMS_PRIVACY)
    }

    private val controller = object : RegistrationTermsController {
        // Records a failed terms step without navigating, leaving the user on this screen.
        override fun onTermsNotAccepted() {
            tracking.trackRegistrationStep(
                flow = RegistrationFlow.INITIAL_REGISTRATION,
                step = RegistrationStep.TERMS,
                screen = OnboardingScreen.TERMS_PRIVACY,
                successful = false
            )
        }

        override fun goToOptIns() {
            tracking.trackRegistrationStep(
                flow = RegistrationFlow.INITIAL_REGISTRATION,
                step = RegistrationStep.TERMS,
                screen = OnboardingScreen.TERMS_PRIVACY,
                successful = true
            )
            findNavController().navigate(RegistrationTermsFragmentDirections.actionTermsToOptIns())
        }

        // Only logs the tapped link's text and target, and does not open the URI itself.
        override fun trackUriClick(text: String, uri: String) {
            tracking.trackButtonClick(
                flow = RegistrationFlow.INITIAL_REGISTRATION,
                clickText = text,
                clickUrl = uri,
                screen = OnboardingScreen.TERMS_PRIVACY
            )
        }

        override fun goBack() {
            tracking.trackBackStep(
                flow = RegistrationFlow.INITIAL_REGISTRATION,
                destination = RegistrationStep.FIRST_NAME,
                screen = OnboardingScreen.TERMS_PRIVACY
            )
            // Pops whichever entry is on top of the back stack, while the logged destination stays
            // FIRST_NAME either way.
            findNavController().popBackStack()
        }
    }

    override fun ComposeView.setContent() {
        setContent {
            RegistrationTermsScreen(
                controller = controller,
                viewModel = registrationViewModel,
            )
        }
    }

}
