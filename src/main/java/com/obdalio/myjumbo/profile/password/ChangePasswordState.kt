/*
 * Holds the email shown on the screen plus loading and error flags.
 */
package com.obdalio.myjumbo.profile.password

data class ChangePasswordState(
    val emailAddress: String,
    val isLoading: Boolean = false,
    val showError: Boolean = false
)
