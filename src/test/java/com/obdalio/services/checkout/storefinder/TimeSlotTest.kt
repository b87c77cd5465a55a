/*
 * Sends TimeSlot and TimeSlotDay through an Android Parcel under Robolectric and checks that each
 * comes back equal. throughParcel writes the object, rewinds and reads it with the given creator.
 * It then checks that the read used up exactly the bytes written, so a field written but never
 * read fails the test even when equality holds.
 */
package com.obdalio.services.checkout.storefinder

import android.app.Application
import android.os.Parcel
import android.os.Parcelable
import com.obdalio.services.product.data.Price
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A chosen time slot and its day as they pass between the checkout screens (parcelled into arguments and saved state). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimeSlotTest {

    private fun <T : Parcelable> T.throughParcel(creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { assertEquals(parcel.dataSize(), parcel.dataPosition()) }
    }

    private val slot = TimeSlot(
        id = "3001~c~100~220", startDateTime = Date(1_767_290_400_000), endDateTime = Date(1_767_297_600_000), isAvailable = true,
        bookings = mutableListOf(Booking("B-1", "3001"), Booking("B-2", "3002")), orderCutOffDateTime = Date(1_767_250_000_000),
        price = Price("EUR", 495), newPrice = Price("EUR", 0), type = TimeSlot.Type.PUP, preferredStoreCanBeUsed = true,
        label = "Groen", category = TimeSlot.TimeSlotCategory.ENVIRONMENTALLY_FRIENDLY,
    )

    @Test
    fun `a time slot comes out of a parcel as it went in`() {
        // The TimeSlot creator is looked up by reflection as the static CREATOR field; the cast to
        // its element type is unchecked, hence the suppression.
        @Suppress("UNCHECKED_CAST")
        val creator = TimeSlot::class.java.getField("CREATOR").get(null) as Parcelable.Creator<TimeSlot>
        assertEquals(slot, slot.throughParcel(creator))
        // A copy with a null type is sent through as well, so the absent case of the nullable enum
        // is covered beside PUP.
        assertEquals(slot.copy(type = null), slot.copy(type = null).throughParcel(creator))
    }

    @Test
    fun `a day of time slots comes out of a parcel as it went in`() {
        // The day holds the slot and an unavailable copy with another id, so a list of two
        // differing slots is parcelled inside the day.
        val day = TimeSlotDay(Date(1_767_225_600_000), mutableListOf(slot, slot.copy(id = "2", isAvailable = false)), cheapestPrice = Price("EUR", 395))
        assertEquals(day, day.throughParcel(TimeSlotDay.CREATOR))
    }
}
