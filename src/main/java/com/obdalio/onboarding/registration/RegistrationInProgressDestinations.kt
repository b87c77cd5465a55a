/*
 * Holds the composable content for the account-creation and account-completion in-progress
 * destinations as lambdas over the animated scope and back stack entry; each ignores the entry and
 * just renders its in-progress screen.
 */
package com.obdalio.onboarding.registration

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.obdalio.onboarding.registration.steps.RegistrationAccountCompletionInProgress
import com.obdalio.onboarding.registration.steps.RegistrationAccountCreationInProgress

/**
 * Stable composable destinations for the in-progress steps of the registration graph.
 */
internal object RegistrationInProgressDestinations {
    /**
     * Declared var, so this content can be reassigned at runtime.
     */
    var accountCreationInProgress: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        RegistrationAccountCreationInProgress()
    }

    var accountCompletionInProgress: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        RegistrationAccountCompletionInProgress()
    }
}
