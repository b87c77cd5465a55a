/*
 * Converts BasketUsed to and from JSON with Moshi's streaming reader and writer. fromJson matches
 * known names by index and clears one mask bit for each field it sees. If both fields appeared, it
 * calls the plain constructor. Otherwise it calls the synthetic defaults constructor, which is
 * cached after the first lookup. toJson always writes both fields, nulls included.
 */
package com.obdalio.services.order.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BasketUsedJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BasketUsed>() {

    /**
     * The index of each name here picks the when branch in fromJson: 0 is uuid and 1 is prices.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uuid", "prices")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "uuid")
    private val nullablePricesAdapter: JsonAdapter<Prices?> =
        moshi.adapter(Prices::class.java, emptySet(), "prices")

    /**
     * Volatile so a constructor found on one thread is seen by others; a race only repeats the
     * reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BasketUsed>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(")
        append("BasketUsed")
        append(')')
    }

    override fun fromJson(reader: JsonReader): BasketUsed {
        var uuid: String? = null
        var prices: Prices? = null
        // All bits start set; clearing bit 0 marks uuid as seen and clearing bit 1 marks prices as
        // seen.
        var maskIndex: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped together with their values so the reader stays in
                    // step with the object.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    uuid = nullableStringAdapter.fromJson(reader)
                    maskIndex = maskIndex and 1.inv()
                }
                1 -> {
                    prices = nullablePricesAdapter.fromJson(reader)
                    maskIndex = maskIndex and 2.inv()
                }
            }
        }
        reader.endObject()

        // With both bits cleared, -1 and 1.inv() and 2.inv() gives -4, so every field was present
        // and no defaults apply.
        if (maskIndex == -4) {
            return BasketUsed(uuid, prices)
        }

        // Defaults are applied through the synthetic constructor that takes the mask of missing fields
        val ctor = constructorRef ?: BasketUsed::class.java.getDeclaredConstructor(
            String::class.java,
            Prices::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }

        // Bits still set mark missing fields, e.g. -2 when uuid was read but prices was absent,
        // and the constructor applies the defaults for those fields; the trailing null fills the
        // marker parameter.
        return ctor.newInstance(
            uuid,
            prices,
            maskIndex,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: BasketUsed?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        nullableStringAdapter.toJson(writer, value_.uuid)
        writer.name("prices")
        nullablePricesAdapter.toJson(writer, value_.prices)
        writer.endObject()
    }
}
