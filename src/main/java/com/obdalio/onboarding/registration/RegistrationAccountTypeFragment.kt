package com.obdalio.onboarding.registration

import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navGraphViewModels
import com.obdalio.onboarding.OnBoardingNavigation
import com.obdalio.onboarding.R
import com.obdalio.onboarding.analytics.OnboardingAnalytics
import com.obdalio.onboarding.analytics.OnboardingScreen
import com.obdalio.onboarding.analytics.RegistrationStep
import com.obdalio.uicompose.ComposeFragment
import org.koin.android.ext.android.inject

internal class RegistrationAccountTypeFragment : ComposeFragment() {

    private val navigation: OnBoardingNavigation by inject()
    private val tracking: OnboardingAnalytics by inject()
    /**
     * Scoped to the nav_registration graph, so every registration screen shares one
     * RegistrationViewModel, kept while that graph stays on the back stack.
     */
    private val registrationViewModel: RegistrationViewModel by navGraphViewModels(R.id.nav_registration)

    /**
     * Callbacks resolve the nav controller and activity when invoked, so they only work while the
     * fragment is attached.
     */
    private val controller = object : RegistrationAccountTypeController {
        override fun startConsumerRegistration() {
            tracking.trackRegistrationStep(RegistrationStep.ACCOUNT_TYPE_B2C, OnboardingScreen.ACCOUNT_TYPE)
            findNavController().navigate(RegistrationAccountTypeFragmentDirections.actionAccountTypeToEmail())
        }

        override fun startBusinessRegistration() {
            tracking.trackButtonClick(
                getString(R.string.registration_type_business),
                getString(R.string.registration_type_business_external_url),
                OnboardingScreen.ACCOUNT_TYPE
            )
            // Leaves the in-app registration graph through activity-level navigation.
            navigation.navigateToBusinessRegistration(requireActivity())
        }

        override fun goBack() {
            tracking.trackClose(RegistrationStep.ACCOUNT_TYPE_B2C, OnboardingScreen.ACCOUNT_TYPE)
            findNavController().popBackStack()
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, including returning here from later steps, not just on first
        // creation.
        tracking.trackScreen(OnboardingScreen.ACCOUNT_TYPE)
    }

    override fun ComposeView.setContent() {
        setContent {
            RegistrationAccountTypeScreen(controller, registrationViewModel)
        }
    }
}
