/*
 * Checks how each RegistrationFlow numbers its steps through stepIndex, which steps belong to
 * which flow, which steps allow Back, and how a stored Address becomes the form's AddressState.
 * The file-level suppression lets these tests compile against members that are not visible outside
 * their module.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.obdalio.onboarding.registration

import com.obdalio.onboarding.registration.RegistrationStep.*
import com.obdalio.services.account.user.Address
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The step indicator of the registration flows, which steps may be left with back, and the start of profile completion. */
class RegistrationFlowTest {

    /**
     * Maps each step to its stepIndex in the given order, so a whole sequence can be compared with
     * one expected list; a step outside the flow gives null in its slot.
     */
    private fun RegistrationFlow.numbers(vararg steps: RegistrationStep) = steps.map { stepIndex(it) }

    @Test
    fun `first-run registration numbers its six form steps in the order they are asked`() {
        val flow = RegistrationFlow.INITIAL_REGISTRATION
        // Comparing with 1..stepCount also pins stepCount at 6: a seventh counted step would
        // change the list's length.
        assertEquals((1..flow.stepCount).toList(), flow.numbers(ACCOUNT_TYPE, EMAIL, PASSWORD, FIRST_NAME, TERMS, OPT_INS))
        // The request and result steps reuse the last form step's number, so the indicator stays
        // on 6 and never goes past stepCount.
        assertEquals(listOf(6, 6, 6, 6), flow.numbers(REGISTERING, REGISTER_SUCCESS, REGISTER_FAILED, REGISTER_FAILED_HELP))
        assertNull(flow.stepIndex(SURNAME))
    }

    @Test
    fun `full registration before checkout adds surname, address and phone`() {
        val flow = RegistrationFlow.FULL_REGISTRATION
        // Here stepCount is 9, and surname, address and phone sit between first name and terms.
        assertEquals((1..flow.stepCount).toList(),
            flow.numbers(ACCOUNT_TYPE, EMAIL, PASSWORD, FIRST_NAME, SURNAME, ADDRESS, PHONE, TERMS, OPT_INS))
        assertEquals(listOf(9, 9), flow.numbers(REGISTERING, REGISTER_SUCCESS))
    }

    @Test
    fun `completing a profile starts without a number and counts surname, address and phone`() {
        val flow = RegistrationFlow.COMPLETION
        // The entry step is numbered 0, so the indicator starts before the first counted step.
        assertEquals(listOf(0, 1, 2, 3), flow.numbers(COMPLETION_ENTRY, SURNAME, ADDRESS, PHONE))
        assertNull(flow.stepIndex(EMAIL))
    }

    @Test
    fun `each step has its own route, and back is blocked only while the request runs`() {
        // A duplicate route would collapse in the set, making its size smaller than the number of
        // steps.
        assertEquals(RegistrationStep.values().size, RegistrationStep.values().map { it.route }.toSet().size)
        // The expected list follows enum declaration order, so REGISTERING must stay declared
        // before COMPLETING.
        assertEquals(listOf(REGISTERING, COMPLETING), RegistrationStep.values().filter { !it.canBackPress })
    }

    @Test
    fun `completing a profile starts from the stored address, a foreign one in manual mode`() {
        // A null addition becomes an empty string, and an NL address keeps postcode lookup on
        // rather than manual entry.
        assertEquals(AddressState("NL", "5611AB", "12", "", "Stationsplein", "Eindhoven", manualMode = false, showLookup = true),
            Address("5611AB", "12", null, "Stationsplein", "Eindhoven", countryCode = "NL").toAddressState())
        // A non-NL country code switches the state to manual entry.
        assertTrue(Address("1000", "5", "", "Grote Markt", "Brussel", countryCode = "BE").toAddressState().manualMode)
        // Blank postal code, street and city give the default state, with only the Dutch country
        // set.
        assertEquals(AddressState("NL"), Address("", "12", "", "", "").toAddressState())
        assertEquals(AddressState("NL"), (null as Address?).toAddressState())
    }
}
