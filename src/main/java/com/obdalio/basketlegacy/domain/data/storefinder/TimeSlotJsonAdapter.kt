/*
 * Reads and writes TimeSlot values as JSON objects for Moshi, using delegate adapters obtained
 * from the Moshi instance when this adapter is built. Several properties share one delegate, such
 * as the two required dates or the three prices. fromJson accepts keys in any order, skips unknown
 * ones, and clears a bit in mask0 for each optional key it sees. TimeSlot's defaults-aware
 * constructor, looked up by reflection once and cached, then fills defaults for the rest.
 * startDateTime and endDateTime must be present and non-null, and toJson emits all twelve keys in
 * a fixed order.
 */
package com.obdalio.basketlegacy.domain.data.storefinder

import com.obdalio.services.product.data.Price
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class TimeSlotJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TimeSlot>() {
    /**
     * Position in this list is the index that selectName returns, so reordering or inserting names
     * must be matched in the when branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "startDateTime", "endDateTime", "available", "bookings", "orderCutOffDateTime", "validityDuration", "price", "newPrice", "discount", "type", "location")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "startDateTime")

    /**
     * The primitive Boolean class gives a non-null adapter; the JSON key for this property is
     * "available", not isAvailable.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isAvailable")

    private val listOfBookingAdapter: JsonAdapter<List<Booking>> = moshi.adapter(Types.newParameterizedType(List::class.java, Booking::class.java), emptySet(), "bookings")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "orderCutOffDateTime")

    private val nullablePriceAdapter: JsonAdapter<Price?> = moshi.adapter(Price::class.java, emptySet(), "price")

    private val nullableTypeAdapter: JsonAdapter<TimeSlot.Type?> = moshi.adapter(TimeSlot.Type::class.java, emptySet(), "type")

    private val nullableStoreAdapter: JsonAdapter<Store?> = moshi.adapter(Store::class.java, emptySet(), "location")

    @Volatile
    private var constructorRef: Constructor<TimeSlot>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("TimeSlot").append(')')
    }

    override fun fromJson(reader: JsonReader): TimeSlot {
        var id: String? = null
        var startDateTime: Date? = null
        var endDateTime: Date? = null
        // false is only a placeholder: if "available" is absent, its bit stays set and the
        // constructor uses the property's default instead.
        var isAvailable: Boolean = false
        var bookings: List<Booking>? = null
        var orderCutOffDateTime: Date? = null
        var validityDuration: Date? = null
        var price: Price? = null
        var newPrice: Price? = null
        var discount: Price? = null
        var type: TimeSlot.Type? = null
        var location: Store? = null
        // Cleared bits mark properties present in the JSON; the synthetic constructor uses defaults for the rest.
        var mask0 = -1
        reader.beginObject()
        // A repeated key overwrites the earlier value, and clearing the same bit twice changes
        // nothing.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its whole value must be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    // Required: a JSON null fails at once with unexpectedNull, and an absent key
                    // is reported by missingProperty when the constructor arguments are built;
                    // neither case clears a mask bit.
                    startDateTime = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDateTime", "startDateTime", reader)
                }
                2 -> {
                    endDateTime = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endDateTime", "endDateTime", reader)
                }
                3 -> {
                    isAvailable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAvailable", "available", reader)
                    // Mask bits follow parameter positions, with isAvailable at bit 3; e.g. an
                    // object with only start, end, available and price gives -1 & ~0x8 & ~0x80 =
                    // 0xFFFFFF77, so bookings and the other optional parameters keep their
                    // defaults.
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    bookings = listOfBookingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookings", "bookings", reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    // An explicit null still clears the bit, so null replaces the default rather
                    // than falling back to it.
                    orderCutOffDateTime = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    validityDuration = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    price = nullablePriceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    newPrice = nullablePriceAdapter.fromJson(reader)
                    // From here the bits move past the low byte: newPrice is bit 8, discount 9,
                    // type 10 and location 11.
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    discount = nullablePriceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    type = nullableTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    location = nullableStoreAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFF7FF.toInt()
                }
            }
        }
        reader.endObject()
        // The lookup runs only after parsing, so on the first call malformed JSON fails before any
        // reflection is done.
        val localConstructorRef = constructorRef
            ?: TimeSlot::class.java.getDeclaredConstructor(String::class.java, Date::class.java, Date::class.java, Boolean::class.javaPrimitiveType, List::class.java, Date::class.java, Date::class.java, Price::class.java, Price::class.java, Price::class.java, TimeSlot.Type::class.java, Store::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
        // The required dates are checked while this argument list is built, so a missing one
        // throws before any instance exists; the trailing null fills the marker parameter.
        val result = localConstructorRef.newInstance(
            id,
            startDateTime ?: throw Util.missingProperty("startDateTime", "startDateTime", reader),
            endDateTime ?: throw Util.missingProperty("endDateTime", "endDateTime", reader),
            isAvailable,
            bookings,
            orderCutOffDateTime,
            validityDuration,
            price,
            newPrice,
            discount,
            type,
            location,
            mask0,
            null
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: TimeSlot?) {
        // A null TimeSlot is refused outright rather than written as a JSON null.
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        // All twelve keys are written on every call, and each nullable value is handed to its
        // adapter as is, with isAvailable emitted under "available".
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("startDateTime")
        dateAdapter.toJson(writer, value.startDateTime)
        writer.name("endDateTime")
        dateAdapter.toJson(writer, value.endDateTime)
        writer.name("available")
        booleanAdapter.toJson(writer, value.isAvailable)
        writer.name("bookings")
        listOfBookingAdapter.toJson(writer, value.bookings)
        writer.name("orderCutOffDateTime")
        nullableDateAdapter.toJson(writer, value.orderCutOffDateTime)
        writer.name("validityDuration")
        nullableDateAdapter.toJson(writer, value.validityDuration)
        writer.name("price")
        nullablePriceAdapter.toJson(writer, value.price)
        writer.name("newPrice")
        nullablePriceAdapter.toJson(writer, value.newPrice)
        writer.name("discount")
        nullablePriceAdapter.toJson(writer, value.discount)
        writer.name("type")
        nullableTypeAdapter.toJson(writer, value.type)
        writer.name("location")
        nullableStoreAdapter.toJson(writer, value.location)
        writer.endObject()
    }
}
