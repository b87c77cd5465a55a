/*
 * Drives the app's RegistrationViewModel, which is taken from Koin with a RegistrationFlow
 * parameter. Each test fills in the answers the steps would collect and calls registerUser. It
 * then reads the backend state to see what was sent, and asks AccountDao whether a session began.
 * registerUser is a suspend call, so it runs on its own thread through io.
 */
package com.obdalio.onboarding.registration

import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.network.core.CallResult
import com.obdalio.services.account.ApiAccountRegistrationException
import com.obdalio.services.account.user.UserProfile
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import com.obdalio.stubs.backend.o
import com.obdalio.stubs.backend.s
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

/** Register an account: the answers the registration steps collect, sent by the app's view model to the stand-in. */
class RegistrationViewModelTest : BackendTest() {

    /**
     * Runs [block] under runBlocking on a fresh thread while the test thread polls
     * Screen.waitUntil for up to 30 seconds instead of blocking. runCatching captures any
     * exception, and getOrThrow rethrows it on the test thread.
     */
    private fun <T> io(block: suspend () -> T): T {
        var result: Result<T>? = null
        Thread { result = runCatching { runBlocking { block() } } }.start()
        check(Screen.waitUntil(30_000) { result != null }) { "timed out" }
        return result!!.getOrThrow()
    }

    /**
     * Each call gets a view model for [flow] from Koin and sets every answer the steps collect,
     * using a fixed password.
     */
    private fun answered(email: String, flow: RegistrationFlow = RegistrationFlow.INITIAL_REGISTRATION) =
        GlobalContext.get().get<RegistrationViewModel> { parametersOf(flow) }.apply {
            type = UserProfile.UserType.B2C
            this.email = email
            password = "Geheim123"
            firstName = "Bram"
            termsAccepted = true
            newsletterOptIn = true
        }

    @Test
    fun `a new customer's answers create the account and log them in`() {
        val result = io { answered("bram@example.com").registerUser() }
        assertTrue(result is CallResult.Success)
        val user = backend.state.userByEmail("bram@example.com")!!
        assertEquals("Bram", user.profile.s("firstName"))
        assertEquals("Geheim123", user.password)
        assertEquals("true", user.profile.s("newsletter"))
        assertTrue(GlobalContext.get().get<AccountDao>().isLoggedIn)
    }

    @Test
    fun `an address that does not pass the checks is left out, a foreign one is sent with its country`() {
        // A two-character postal code fails the address checks, so the profile gets no address
        // object at all, not a partial one.
        io { answered("cor@example.com").apply { addressState = AddressState(postalCode = "12", houseNumber = "1") }.registerUser() }
        assertNull(backend.state.userByEmail("cor@example.com")!!.profile.o("address"))

        io {
            answered("dirk@example.com", RegistrationFlow.FULL_REGISTRATION).apply {
                // as the address step stores it: sanitised (trimmed) on confirm
                addressState = AddressState("BE", " 1000 ", "5", " ", "Grote Markt", "Brussel", manualMode = true).sanitize()
            }.registerUser()
        }
        val address = backend.state.userByEmail("dirk@example.com")!!.profile.o("address")!!
        // The trimmed postal code arrives under the key postalcode, and the BE code is sent as the
        // Dutch country name.
        assertEquals("1000", address.s("postalcode"))
        assertEquals("België", address.s("country"))
        // The addition, blank before sanitising, is left out instead of being sent as an empty
        // string.
        assertNull(address.s("houseNumberAddition"))
    }

    @Test
    fun `an e-mail that already has an account fails and logs nobody in`() {
        // This e-mail already belongs to an account in the backend, so registerUser returns a
        // Failure rather than throwing.
        val result = io { answered("anna@example.com").registerUser() }
        assertTrue((result as CallResult.Failure).exception is ApiAccountRegistrationException)
        assertFalse(GlobalContext.get().get<AccountDao>().isLoggedIn)
        // The existing account keeps its password, so the failed attempt overwrote nothing.
        assertEquals("Welkom123", backend.state.userByEmail("anna@example.com")!!.password)
    }
}
