/*
 * Hosts the Compose screen shown after account creation failed, passing it a controller and the
 * registration view model. Each resume logs a screen view. The continue action logs the button
 * click and leaves through OnBoardingNavigation. The retry action runs registration again on the
 * view model and records the outcome with the opt-in flags. The view model is shared across the
 * nav_registration graph, so flags set on earlier registration screens are still readable here.
 */
package com.obdalio.onboarding.registration

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.obdalio.network.core.CallResult
import com.obdalio.onboarding.OnBoardingNavigation
import com.obdalio.onboarding.R
import com.obdalio.onboarding.analytics.OnboardingAnalytics
import com.obdalio.onboarding.analytics.OnboardingScreen
import com.obdalio.uicompose.ComposeFragment
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class RegistrationAccountCreationFailedFragment : ComposeFragment() {

    /**
     * Scoped to the nav_registration graph rather than to this fragment, so it outlives moves
     * between registration screens and keeps what the user entered earlier.
     */
    private val registrationViewModel: RegistrationViewModel by navGraphViewModels(R.id.nav_registration)
    private val navigation: OnBoardingNavigation by inject()
    private val tracking: OnboardingAnalytics by inject()

    override fun ComposeView.setContent() {
        setContent {
            RegistrationAccountCreationFailedScreen(controller, registrationViewModel)
        }
    }

    /**
     * Runs on every resume, so coming back from the background logs another screen view.
     */
    override fun onResume() {
        super.onResume()
        tracking.trackScreen(RegistrationFlow.INITIAL_REGISTRATION, OnboardingScreen.REGISTRATION_FAILED)
    }

    private val controller = object: RegistrationAccountCreationFailedController{
        override fun goToMyJumbo() {
            // The click is tracked with the localized button text from resources as its label, and
            // null as the third argument.
            tracking.trackButtonClick(RegistrationFlow.INITIAL_REGISTRATION, getString(R.string.registration_account_created_failed_btn_continue), null, OnboardingScreen.REGISTRATION_FAILED)
            navigation.navigateToMyJumbo(findNavController())
        }

        override fun retryAccountCreation() {

            // lifecycleScope cancels the suspending registerUser call if the fragment's lifecycle
            // is destroyed before it returns.
            lifecycleScope.launch {
                val result = registrationViewModel.registerUser()
                // A Success whose value is null is treated like no success: it neither tracks nor
                // navigates, and the failure branch below skips it too.
                val registrationResult = if (result is CallResult.Success) result.value else null
                if (registrationResult != null) {
                    tracking.trackAccountCreation(
                        flow = RegistrationFlow.INITIAL_REGISTRATION,
                        step = RegistrationStep.REGISTER_FAILED,
                        screen = OnboardingScreen.REGISTRATION_FAILED,
                        newsLetterOptIn = registrationViewModel.newsletterOptIn,
                        shoppingExperienceOptIn = registrationViewModel.personalShoppingExperienceOptIn,
                        notificationsOptIn = registrationViewModel.notificationsOptIn,
                        successful = true
                    )
                    // Navigation happens only after a non-null success. On failure the user stays
                    // on this screen and can retry again.
                    findNavController().navigate(RegistrationAccountCreationFailedFragmentDirections.actionRegistrationFailedToRegistrationSuccess())
                }
                // A Failure records the attempt as unsuccessful with the same opt-in flags and
                // does not navigate.
                val exception = if (result is CallResult.Failure) result.exception else null
                if (exception != null) {
                    tracking.trackAccountCreation(
                        flow = RegistrationFlow.INITIAL_REGISTRATION,
                        step = RegistrationStep.REGISTER_FAILED,
                        screen = OnboardingScreen.REGISTRATION_FAILED,
                        newsLetterOptIn = registrationViewModel.newsletterOptIn,
                        shoppingExperienceOptIn = registrationViewModel.personalShoppingExperienceOptIn,
                        notificationsOptIn = registrationViewModel.notificationsOptIn,
                        successful = false
                    )
                }
            }
        }
    }
}
