/*
 * Fetches the pickup slots of store 3001 through the CheckoutRepository held by Koin, against the
 * test backend. It takes the first available slot over all days, books it for collection and
 * checks that the backend basket now holds that slot id. Fetching must come first, because the
 * slot id to book is read from the fetched answer.
 */
package com.obdalio.services.checkout

import com.obdalio.network.core.CallResult
import com.obdalio.services.checkout.storefinder.FulfillmentType
import com.obdalio.startup.BackendTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

/** The pickup time slots of a store, and reserving one for the basket. */
class CheckoutRepositoryTest : BackendTest() {

    @Test
    fun `the store's pickup slots are listed and the chosen one is reserved for the basket`() = runBlocking {
        val repository = GlobalContext.get().get<CheckoutRepository>()

        val slots = repository.fetchSlots("3001", FulfillmentType.COLLECTION.type, "3001")
        assertTrue("$slots", slots is CallResult.Success)
        val days = (slots as CallResult.Success).value.timeSlots.data.orEmpty()
        // first throws NoSuchElementException when no day offers an available slot, so the test
        // fails here and not at booking.
        val slot = days.flatMap { it.timeSlots }.first { it.isAvailable }

        val booked = repository.bookTimeSlot(slot.id!!, "3001", FulfillmentType.COLLECTION)

        assertTrue("$booked", booked is CallResult.Success)
        assertEquals(slot.id, backend.state.basket.slotId)
    }
}
