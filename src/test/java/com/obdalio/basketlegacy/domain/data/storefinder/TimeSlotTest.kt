/*
 * Builds one pick-up slot with bookings at two of three stores and checks store filtering, booking
 * lookup and a Parcel round trip. The slot holds dates, prices, a type and a location store with
 * coordinates and facilities, so the round trip covers nested values and optional fields.
 */
package com.obdalio.basketlegacy.domain.data.storefinder

import android.os.Parcel
import com.obdalio.services.product.data.Price
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A delivery/pick-up time slot of the legacy checkout: which stores it can be booked at, and surviving a screen restore. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TimeSlotTest {

    private val eindhoven = Store("3001", "3001", "Eindhoven Centrum", Store.Type.PICK_UP_POINT_AND_STORE, latitude = 51.4432, longitude = 5.4797, facilities = listOf("bakkerij"))
    private val tilburg = Store("3002", "3002", "Tilburg Spoorlaan", Store.Type.STORE)
    private val best = Store("3003", "3003", "Ophaalpunt Best", Store.Type.PICK_UP_POINT)

    /**
     * Bookings are listed in the reverse of the stores' order, so the next test shows that the
     * result follows the list of stores passed in, not the bookings.
     */
    private val slot = TimeSlot(
        id = "slot-1", startDateTime = Date(1_800_000_000_000), endDateTime = Date(1_800_007_200_000), isAvailable = true,
        bookings = listOf(Booking("b-2", "3003"), Booking("b-1", "3001")), orderCutOffDateTime = Date(1_799_900_000_000),
        price = Price(amount = 495), discount = Price(amount = 100), type = TimeSlot.Type.PUP, location = eindhoven
    )

    @Test
    fun `a slot can be booked only at the stores it has bookings for, in the stores' order`() {
        assertEquals(listOf(eindhoven, best), slot.getAvailableStores(listOf(eindhoven, tilburg, best)))
        assertEquals(Booking("b-2", "3003"), slot.getBookingForStore(best))
        // A store without a booking gives null rather than an error.
        assertNull(slot.getBookingForStore(tilburg))
    }

    @Test
    fun `a slot with its bookings, prices, type and store comes back whole from a parcel`() {
        val parcel = Parcel.obtain()
        slot.writeToParcel(parcel, 0)
        // The parcel must be rewound before reading, because writing leaves its position at the
        // end.
        parcel.setDataPosition(0)
        // assertEquals compares the whole slot with equals, so every written field has to be read
        // back.
        assertEquals(slot, TimeSlot.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }
}
