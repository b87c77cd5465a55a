/*
 * Converts Order.Pickup to and from a JSON object with Moshi, where the JSON key "id" holds the
 * bookingId property. fromJson gathers each field into a local variable. It uses a bit mask to
 * record which of the four defaulted parameters (price and the three DateTime values) appeared. If
 * all four appeared, it calls the constructor directly. Otherwise it calls the reflective defaults
 * constructor, which is looked up once and cached in constructorRef. toJson always writes all
 * eight keys, in the same order as options.
 */
package com.obdalio.services.order.dto

import com.obdalio.services.order.dto.Order.Pickup
import com.obdalio.services.product.data.Price
import com.obdalio.services.store.Store
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class Order_PickupJsonAdapter(moshi: Moshi) : JsonAdapter<Pickup>() {
    /**
     * The position of each name is the index that selectName returns in fromJson, so the order
     * here must match the cases in the when block.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "date", "time", "location", "price", "collectionDateTime", "startDateTime", "endDateTime")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "bookingId")

    /**
     * This one adapter is shared by date and the three DateTime fields.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "date")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "time")

    private val storeAdapter: JsonAdapter<Store> = moshi.adapter(Store::class.java, emptySet(), "location")

    private val nullablePriceAdapter: JsonAdapter<Price?> = moshi.adapter(Price::class.java, emptySet(), "price")

    /**
     * Filled lazily on the first reflective build. If two threads race on first use, the worst
     * outcome is that both do the lookup and store an equivalent Constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Pickup>? = null

    /**
     * The capacity 34 equals the length of "GeneratedJsonAdapter" (20) plus "(Order.Pickup)" (14).
     */
    override fun toString(): String = StringBuilder(34).append("GeneratedJsonAdapter").append("(Order.Pickup)").toString()

    override fun fromJson(reader: JsonReader): Pickup {
        var bookingId: String? = null
        var date: Long? = null
        var time: String? = null
        var location: Store? = null
        var price: Price? = null
        // These start at 0L rather than null, so the !! calls in the direct path and the unboxing
        // into primitive long parameters of the reflective constructor cannot fail when a key is
        // absent.
        var collectionDateTime: Long? = 0L
        var startDateTime: Long? = 0L
        var endDateTime: Long? = 0L
        // Every bit starts set. Bits 4 to 7 line up with constructor parameters 4 to 7, and a set
        // bit tells the defaults constructor to use that parameter's declared default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> bookingId = nullableStringAdapter.fromJson(reader)
                1 -> {
                    // An explicit JSON null for date throws here. A missing date key is reported
                    // later, by missingProperty.
                    date = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
                }
                2 -> {
                    time = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
                }
                3 -> {
                    location = storeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location", "location", reader)
                }
                4 -> {
                    // The bit is cleared even when the value is null, so an explicit "price": null
                    // overrides the default instead of falling back to it.
                    price = nullablePriceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    collectionDateTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("collectionDateTime",
                            "collectionDateTime", reader)

                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    startDateTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDateTime",
                            "startDateTime", reader)

                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    endDateTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endDateTime", "endDateTime",
                            reader)

                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equality holds only when bits 4 to 7 (0xf0) are all cleared. For example, if only price
        // and collectionDateTime are present, the mask is 0xffffffcf and the reflective path runs.
        if (mask0 == 0xffffff0f.toInt()) {
            return Pickup(bookingId, date ?: throw Util.missingProperty("date", "date", reader),
                    time ?: throw Util.missingProperty("time", "time", reader),
                    location ?: throw Util.missingProperty("location", "location", reader), price,
                    collectionDateTime!!, startDateTime!!, endDateTime!!)
        } else {
            // The signature is the eight properties, then an Int mask, then the marker type. The
            // same mask and a trailing null are passed to newInstance below.
            val localConstructor: Constructor<Pickup> = this.constructorRef ?:
            Pickup::class.java.getDeclaredConstructor(String::class.java, Long::class.javaPrimitiveType, String::class.java,
                    Store::class.java, Price::class.java, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }

            // The required fields date, time and location are checked here as well, so a missing
            // one throws before reflection is used.
            return localConstructor.newInstance(bookingId, date ?: throw Util.missingProperty("date", "date",
                    reader), time ?: throw Util.missingProperty("time", "time", reader), location ?:
            throw Util.missingProperty("location", "location", reader), price, collectionDateTime, startDateTime,
                    endDateTime, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Pickup?) {
        // Null is rejected because this adapter has no way to write a JSON null for the whole
        // object.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.bookingId)
        writer.name("date")
        longAdapter.toJson(writer, value_.date)
        writer.name("time")
        stringAdapter.toJson(writer, value_.time)
        writer.name("location")
        storeAdapter.toJson(writer, value_.location)
        writer.name("price")
        // When price or bookingId is null, the writer's serializeNulls setting decides whether the
        // key is kept.
        nullablePriceAdapter.toJson(writer, value_.price)
        writer.name("collectionDateTime")
        longAdapter.toJson(writer, value_.collectionDateTime)
        writer.name("startDateTime")
        longAdapter.toJson(writer, value_.startDateTime)
        writer.name("endDateTime")
        longAdapter.toJson(writer, value_.endDateTime)
        writer.endObject()
    }
}
