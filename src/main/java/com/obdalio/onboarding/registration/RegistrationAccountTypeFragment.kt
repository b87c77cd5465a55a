/*
 * Shows the account-type choice of the initial registration flow as Compose content and turns its
 * button callbacks into analytics events and navigation. The screen gets the controller object and
 * the shared registration view model. Choosing consumer logs the step and moves on to the email
 * step. Choosing business logs a click with the business label and its external URL text, then
 * hands off to the injected navigation. Going back logs a close and pops the back stack.
 */
package com.obdalio.onboarding.registration

import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.obdalio.onboarding.OnBoardingNavigation
import com.obdalio.onboarding.R
import com.obdalio.onboarding.analytics.OnboardingAnalytics
import com.obdalio.onboarding.analytics.OnboardingScreen
import com.obdalio.uicompose.ComposeFragment
import org.koin.android.ext.android.inject

internal class RegistrationAccountTypeFragment : ComposeFragment() {

    private val navigation: OnBoardingNavigation by inject()
    private val tracking: OnboardingAnalytics by inject()
    /**
     * Scoped to the nav_registration graph, so later steps in that graph get the same instance.
     */
    private val registrationViewModel: RegistrationViewModel by navGraphViewModels(R.id.nav_registration)

    private val controller = object : RegistrationAccountTypeController {
        override fun startConsumerRegistration() {
            tracking.trackRegistrationStep(RegistrationFlow.INITIAL_REGISTRATION, RegistrationStep.ACCOUNT_TYPE, OnboardingScreen.ACCOUNT_TYPE)
            findNavController().navigate(RegistrationAccountTypeFragmentDirections.actionAccountTypeToEmail())
        }

        override fun startBusinessRegistration() {
            tracking.trackButtonClick(
                RegistrationFlow.INITIAL_REGISTRATION,
                getString(R.string.registration_type_business),
                getString(R.string.registration_type_business_external_url),
                OnboardingScreen.ACCOUNT_TYPE
            )
            navigation.navigateToBusinessRegistration(requireActivity())
        }

        override fun goBack() {
            tracking.trackClose(RegistrationFlow.INITIAL_REGISTRATION, RegistrationStep.ACCOUNT_TYPE, OnboardingScreen.ACCOUNT_TYPE)
            findNavController().popBackStack()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs another view.
        tracking.trackScreen(RegistrationFlow.INITIAL_REGISTRATION, OnboardingScreen.ACCOUNT_TYPE)
    }

    override fun ComposeView.setContent() {
        setContent {
            RegistrationAccountTypeScreen(controller, registrationViewModel)
        }
    }
}
