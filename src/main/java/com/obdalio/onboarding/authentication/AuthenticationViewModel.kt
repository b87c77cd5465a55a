/*
 * Turns a LoginResult into AuthenticationState updates exposed through a read-only StateFlow. On
 * success it clears the onboarding flag, tracks analytics and queues an AuthenticationEvent, and
 * it adds a migration success text only when the saved-state flag is true. Failure and cancel both
 * set shouldClose, and failure also sets an error text. Queued events stay in state until the view
 * passes each one back to consumeEvent.
 */
package com.obdalio.onboarding.authentication

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.obdalio.base.core.Text
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.libraries.authentication.models.AuthenticationEvent
import com.obdalio.libraries.authentication.models.AuthenticationEventEngine
import com.obdalio.libraries.authentication.models.LoginResult
import com.obdalio.libraries.l10n.R
import com.obdalio.onboarding.analytics.OnboardingAnalytics
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

private const val KEY_SHOW_MIGRATION_CONFIRMATION = "showMigrationConfirmation"

internal class AuthenticationViewModel(
    savedStateHandle: SavedStateHandle,
    private val sharedPreferences: JumboSharedPreferences,
    private val analytics: OnboardingAnalytics,
    private val eventEngine: AuthenticationEventEngine,
) : ViewModel() {

    /**
     * Reads the key that the navigation args write. An absent or null value gives false, so no
     * migration success text is produced.
     */
    private val showMigrationSnackbar = savedStateHandle.get<Boolean>(KEY_SHOW_MIGRATION_CONFIRMATION) ?: false
    private val _state: MutableStateFlow<AuthenticationState> = MutableStateFlow(AuthenticationState())
    val state: StateFlow<AuthenticationState> = _state.asStateFlow()

    /**
     * Set once the login flow has started, so a view recreated on a configuration change does not
     * start another.
     */
    var loginStarted = false

    fun onAuthResult(result: LoginResult) {
        when (result) {
            is LoginResult.Success -> onLoginSuccess()
            LoginResult.NoBrowserAvailable -> onLoginFailed()
            LoginResult.Failure -> onLoginFailed()
            LoginResult.Canceled -> onCanceled()
        }
    }

    private fun onLoginSuccess() {
        sharedPreferences.shouldShowOnboarding = false
        analytics.trackLoginSuccess()

        val successText = when {
            showMigrationSnackbar -> Text.of(R.string.loginRegistration_action_migrationSuccess)
            else -> null
        }

        // update may rerun its lambda if the state changed concurrently, so the copy is always
        // built from the latest events set.
        _state.update {
            // The existing events are copied into a new mutable set before the add, so the
            // previous state's set is left untouched.
            it.copy(
                events = it.events.toMutableSet().also { events -> events.add(AuthenticationEvent(eventEngine)) },
                successText = successText,
            )
        }
    }

    private fun onLoginFailed() {
        _state.update {
            it.copy(
                shouldClose = true,
                errorText = Text.of(R.string.loginRegistration_action_loginFailed),
            )
        }
        analytics.trackLoginFail()
    }

    private fun onCanceled() {
        _state.update {
            it.copy(
                shouldClose = true,
            )
        }
    }

    /**
     * Removes only the given event and leaves the other queued events and flags unchanged.
     * Consuming an event that is not in the set leaves the events as they were.
     */
    fun consumeEvent(event: AuthenticationEvent) {
        _state.update {
            val events = it.events.toMutableSet()
            it.copy(
                events = events.minus(event),
            )
        }
    }

}
