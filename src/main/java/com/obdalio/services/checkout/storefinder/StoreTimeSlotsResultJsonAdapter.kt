/*
 * Converts StoreTimeSlotsResult to and from a JSON object, using each JSON key's own spelling
 * while the Kotlin properties keep theirs. Reading walks the keys once, hands each value to a
 * nested adapter and records in a bitmask which optional keys appeared. If all four optional keys
 * appeared, the primary constructor is called. Otherwise a reflected defaults constructor is
 * called, and it is cached in a field shared across calls.
 */
package com.obdalio.services.checkout.storefinder

import com.obdalio.base.data.InfoItem
import com.obdalio.services.store.Store
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date
import kotlin.collections.emptySet

class StoreTimeSlotsResultJsonAdapter(moshi: Moshi) : JsonAdapter<StoreTimeSlotsResult>() {

    @Volatile
    private var constructorRef: Constructor<StoreTimeSlotsResult>? = null

    /**
     * The index of each name here is the branch number used in fromJson, so this order must match
     * the when branches.
     */
    private val options = JsonReader.Options.of(
            "deliveryPeriods",
            "today",
            "freeShippingItemInBasket",
            "isFullyBooked",
            "preferredStore"
    )

    /**
     * The last argument is the Kotlin property name, which Moshi can use in error messages. The
     * JSON key itself is "deliveryPeriods".
     */
    private val infoItemOfListOfTimeSlotDayAdapter: com.squareup.moshi.JsonAdapter<InfoItem<List<TimeSlotDay>>> = moshi.adapter(
            Types.newParameterizedType(
                    InfoItem::class.java,
                    Types.newParameterizedType(
                            MutableList::class.java,
                            TimeSlotDay::class.java
                    )
            ),
            emptySet(),
            "timeSlots"
    )

    private val nullableDateAdapter: com.squareup.moshi.JsonAdapter<Date?> = moshi.adapter(
            Date::class.java,
            emptySet(),
            "today"
    )

    /**
     * Shared by both boolean properties, because the adapter holds no per-property state.
     */
    private val booleanAdapter: com.squareup.moshi.JsonAdapter<Boolean> = moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "isFreeShippingItemInBasket"
    )

    private val nullableStoreAdapter: com.squareup.moshi.JsonAdapter<Store?> = moshi.adapter(
            Store::class.java,
            emptySet(),
            "preferredStore"
    )

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("StoreTimeSlotsResult").append(')')
    }

    override fun fromJson(reader: JsonReader): StoreTimeSlotsResult {
        var timeSlots: InfoItem<List<TimeSlotDay>>? = null
        var today: Date? = null
        // Starts as false rather than null so that the !! and the boxed constructor argument
        // always have a value, even when the key is absent.
        var freeShippingItemInBasket: Boolean? = false
        var isFullyBooked: Boolean? = false
        var preferredStore: Store? = null
        reader.beginObject()
        // Each cleared bit marks an optional property present in the JSON; set bits fall back to defaults.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // This key is required. No mask bit is cleared here, and absence is reported after
                // the whole object has been read.
                0 -> timeSlots = infoItemOfListOfTimeSlotDayAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "timeSlots", "deliveryPeriods", reader)
                1 -> {
                    today = nullableDateAdapter.fromJson(reader)
                    // Clears bit 1. An explicit JSON null still counts as present, so the property
                    // stays null instead of taking its default.
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    freeShippingItemInBasket = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isFreeShippingItemInBasket",
                                    "freeShippingItemInBasket", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    isFullyBooked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFullyBooked",
                            "isFullyBooked", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    preferredStore = nullableStoreAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                -1 -> {
                    // Keys not listed in options are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe1 means bits 1 through 4 are all cleared, so every optional key was present.
        // For example, if "today" is missing, mask ends as 0xffffffe3 and the else branch runs.
        return if (mask == 0xffffffe1.toInt()) {
            StoreTimeSlotsResult(
                    timeSlots = timeSlots ?: throw Util.missingProperty("timeSlots", "deliveryPeriods",
                            reader),
                    today = today,
                    isFreeShippingItemInBasket = freeShippingItemInBasket!!,
                    isFullyBooked = isFullyBooked!!,
                    preferredStore = preferredStore
            )
        } else {
            // This is the Kotlin defaults constructor: the declared parameters, then the int mask,
            // then a marker. Each set bit makes it use that parameter's default value.
            val localConstructor: Constructor<StoreTimeSlotsResult> = this.constructorRef
                    ?: StoreTimeSlotsResult::class.java.getDeclaredConstructor(InfoItem::class.java,
                            Date::class.java, Boolean::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType,
                            Store::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            // The final null fills the marker parameter, which exists only to keep this signature
            // distinct from the others.
            localConstructor.newInstance(
                    timeSlots ?: throw Util.missingProperty("timeSlots", "deliveryPeriods", reader),
                    today,
                    freeShippingItemInBasket,
                    isFullyBooked,
                    preferredStore,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: StoreTimeSlotsResult?) {
        if (value_ == null) {
            // A missing value is rejected here. Nullable results have to go through nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All five keys are written every time, in the same order, under the same JSON names that
        // fromJson reads.
        writer.name("deliveryPeriods")
        infoItemOfListOfTimeSlotDayAdapter.toJson(writer, value_.timeSlots)
        writer.name("today")
        nullableDateAdapter.toJson(writer, value_.today)
        writer.name("freeShippingItemInBasket")
        booleanAdapter.toJson(writer, value_.isFreeShippingItemInBasket)
        writer.name("isFullyBooked")
        booleanAdapter.toJson(writer, value_.isFullyBooked)
        writer.name("preferredStore")
        nullableStoreAdapter.toJson(writer, value_.preferredStore)
        writer.endObject()
    }
}
