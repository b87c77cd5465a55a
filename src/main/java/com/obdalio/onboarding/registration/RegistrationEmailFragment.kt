/*
 * Hosts the registration email step as a Compose screen and turns the screen's callbacks into
 * analytics events and navigation. The screen receives a controller and the shared registration
 * ViewModel. Each controller call records a tracking event first. It then moves on to the password
 * step, pops back, or does nothing more for a rejected email.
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

class RegistrationEmailFragment : ComposeFragment() {

    /**
     * Scoped to the nav_registration graph, so every fragment in that graph shares one instance
     * while the graph stays on the back stack.
     */
    private val registrationViewModel: RegistrationViewModel by navGraphViewModels(R.id.nav_registration)
    private val tracking: OnboardingAnalytics by inject()

    private val controller = object : RegistrationEmailController {
        override fun goToPassword() {
            // The final true/false flag separates a passed email step from a rejected entry; only
            // the passing path navigates.
            tracking.trackRegistrationStep(RegistrationFlow.INITIAL_REGISTRATION, RegistrationStep.EMAIL, OnboardingScreen.EMAIL, true)
            findNavController().navigate(RegistrationEmailFragmentDirections.actionEmailToPasssword())
        }

        override fun onBadEmailEntered() {
            tracking.trackRegistrationStep(RegistrationFlow.INITIAL_REGISTRATION, RegistrationStep.EMAIL, OnboardingScreen.EMAIL, false)
        }

        override fun goBack() {
            tracking.trackBackStep(RegistrationFlow.INITIAL_REGISTRATION, RegistrationStep.ACCOUNT_TYPE, OnboardingScreen.EMAIL)
            findNavController().popBackStack()
        }
    }

    override fun onResume() {
        super.onResume()
        tracking.trackScreen(RegistrationFlow.INITIAL_REGISTRATION, OnboardingScreen.EMAIL)
    }

    override fun ComposeView.setContent() {
        setContent {
            RegistrationEmailScreen(controller, registrationViewModel)
        }
    }

}
