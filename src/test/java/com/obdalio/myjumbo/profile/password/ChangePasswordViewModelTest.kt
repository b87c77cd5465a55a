/*
 * Builds the change-password view model from Koin with a SavedStateHandle holding the e-mail
 * argument, requests a reset, and checks the loading flag, the navigation to the confirmation
 * screen and the request the backend logged.
 */
package com.obdalio.myjumbo.profile.password

import androidx.lifecycle.SavedStateHandle
import com.obdalio.base.core.NavigationCommand
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import com.obdalio.stubs.backend.s
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

/** Reset my password: the change-password screen's view model asks Auth0 (the stand-in) to mail a reset link. */
class ChangePasswordViewModelTest : BackendTest() {

    /**
     * The e-mail is nullable to mirror an absent argument; parametersOf hands the handle to the
     * Koin definition.
     */
    private fun viewModel(email: String?) =
        GlobalContext.get().get<ChangePasswordViewModel> { parametersOf(SavedStateHandle(mapOf("email" to email))) }

    @Test
    fun `a reset request for the profile's e-mail reaches Auth0 and opens the confirmation`() {
        val viewModel = viewModel("anna@example.com")
        assertEquals("anna@example.com", viewModel.uiState.value.emailAddress)
        viewModel.onResetPassword()
        // Checked straight after the call: loading is already set while the request is still
        // running.
        assertTrue(viewModel.uiState.value.isLoading)
        assertTrue(Screen.waitUntil { viewModel.navigationCommands.value is NavigationCommand.ToFragmentCommand })
        // last takes the newest matching event, so earlier requests in the backend's log cannot
        // satisfy the check.
        val request = backend.state.events.last { it.s("type") == "auth0.change_password" }
        assertEquals("anna@example.com", request.s("email"))
        assertFalse(viewModel.uiState.value.isLoading)
        assertFalse(viewModel.uiState.value.showError)
    }
}
