/*
 * Deletes the user's account after a password check and publishes progress through one state flow
 * that the screen observes. confirmPassword marks loading and calls the repository. On success it
 * flags success, clears the local session and pops back. On failure it opens an error dialog
 * showing the exception message, which dismissErrorDialog later clears.
 */
package com.obdalio.myjumbo.profile.deleteaccount

import androidx.navigation.fragment.findNavController
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.core.NavigationCommander
import com.obdalio.network.core.CallResult
import com.obdalio.services.account.AccountRepository
import com.obdalio.services.shoppingmode.ShoppingModeManager
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class AccountDeletionViewModel(
    private val accountRepository: AccountRepository,
    private val accountDao: AccountDao,
    private val shoppingModeManager: ShoppingModeManager,
) : CoroutineBaseViewModel(), NavigationCommander {

    override val navigationCommands: LiveEvent<NavigationCommand> = LiveEvent()

    private val _uiState = MutableStateFlow(AccountDeletionState())
    /**
     * Exposed as a read-only StateFlow, so observers cannot set the state directly.
     */
    val uiState: StateFlow<AccountDeletionState> = _uiState

    fun confirmPassword(password: String) {
        launch {
            _uiState.update { it.copy(isLoading = true) }
            val result = accountRepository.deleteAccount(password = password)
            if (result is CallResult.Success) {
                _uiState.update { it.copy(isLoading = false, isSuccess = true) }
                logout()
                navigate { it.findNavController().popBackStack() }
            }
            if (result is CallResult.Failure) {
                // errorMessage can be null, since a Throwable's message is nullable.
                _uiState.update { it.copy(isLoading = false, showErrorDialog = true, errorMessage = result.exception.message) }
            }
        }
    }

    fun logout() {
        accountDao.logout()
        shoppingModeManager.enableBasketMode()
    }

    fun dismissErrorDialog() {
        // Resets the message together with the flag, so the next failure starts from a clean
        // state.
        _uiState.update { it.copy(showErrorDialog = false, errorMessage = null) }
    }
}
