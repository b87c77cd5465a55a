/*
 * Converts CalculatePricesRequest objects to and from JSON objects for Moshi. The constructor
 * builds one delegate adapter per property type from the given Moshi instance, and fromJson and
 * toJson pass each property through them. fromJson records in a bit mask which properties with
 * defaults it has read. If all of them were read, it calls the constructor directly; otherwise it
 * calls the synthetic defaults constructor by reflection and caches that lookup in constructorRef.
 */
package com.obdalio.services.order.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class CalculatePricesRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CalculatePricesRequest>() {
    /**
     * The order of the names fixes the indexes that selectName returns: 0 for customerId up to 4
     * for shippingCosts, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("customerId", "storeId",
        "orderId", "lines", "shippingCosts")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "customerId")
    /**
     * The nullable type lets a JSON null for lines be accepted and passed through rather than
     * rejected.
     */
    private val nullableListOfPriceLineAdapter: JsonAdapter<List<PriceLine>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PriceLine::class.java),
            emptySet(), "lines")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "shippingCosts")

    /**
     * Volatile so that a constructor cached by one thread is visible to others; two threads may
     * both look it up, and each stores an equal value.
     */
    @Volatile
    private var constructorRef: Constructor<CalculatePricesRequest>? = null

    /**
     * Capacity 44 is exactly the length of the result: 21 characters of prefix, 22 for the type
     * name and one closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("CalculatePricesRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): CalculatePricesRequest {
        var customerId: String? = null
        var storeId: String? = null
        var orderId: String? = null
        var lines: List<PriceLine>? = null
        reader.beginObject()
        var shippingCosts = 0
        // Starts with every bit set. Bit n stands for constructor parameter n and is cleared once
        // that parameter is read, so a bit left set tells the defaults constructor to use that
        // parameter's default. Only bits 0, 1 and 4 are ever cleared.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    customerId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerId",
                        "customerId", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    storeId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId",
                        "storeId", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                // orderId clears no bit because it has no default; if it is absent, that is caught
                // after the loop as a missing property.
                2 -> orderId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId",
                    "orderId", reader)
                // A JSON null stays null, and lines clears no bit, so it reaches the constructor
                // exactly as it was read.
                3 -> lines = this.nullableListOfPriceLineAdapter.fromJson(reader)
                4 -> {
                    shippingCosts = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shippingCosts",
                        "shippingCosts", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffec is -1 with bits 0x1, 0x2 and 0x10 cleared, so the !! below cannot fail.
        // Example: with customerId and storeId present but shippingCosts absent, the mask is
        // 0xfffffffc. That differs, so the reflective branch runs and the default for
        // shippingCosts applies.
        if (mask0 == 0xffffffec.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return CalculatePricesRequest(
                customerId = customerId!!,
                storeId = storeId!!,
                orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
                lines = lines,
                shippingCosts = shippingCosts
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CalculatePricesRequest> =
                this.constructorRef ?: CalculatePricesRequest::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The arguments follow the declared constructor: five values, then the mask, then a
            // null marker. A null customerId or storeId is accepted here because its bit is still
            // set and the default replaces it.
            return localConstructor.newInstance(customerId,
                storeId,
                orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
                lines,
                shippingCosts,
                mask0,
                /* DefaultConstructorMarker */ null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CalculatePricesRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written in constructor order, including a null lines, which goes to
        // the nullable list adapter.
        writer.beginObject()
        writer.name("customerId")
        this.stringAdapter.toJson(writer, value_.customerId)
        writer.name("storeId")
        this.stringAdapter.toJson(writer, value_.storeId)
        writer.name("orderId")
        this.stringAdapter.toJson(writer, value_.orderId)
        writer.name("lines")
        this.nullableListOfPriceLineAdapter.toJson(writer, value_.lines)
        writer.name("shippingCosts")
        this.intAdapter.toJson(writer, value_.shippingCosts)
        writer.endObject()
    }
}
