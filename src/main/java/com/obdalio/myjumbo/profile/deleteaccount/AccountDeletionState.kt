/*
 * Immutable flags for loading, success and error dialog, with an optional message.
 */
package com.obdalio.myjumbo.profile.deleteaccount

data class AccountDeletionState(
    val isLoading: Boolean = false,
    val isSuccess: Boolean = false,
    val showErrorDialog: Boolean = false,
    val errorMessage: String? = null
)
