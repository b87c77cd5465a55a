package com.obdalio.onboarding.registration

import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navGraphViewModels
import com.obdalio.onboarding.R
import com.obdalio.onboarding.analytics.OnboardingAnalytics
import com.obdalio.onboarding.analytics.OnboardingScreen
import com.obdalio.onboarding.analytics.RegistrationStep
import com.obdalio.uicompose.ComposeFragment
import org.koin.android.ext.android.inject

class RegistrationPasswordFragment : ComposeFragment() {

    /**
     * Scoped to the nav_registration graph, so every registration step shares one instance and
     * entered values outlive this fragment.
     */
    private val registrationViewModel: RegistrationViewModel by navGraphViewModels(R.id.nav_registration)
    private val tracking : OnboardingAnalytics by inject()

    /**
     * Fires on every resume, including a return from a later step or from the background.
     */
    override fun onResume() {
        super.onResume()
        tracking.trackScreen(screen = OnboardingScreen.PASSWORD)
    }

    private val controller = object : RegistrationPasswordController {
        override fun goToFirstName() {
            tracking.trackRegistrationStep(
                step = RegistrationStep.PASSWORD,
                screen = OnboardingScreen.PASSWORD,
                valid = true
            )
            findNavController().navigate(RegistrationPasswordFragmentDirections.actionPasswordToFirstname())
        }

        // Only records the invalid attempt; the user stays on this screen.
        override fun onBadPasswordEntered() {
            tracking.trackRegistrationStep(
                step = RegistrationStep.PASSWORD,
                screen = OnboardingScreen.PASSWORD,
                valid = false
            )
        }

        // Reports EMAIL, the step numbered just before PASSWORD in RegistrationSteps.
        override fun goBack() {
            tracking.trackBackStep(
                fromStep = RegistrationStep.EMAIL,
                screen = OnboardingScreen.PASSWORD
            )
            findNavController().popBackStack()
        }
    }

    override fun setContent(composeView: ComposeView) {
        composeView.setContent {
            RegistrationPasswordScreen(
                c = controller,
                viewModel = registrationViewModel
            )
        }
    }

}
