/*
 * Hosts the registration first-name step as a Compose screen, passing it a controller and the
 * shared registration ViewModel. Each controller call logs a tracking event before acting. A valid
 * name moves on to the terms step, a rejected name is only logged, and going back pops the stack.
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

class RegistrationFirstNameFragment : ComposeFragment() {

    /**
     * One instance per nav_registration graph, so this is the same ViewModel object the email
     * fragment uses.
     */
    private val registrationViewModel: RegistrationViewModel by navGraphViewModels(R.id.nav_registration)
    private val tracking: OnboardingAnalytics by inject()

    private val controller = object : RegistrationFirstNameController {
        override fun goToTerms() {
            tracking.trackRegistrationStep(RegistrationFlow.INITIAL_REGISTRATION, RegistrationStep.FIRST_NAME, OnboardingScreen.FIRST_NAME, true)
            findNavController().navigate(RegistrationFirstNameFragmentDirections.actionFirstnameToTerms())
        }

        override fun onBadNameEntered() {
            tracking.trackRegistrationStep(RegistrationFlow.INITIAL_REGISTRATION, RegistrationStep.FIRST_NAME, OnboardingScreen.FIRST_NAME, false)
        }

        override fun goBack() {
            tracking.trackBackStep(RegistrationFlow.INITIAL_REGISTRATION, RegistrationStep.PASSWORD, OnboardingScreen.FIRST_NAME)
            findNavController().popBackStack()
        }
    }

    /**
     * Runs on every resume, so returning from the terms step or from the background logs the
     * screen again.
     */
    override fun onResume() {
        super.onResume()
        tracking.trackScreen(RegistrationFlow.INITIAL_REGISTRATION, OnboardingScreen.FIRST_NAME)
    }

    override fun ComposeView.setContent() {
        setContent {
            RegistrationFirstNameScreen(controller, registrationViewModel)
        }
    }

}
