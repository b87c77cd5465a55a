/*
 * Checks, without the app's startup, how a user profile maps to the profile screen's UI model and
 * how the MutableStateFlow extension functions update the screen state. The file-level suppression
 * lets the tests call members the compiler would otherwise reject as not visible here. One
 * complete B2C profile is copied with single changes for each case. Tests cover formatting of
 * name, address, phone and store, absent values, payment labels and visibility flags, that a
 * profile update keeps earlier notification switches and ends loading, and when a profile counts
 * as complete.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.obdalio.myjumbo.profile.ui.models

import com.obdalio.libraries.l10n.R
import com.obdalio.services.account.ecommerce.PaymentMethod
import com.obdalio.services.account.user.Address
import com.obdalio.services.account.user.PhoneNumber
import com.obdalio.services.account.user.UserProfile as Profile
import com.obdalio.services.store.Store
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** How the profile from users/me becomes the texts and switches of the profile screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProfileUiStateTest {

    /**
     * Postal code is lower case and the house number has addition A; the expected address shows
     * 5611AB and 12-A, so mapping upper-cases the code and joins the addition with a dash.
     */
    private val anna = Profile(
        email = "anna@example.com", firstName = "Anna", lastName = "Vries", suffix = "de", birthday = "12-04-1988",
        address = Address(postalCode = "5611ab", houseNumber = "12", houseNumberAddition = "A", addressLine = "Stationsplein",
            city = "Eindhoven", country = "Nederland", countryCode = "NL"),
        phoneNumber = PhoneNumber("0612345678", "+31"),
        store = Store(id = "3001", name = "Eindhoven Centrum", streetAddress = "Stationsplein 1", cityName = "Eindhoven"),
        type = Profile.UserType.B2C, allowProfiling = true,
    )

    @Test
    fun `name, address, phone and home store are shown as on the profile screen`() {
        // Name joins first name, suffix and last name with the birthday on its own line; the phone
        // is the country code, a space and the number.
        val ui = anna.mapToUi(isTransactional = true, isCommercial = false)
        assertEquals("Anna de Vries\n12-04-1988", ui.name)
        assertEquals("Stationsplein 12-A\n5611AB Eindhoven\nNederland", ui.address)
        assertEquals("+31 0612345678", ui.phoneNumber)
        assertEquals("Eindhoven Centrum\nStationsplein 1\nEindhoven", ui.storeAddress)
        assertTrue(ui.isPrivacyEnabled)
        assertTrue(ui.transactionalNotificationsEnabled)
        assertFalse(ui.commercialNotificationsEnabled)
    }

    @Test
    fun `missing phone and address show as absent, a blank invoice reference as a dash`() {
        // Empty phone number, no home address or store, and an invoice reference of only spaces.
        val bare = Profile(email = "b@example.com", firstName = "Bea", lastName = "", phoneNumber = PhoneNumber("", "+31"),
            invoice = Profile.Invoice(address = Address("1234AB", "1", "", "Dorpsstraat", "Ergens"), reference = "  "))
        val ui = bare.mapToUi(isTransactional = false, isCommercial = false)
        assertEquals("Bea", ui.name)
        // An empty number maps to null rather than to a bare country code.
        assertNull(ui.phoneNumber)
        assertNull(ui.address)
        assertNull(ui.storeAddress)
        // Privacy follows allowProfiling: set to true on the full profile, not set on this one.
        assertFalse(ui.isPrivacyEnabled)
        assertEquals("-", ui.invoiceReference)
        // An empty addition adds no dash, and with no country the invoice address has only two
        // lines.
        assertEquals("Dorpsstraat 1\n1234AB Ergens", ui.invoiceAddress)
    }

    @Test
    fun `payment method picks its label, and PIN hides the credit info`() {
        // Each call starts from a fresh default state, so one payment case cannot leak into the
        // next.
        fun state(payment: Profile.Payment?) = MutableStateFlow(ProfileUiState()).apply { updateProfile(anna.copy(payment = payment)) }.value
        assertEquals(R.string.myProfile_label_paymentMethodInvoice, state(Profile.Payment(PaymentMethod.INVOICE)).userProfile.paymentMethod)
        assertEquals(R.string.myProfile_label_paymentMethodDebitcard, state(Profile.Payment(PaymentMethod.PIN)).userProfile.paymentMethod)
        assertTrue(state(null).isCreditInfoVisible)
        assertFalse(state(Profile.Payment(PaymentMethod.PIN)).isCreditInfoVisible)
        // Instructions show only when the requested method differs from PIN; lower-case pin still
        // counts as PIN here.
        assertFalse(state(Profile.Payment(PaymentMethod.PIN, requestedMethod = "pin")).isPinMethodInstructionsVisible)
        assertTrue(state(Profile.Payment(PaymentMethod.PIN, requestedMethod = "INVOICE")).isPinMethodInstructionsVisible)
    }

    @Test
    fun `a profile reload keeps the notification switches and ends loading`() {
        val state = MutableStateFlow(ProfileUiState())
        // Preferences arrive before the profile; the null commercial value shows up as false
        // below.
        state.updatePreferences(isTransactional = true, isCommercial = null)
        // The profile update keeps the switches already set instead of resetting them, and clears
        // loading.
        state.updateProfile(anna)
        assertFalse(state.value.isLoading)
        assertTrue(state.value.userProfile.transactionalNotificationsEnabled)
        assertFalse(state.value.userProfile.commercialNotificationsEnabled)
        assertEquals("anna@example.com", state.value.userProfile.email)
        state.showError()
        assertTrue(state.value.isError)
        // Starting a load again clears a shown error.
        state.loading()
        assertFalse(state.value.isError)
    }

    @Test
    fun `a private customer without phone or address is incomplete, a business customer never`() {
        assertTrue(anna.isProfileComplete)
        assertFalse(anna.copy(phoneNumber = null).isProfileComplete)
        // An address of empty strings counts as missing, and a blank last name also makes the
        // profile incomplete.
        assertFalse(anna.copy(address = Address("", "", "", "", "")).isProfileComplete)
        assertFalse(anna.copy(lastName = " ").isProfileComplete)
        // A B2B profile is complete even without a phone number.
        assertTrue(anna.copy(phoneNumber = null, type = Profile.UserType.B2B).isProfileComplete)
    }
}
