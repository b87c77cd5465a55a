package com.obdalio.myjumbo.profile

import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.services.authentication.factory.AuthenticationFactory
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Member
import com.obdalio.startup.Screen
import com.obdalio.stubs.backend.b
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext

/** View my profile, notification preferences, log out: the profile screen's view model, logged in as Anna. */
class MyProfileViewModelTest : BackendTest() {

    private val koin get() = GlobalContext.get()
    private val anna get() = backend.state.users.first { it.email == "anna@example.com" }

    @Before
    fun logIn() = Member.logIn()

    /** Started as the screen does; profile and preferences come in two calls: waits for both (Anna has service messages on). */
    private fun startedViewModel() = koin.get<MyProfileViewModel>().apply {
        start()
        check(Screen.waitUntil { uiState.value.let { !it.isLoading && it.userProfile.transactionalNotificationsEnabled } }) { "profile not loaded" }
    }

    @Test
    fun `the profile shows the server's name, address, phone, home store and switches`() {
        anna.profile["commercialOptin"] = false // as seeded: the other tests of this class may have switched it on
        val state = startedViewModel().uiState.value
        assertFalse(state.isError)
        with(state.userProfile) {
            assertEquals("anna@example.com", email)
            assertTrue(name.startsWith("Anna de Vries"))
            assertEquals("Stationsplein 12\n5611AB Eindhoven\nNederland", address)
            assertEquals("+31 0612345678", phoneNumber)
            assertEquals("Eindhoven Centrum", storeAddress?.lineSequence()?.first())
            assertTrue(transactionalNotificationsEnabled)
            assertFalse(commercialNotificationsEnabled)
        }
    }

    @Test
    fun `switching on commercial messages sends both switches to the server, and the switch stays on`() {
        anna.profile["commercialOptin"] = false
        val viewModel = startedViewModel()
        viewModel.onCommercialNotificationsClicked(true)
        assertTrue(Screen.waitUntil { anna.profile.b("commercialOptin") == true && viewModel.uiState.value.userProfile.commercialNotificationsEnabled })
        assertEquals(true, anna.profile.b("transactionalOptin"))
        // the other switch then sends the pair as shown, so the first change stays
        viewModel.onTransactionalNotificationsClicked(false)
        assertTrue(Screen.waitUntil { anna.profile.b("transactionalOptin") == false })
        assertEquals(true, anna.profile.b("commercialOptin"))
    }

    @Test
    fun `logging out ends the session and drops the stored tokens`() {
        startedViewModel().logout()
        assertTrue(Screen.waitUntil { !koin.get<AccountDao>().isLoggedIn && !koin.get<AuthenticationFactory>().credentialsManager.hasValidCredentials() })
    }
}
