/*
 * Maps navigation destinations to registration steps, and each step to its analytics screen, its
 * top-bar flags and its position in each registration flow. A destination is matched by comparing
 * its route string with each step's route, so a route that matches no step gives null. The
 * per-flow index feeds the wizard indicator: a step that is not part of a flow gets null, and
 * result and progress screens reuse the index of the flow's last input step.
 */
package com.obdalio.onboarding.registration

import androidx.navigation.NavDestination

import com.obdalio.onboarding.analytics.OnboardingScreen
import com.obdalio.onboarding.registration.RegistrationStep.*

internal fun NavDestination.toRegistrationStep(): RegistrationStep? =
    RegistrationStep.values().firstOrNull { it.route == this.route }

/**
 * Exhaustive over the steps with no else branch, so adding a RegistrationStep value will not
 * compile until it is mapped here.
 */
internal fun RegistrationStep.toScreen() = when (this) {
    RegistrationStep.ACCOUNT_TYPE -> OnboardingScreen.ACCOUNT_TYPE
    RegistrationStep.COMPLETION_ENTRY -> OnboardingScreen.ACCOUNT_COMPLETION_ENTRY
    RegistrationStep.EMAIL -> OnboardingScreen.EMAIL
    RegistrationStep.PASSWORD -> OnboardingScreen.PASSWORD
    RegistrationStep.FIRST_NAME -> OnboardingScreen.FIRST_NAME
    RegistrationStep.SURNAME -> OnboardingScreen.SURNAME
    RegistrationStep.ADDRESS -> OnboardingScreen.ADDRESS
    RegistrationStep.PHONE -> OnboardingScreen.PHONE
    RegistrationStep.TERMS -> OnboardingScreen.TERMS_PRIVACY
    RegistrationStep.OPT_INS -> OnboardingScreen.OPTINS
    RegistrationStep.REGISTERING -> OnboardingScreen.REGISTERING
    RegistrationStep.REGISTER_SUCCESS -> OnboardingScreen.REGISTRATION_SUCCESSFUL
    RegistrationStep.REGISTER_FAILED -> OnboardingScreen.REGISTRATION_FAILED
    RegistrationStep.REGISTER_FAILED_HELP -> OnboardingScreen.REGISTRATION_FAILED_HELP
    RegistrationStep.COMPLETING -> OnboardingScreen.COMPLETING
    RegistrationStep.COMPLETING_FAILED -> OnboardingScreen.COMPLETING_FAILED
}

internal val RegistrationStep.shouldHideTopBar
    get() = this in listOf(
        RegistrationStep.REGISTER_SUCCESS,
    )

internal val RegistrationStep.shouldShowCloseIcon
    get() = this in listOf(
        RegistrationStep.ACCOUNT_TYPE,
        RegistrationStep.COMPLETION_ENTRY,
    )

internal val RegistrationStep.shouldHideSteps
    get() = this in listOf(
        RegistrationStep.COMPLETION_ENTRY,
    )

/**
 * False only for REGISTERING and COMPLETING, the steps shown while the view model's registration
 * or profile update request is running.
 */
internal val RegistrationStep.canBackPress
    get() = this !in listOf(
        RegistrationStep.REGISTERING,
        RegistrationStep.COMPLETING,
    )


/**
 * In INITIAL_REGISTRATION, OPT_INS and all four result steps share 6, so the indicator stays on
 * the last input step after submitting. In COMPLETION, COMPLETION_ENTRY is 0, and the top bar
 * shows an indicator only for steps above 0.
 */
@Suppress("LINE_TOO_LONG", "LongMethod")
internal fun RegistrationFlow.stepIndex(step: RegistrationStep): Int? =
    when (this) {
        RegistrationFlow.INITIAL_REGISTRATION ->
            when (step) {
                ACCOUNT_TYPE -> 1
                EMAIL -> 2
                PASSWORD -> 3
                FIRST_NAME -> 4
                TERMS -> 5
                OPT_INS -> 6
                REGISTERING -> 6
                REGISTER_SUCCESS -> 6
                REGISTER_FAILED -> 6
                REGISTER_FAILED_HELP -> 6
                else -> null
            }
        RegistrationFlow.FULL_REGISTRATION ->
            when (step) {
                ACCOUNT_TYPE -> 1
                EMAIL -> 2
                PASSWORD -> 3
                FIRST_NAME -> 4
                SURNAME -> 5
                ADDRESS -> 6
                PHONE -> 7
                TERMS -> 8
                OPT_INS -> 9
                REGISTERING -> 9
                REGISTER_SUCCESS -> 9
                REGISTER_FAILED -> 9
                REGISTER_FAILED_HELP -> 9
                else -> null
            }
        RegistrationFlow.COMPLETION ->
            when (step) {
                COMPLETION_ENTRY -> 0
                SURNAME -> 1
                ADDRESS -> 2
                PHONE -> 3
                TERMS -> 4
                COMPLETING -> 4
                COMPLETING_FAILED -> 4
                else -> null
            }
    }
