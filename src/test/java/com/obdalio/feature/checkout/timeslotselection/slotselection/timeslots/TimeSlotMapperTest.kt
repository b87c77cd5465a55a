/*
 * Builds storefinder time slots and days by hand and runs them through the app's toUiModel
 * mappers, found by reflection on the file class TimeSlotMapperKt. The tests check the shown
 * hours, the weekday, the store count, the price and the free and available flags. slot() fixes a
 * two-hour span, an environmentally friendly category and a price of 495 unless told otherwise, so
 * each test changes only the fields its case needs.
 */
package com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots

import com.obdalio.feature.checkout.timeslotselection.slotselection.ui.models.TimeSlot
import com.obdalio.feature.checkout.timeslotselection.slotselection.ui.models.TimeSlotCategory
import com.obdalio.feature.checkout.timeslotselection.slotselection.ui.models.TimeSlotDay
import com.obdalio.services.checkout.storefinder.Booking
import com.obdalio.services.product.data.Price
import java.time.Instant
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import com.obdalio.services.checkout.storefinder.TimeSlot as StoreTimeSlot
import com.obdalio.services.checkout.storefinder.TimeSlotDay as StoreTimeSlotDay

/** The delivery periods of the backend as the time slot screen shows them (times, free slots and days). */
class TimeSlotMapperTest {

    // The mappers are internal to the app module: reached through their compiled form.
    private val mapper = Class.forName("com.obdalio.feature.checkout.timeslotselection.slotselection.timeslots.TimeSlotMapperKt")
    /**
     * A top-level function compiles to a static method, so invoke takes null as its receiver, and
     * the Int parameter is looked up as the primitive type.
     */
    private fun StoreTimeSlot.ui(position: Int) =
        mapper.getMethod("toUiModel", StoreTimeSlot::class.java, Int::class.javaPrimitiveType).invoke(null, this, position) as TimeSlot
    /**
     * The day mapper is given 0 and false for its extra Int and Boolean parameters.
     */
    private fun StoreTimeSlotDay.ui() =
        mapper.getMethod("toUiModel", StoreTimeSlotDay::class.java, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType)
            .invoke(null, this, 0, false) as TimeSlotDay

    private fun slot(start: String, available: Boolean = true, price: Long? = 495, newPrice: Long? = null, stores: List<String> = emptyList()) =
        StoreTimeSlot(
            id = start, startDateTime = Date.from(Instant.parse(start)), endDateTime = Date.from(Instant.parse(start).plusSeconds(7200)),
            isAvailable = available, bookings = stores.mapIndexed { i, s -> Booking("b$i", s) }.toMutableList(),
            price = price?.let { Price("EUR", it) }, newPrice = newPrice?.let { Price("EUR", it) },
            category = StoreTimeSlot.TimeSlotCategory.ENVIRONMENTALLY_FRIENDLY,
        )

    @Test
    fun `a slot shows its hours in Dutch time, its weekday and the stores that can serve it`() {
        // 17:00Z is 18:00 in Dutch winter time (UTC+1), and 2 January 2026 is a Friday, dayIndex
        // 5. The three bookings name two distinct stores, so numberOfStores is 2.
        val ui = slot("2026-01-02T17:00:00Z", stores = listOf("3041", "3041", "1234")).ui(4)

        assertEquals("18:00 - 20:00", ui.time)
        assertEquals(5, ui.dayIndex)
        assertEquals("02-01-2026 | 18:00 - 20:00", ui.toString())
        assertEquals(2, ui.numberOfStores)
        assertEquals(TimeSlotCategory.ENVIRONMENTALLY_FRIENDLY, ui.category)
        assertEquals(Price("EUR", 495).formattedStringWithoutCurrencySymbol, ui.price)
    }

    @Test
    fun `a slot is free when its price or its discounted price is zero, not when it has no price`() {
        assertTrue(slot("2026-01-02T17:00:00Z", price = 0).ui(0).isFree)
        assertTrue(slot("2026-01-02T17:00:00Z", newPrice = 0).ui(0).isFree)
        // A null price means no price rather than zero, so the slot is not free; the default 495
        // with no newPrice is not free either.
        assertFalse(slot("2026-01-02T17:00:00Z", price = null).ui(0).isFree)
        assertFalse(slot("2026-01-02T17:00:00Z").ui(0).isFree)
    }

    @Test
    fun `a day is available when one slot is, and free only when every available slot is discounted to zero`() {
        val date = Date.from(Instant.parse("2026-01-02T00:00:00Z"))
        // freeDay's only available slot is discounted to zero, and its unavailable paid slot does
        // not count. paidDay adds an available slot at 495, so it is not free. fullDay has no
        // available slot, so it is neither available nor free despite its zero price.
        val freeDay = StoreTimeSlotDay(date, mutableListOf(slot("2026-01-02T08:00:00Z", newPrice = 0), slot("2026-01-02T17:00:00Z", available = false)))
        val paidDay = StoreTimeSlotDay(date, mutableListOf(slot("2026-01-02T08:00:00Z", newPrice = 0), slot("2026-01-02T17:00:00Z")))
        val fullDay = StoreTimeSlotDay(date, mutableListOf(slot("2026-01-02T08:00:00Z", available = false, newPrice = 0)))

        assertTrue(freeDay.ui().isAvailable && freeDay.ui().isFree)
        assertTrue(paidDay.ui().isAvailable && !paidDay.ui().isFree)
        assertFalse(fullDay.ui().isAvailable || fullDay.ui().isFree)
        // Positions are the slots' indexes within the day, in list order.
        assertEquals(listOf(0, 1), paidDay.ui().timeSlots.map { it.position })
    }
}
