/*
 * Shows the password step of initial registration and records its analytics. A controller handed
 * to the Compose screen logs each outcome before any navigation. The screen also shares a
 * registration view model scoped to the whole navigation graph, so values entered here survive
 * into later steps.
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

class RegistrationPasswordFragment : ComposeFragment() {

    /**
     * Scoped to the nav_registration graph, so every fragment in that graph gets the same instance
     * until the graph leaves the back stack.
     */
    private val registrationViewModel: RegistrationViewModel by navGraphViewModels(R.id.nav_registration)
    private val tracking : OnboardingAnalytics by inject()

    /**
     * Runs on every resume, including after returning from a later step, so one visit can log
     * several screen views.
     */
    override fun onResume() {
        super.onResume()
        tracking.trackScreen(flow = RegistrationFlow.INITIAL_REGISTRATION, screen = OnboardingScreen.PASSWORD)
    }

    private val controller = object : RegistrationPasswordController {
        override fun goToFirstName() {
            tracking.trackRegistrationStep(
                flow = RegistrationFlow.INITIAL_REGISTRATION,
                step = RegistrationStep.PASSWORD,
                screen = OnboardingScreen.PASSWORD,
                successful = true
            )
            findNavController().navigate(RegistrationPasswordFragmentDirections.actionPasswordToFirstname())
        }

        // Logs a failed password step and leaves navigation unchanged, so the user stays on this
        // screen.
        override fun onBadPasswordEntered() {
            tracking.trackRegistrationStep(
                flow = RegistrationFlow.INITIAL_REGISTRATION,
                step = RegistrationStep.PASSWORD,
                screen = OnboardingScreen.PASSWORD,
                successful = false
            )
        }

        // Reports EMAIL as the destination regardless of which entry popBackStack actually
        // reveals.
        override fun goBack() {
            tracking.trackBackStep(
                flow = RegistrationFlow.INITIAL_REGISTRATION,
                destination = RegistrationStep.EMAIL,
                screen = OnboardingScreen.PASSWORD
            )
            findNavController().popBackStack()
        }
    }

    override fun ComposeView.setContent() {
        setContent {
            RegistrationPasswordScreen(
                controller = controller,
                viewModel = registrationViewModel
            )
        }
    }

}
