package com.obdalio.onboarding

import com.obdalio.onboarding.analytics.OnboardingAnalytics
import com.obdalio.onboarding.authentication.AuthenticationViewModel
import com.obdalio.onboarding.registration.RegistrationFlow
import com.obdalio.onboarding.registration.RegistrationViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Registers onboarding's dependencies with Koin: two view models built per request and one shared
 * analytics instance.
 */
val onboardingModule = module {
    // The RegistrationFlow must be passed as a parameter when the view model is requested; all
    // other arguments resolve from the graph.
    viewModel { (flow: RegistrationFlow) ->
        RegistrationViewModel(
        flow,
        accountRepository = get(),
        accountDao = get(),
        navigation = get(), analytics = get(), sharedPreferences = get(), networkConfig = get())
    }
    // Arguments resolve by constructor position, so reordering that constructor changes what is
    // injected.
    viewModel { AuthenticationViewModel(get(), get(), get(), get()) }
    single { OnboardingAnalytics(get()) }
}
