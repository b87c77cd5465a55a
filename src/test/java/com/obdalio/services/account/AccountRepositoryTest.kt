package com.obdalio.services.account

import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.result.Credentials
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.network.core.CallResult
import com.obdalio.services.authentication.factory.AuthenticationFactory
import com.obdalio.services.store.Store
import com.obdalio.stubs.backend.o
import com.obdalio.stubs.backend.s
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

/**
 * Log in and home store: the app's account repository against the backend stand-in, with the credentials Auth0's
 * login hands back (the universal login page itself runs in a browser, so the tokens are fetched from the same /oauth/token).
 */
class AccountRepositoryTest : BackendTest() {

    private val repository get() = GlobalContext.get().get<AccountRepository>()
    private val auth get() = GlobalContext.get().get<AuthenticationFactory>()

    /**
     * Runs [block] off the main thread while the test thread keeps the main looper running, as the app's coroutines
     * expect; only the test thread drives the looper, so [block] must not call [io] again.
     */
    private fun <T> io(block: suspend () -> T): T {
        var result: Result<T>? = null
        Thread { result = runCatching { runBlocking { block() } } }.start()
        check(Screen.waitUntil(30_000) { result != null }) { "timed out" }
        return result!!.getOrThrow()
    }

    private fun credentials(password: String): Credentials = io {
        auth.authenticationAPIClient.login("anna@example.com", password, "Username-Password-Authentication")
            .setScope("openid profile email offline_access").execute()
    }

    @Test
    fun `logging in with Auth0's credentials loads the profile and marks the user logged in`() {
        val credentials = credentials("Welkom123")
        val result = io { repository.login(credentials) }
        assertEquals("Anna", (result as CallResult.Success).value.firstName)
        assertEquals("C-1001", repository.customerId)
        assertTrue(GlobalContext.get().get<AccountDao>().isLoggedIn)
        assertTrue(auth.credentialsManager.hasValidCredentials())
    }

    @Test
    fun `a wrong password gets no tokens, and without tokens the profile cannot be read`() {
        assertTrue(runCatching { credentials("Fout1234") }.exceptionOrNull() is AuthenticationException)
        assertTrue(io { repository.getProfile() } is CallResult.Failure)
        assertFalse(GlobalContext.get().get<AccountDao>().isLoggedIn)
    }

    @Test
    fun `a chosen home store is saved on the server and on the device`() {
        val credentials = credentials("Welkom123")
        io { repository.login(credentials) }
        val saved = io { repository.saveHomeStore(Store(id = "3002", complexNumber = "3002")) }
        assertEquals("3002", (saved as CallResult.Success).value?.id)
        val user = backend.state.users.first { it.email == "anna@example.com" }
        assertEquals("3002", user.profile.o("store").s("id"))
        assertEquals("3002", io { repository.getHomeStoreFromFile() }?.id) // its opening times' dates read back
    }
}
