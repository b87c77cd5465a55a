/*
 * Converts UnavailableProduct to and from a JSON object keyed sku and availability, handing each
 * value to a nullable adapter from the Moshi instance. Reading records in a bitmask which keys
 * appeared. With both present it calls the two-argument constructor; otherwise it calls the Kotlin
 * default-argument constructor, found once by reflection and cached, so absent fields take their
 * defaults. Unknown keys are skipped, and writing emits both keys and rejects a null product.
 */
package com.obdalio.services.order.dto

import com.obdalio.services.product.data.Availability
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UnavailableProductJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UnavailableProduct>() {
    /**
     * Key order fixes the indices selectName returns: 0 for sku, 1 for availability, -1 for
     * anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sku", "availability")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "sku")

    private val nullableAvailabilityAdapter: JsonAdapter<Availability?> =
        moshi.adapter(Availability::class.java, emptySet(), "availability")

    @Volatile
    private var constructorRef: Constructor<UnavailableProduct>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("UnavailableProduct").append(')')
    }

    override fun fromJson(reader: JsonReader): UnavailableProduct {
        var availability: Availability? = null
        reader.beginObject()

        // All bits start set, and each key read clears its bit, so a bit still set marks a field
        // that should take its default.
        var mask0 = -1
        var sku: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    sku = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0001.inv()
                }
                1 -> {
                    availability = nullableAvailabilityAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0002.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means bits 0 and 1 are both cleared; if only sku arrived the mask is -2,
        // leaving bit 1 set so availability defaults.
        if (mask0 == 0xfffffffc.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return UnavailableProduct(
                sku,
                availability
            )
        } else {
            // The constructor is cached after the first reflective lookup, and the trailing null
            // passed below fills the marker parameter.
            val localConstructor: Constructor<UnavailableProduct> = this.constructorRef ?:
                UnavailableProduct::class.java.getDeclaredConstructor(String::class.java,
                Availability::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            return localConstructor.newInstance(
                sku,
                availability,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UnavailableProduct?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sku")
        nullableStringAdapter.toJson(writer, value_.sku)
        writer.name("availability")
        nullableAvailabilityAdapter.toJson(writer, value_.availability)
        writer.endObject()
    }
}
