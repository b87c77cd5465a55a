/*
 * Holds the state and actions of the password-reset screen. The UI observes uiState and calls
 * onResetPassword to request a reset for the email address held in SavedStateHandle. When the
 * request finishes, loading is cleared and either showError is raised or a command to open the
 * confirmation screen is emitted.
 */
package com.obdalio.myjumbo.profile.password

import androidx.lifecycle.SavedStateHandle
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.core.NavigationCommander
import com.obdalio.libraries.authentication.AuthenticationProvider
import com.obdalio.myjumbo.command.NavigateToPasswordResetConfirmationCommand
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

private const val STATE_EMAIL = "email"

class ChangePasswordViewModel(
    private val authenticationProvider: AuthenticationProvider,
    private val passwordResetConfirmationCommand: NavigateToPasswordResetConfirmationCommand,
    private val savedStateHandle: SavedStateHandle
) : CoroutineBaseViewModel(), NavigationCommander {

    private val _uiState = MutableStateFlow(
        ChangePasswordState(
            emailAddress = getEmailAddress()
        )
    )
    val uiState: StateFlow<ChangePasswordState> = _uiState.asStateFlow()

    override val navigationCommands: LiveEvent<NavigationCommand> = LiveEvent()

    /**
     * isLoading is set before the coroutine starts, so progress shows at once, and the address is
     * read from saved state again when the request is made.
     */
    fun onResetPassword() = _uiState.update { it.copy(isLoading = true) }.also {
        launch {
            val success = authenticationProvider.resetPassword(getEmailAddress())
            // A failed reset raises showError, and it stays raised until onErrorDismissed clears
            // it.
            _uiState.update { it.copy(isLoading = false, showError = !success ) }
            if (success) {
                navigationCommands.value = NavigationCommand.ToFragmentCommand(passwordResetConfirmationCommand)
            }
        }
    }

    /**
     * If the email key is missing, an empty string is used instead of null.
     */
    private fun getEmailAddress(): String =  savedStateHandle.get<String>(STATE_EMAIL).orEmpty()

    fun onErrorDismissed() = _uiState.update { it.copy(showError = false) }
}
