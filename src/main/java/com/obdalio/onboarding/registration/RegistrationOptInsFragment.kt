/*
 * Shows the registration opt-ins step in Compose and handles its two actions through an inner
 * controller. The screen gets that controller and a ViewModel shared across the registration nav
 * graph. Creating the account launches registration in the fragment's lifecycle scope and logs the
 * three opt-in choices with the outcome. It then navigates to the success or failure destination.
 * Going back logs a back step and pops the back stack.
 */
package com.obdalio.onboarding.registration

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.obdalio.network.core.CallResult
import com.obdalio.onboarding.R
import com.obdalio.onboarding.analytics.OnboardingAnalytics
import com.obdalio.onboarding.analytics.OnboardingScreen
import com.obdalio.uicompose.ComposeFragment
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class RegistrationOptInsFragment : ComposeFragment() {

    /**
     * Scoped to the nav_registration graph, so the opt-in flags read below are the values the
     * screens of that graph set.
     */
    private val registrationViewModel: RegistrationViewModel by navGraphViewModels(R.id.nav_registration)
    private val tracking: OnboardingAnalytics by inject()

    /**
     * Logged on every resume, so coming back to this step counts as a new view.
     */
    override fun onResume() {
        super.onResume()
        tracking.trackScreen(RegistrationFlow.INITIAL_REGISTRATION, OnboardingScreen.OPTINS)
    }

    override fun ComposeView.setContent() {
        setContent {
            RegistrationOptInsScreen(controller, registrationViewModel)
        }
    }

    private val controller = object :
        RegistrationOptInsController {
        // Only read and written inside lifecycleScope coroutines, which run on the main thread, so
        // no locking is needed.
        private var registrationInProgress = false

        override fun goToAccountCreation() {
            lifecycleScope.launch {
                // Ignore repeated taps while a registration is still running
                if (registrationInProgress) return@launch
                registrationInProgress = true

                when (val result = registrationViewModel.registerUser()) {
                    is CallResult.Success -> if (result.value != null) {
                        // The final true marks a successful creation; the opt-in flags are read as
                        // they stand when the call returns.
                        tracking.trackAccountCreation(
                            RegistrationFlow.INITIAL_REGISTRATION,
                            RegistrationStep.OPT_INS,
                            OnboardingScreen.OPTINS,
                            registrationViewModel.newsletterOptIn,
                            registrationViewModel.personalShoppingExperienceOptIn,
                            registrationViewModel.notificationsOptIn,
                            true
                        )
                        findNavController().navigate(
                            RegistrationOptInsFragmentDirections.actionOptInsToRegistrationSuccess()
                        )
                        registrationInProgress = false
                    }
                    is CallResult.Failure -> if (result.exception != null) {
                        // Same event as the success branch, but the final false records the failed
                        // creation.
                        tracking.trackAccountCreation(
                            RegistrationFlow.INITIAL_REGISTRATION,
                            RegistrationStep.OPT_INS,
                            OnboardingScreen.OPTINS,
                            registrationViewModel.newsletterOptIn,
                            registrationViewModel.personalShoppingExperienceOptIn,
                            registrationViewModel.notificationsOptIn,
                            false
                        )
                        findNavController().navigate(
                            RegistrationOptInsFragmentDirections.actionOptInsToRegistrationFailed()
                        )
                        registrationInProgress = false
                    }
                }
            }
        }

        override fun goBack() {
            // Logs the back step as leaving for the terms step, then pops this screen.
            tracking.trackBackStep(RegistrationFlow.INITIAL_REGISTRATION, RegistrationStep.TERMS, OnboardingScreen.OPTINS)
            findNavController().popBackStack()
        }
    }
}
