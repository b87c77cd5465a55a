/*
 * Exercises the account-deletion view model taken from Koin, logging the member in before each
 * test. Tests run in name order, so the wrong-password test runs before the right-password one,
 * which removes the user from the backend for the rest of the class; renaming either could leave
 * the other without a user. One test checks success, the user's removal and the local logout; the
 * other checks the error dialog, that loading has ended, that user and session remain, and that
 * dismissing clears the dialog.
 */
package com.obdalio.myjumbo.profile.deleteaccount

import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Member
import com.obdalio.startup.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.koin.core.context.GlobalContext

/** Delete my account: the deletion screen's view model sends the GraphQL mutation with the typed password. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the deleting test last: the stand-in keeps its users for the whole class
class AccountDeletionViewModelTest : BackendTest() {

    /**
     * A getter, so every access reads the currently started global Koin container.
     */
    private val koin get() = GlobalContext.get()

    @Before
    fun logIn() = Member.logIn()

    /**
     * True while the backend still holds the member's user record.
     */
    private fun annaExists() = backend.state.users.any { it.email == "anna@example.com" }

    @Test
    fun `with the right password the account is deleted and the user logged out`() {
        val viewModel = koin.get<AccountDeletionViewModel>()
        viewModel.confirmPassword("Welkom123")
        assertTrue(Screen.waitUntil { viewModel.uiState.value.isSuccess })
        assertFalse(annaExists())
        assertTrue(Screen.waitUntil { !koin.get<AccountDao>().isLoggedIn })
    }

    @Test
    fun `a wrong password keeps the account and shows the error dialog`() {
        val viewModel = koin.get<AccountDeletionViewModel>()
        viewModel.confirmPassword("Fout1234")
        // The dialog is awaited first; only then is the loading flag expected to be back off.
        assertTrue(Screen.waitUntil { viewModel.uiState.value.showErrorDialog })
        assertFalse(viewModel.uiState.value.isLoading)
        assertTrue(annaExists())
        assertTrue(koin.get<AccountDao>().isLoggedIn)
        viewModel.dismissErrorDialog()
        assertEquals(false, viewModel.uiState.value.showErrorDialog)
    }
}
