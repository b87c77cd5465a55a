/*
 * Reads and writes InStoreBasketLocation as a JSON object with numeric "x" and "y" keys. fromJson
 * records in a bit mask which keys were present. When both keys arrive, it calls the primary
 * constructor. Otherwise it calls the Kotlin defaults constructor, which is looked up once by
 * reflection and then cached, so any missing coordinate takes the class default of 0.0. toJson
 * always writes both keys.
 */
package com.obdalio.services.instorebakset.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InStoreBasketLocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InStoreBasketLocation>() {
    private val options: JsonReader.Options = JsonReader.Options.of("x", "y")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
        emptySet(), "xCoordinate")

    @Volatile
    private var constructorRef: Constructor<InStoreBasketLocation>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("InStoreBasketLocation").append(')')
    }

    override fun fromJson(reader: JsonReader): InStoreBasketLocation {
        var xCoordinate: Double? = 0.0
        var yCoordinate: Double? = 0.0
        // Starts with all bits set. Reading "x" clears bit 0 and reading "y" clears bit 1, so a
        // bit that is still set marks a parameter the constructor must default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here rather than falling back to 0.0. If a key
                    // repeats, the last value wins.
                    xCoordinate = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("xCoordinate", "x", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    yCoordinate = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("yCoordinate", "y", reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both low bits were cleared. For example, an object with only "x" leaves
        // mask0 at -2 with bit 1 still set, so the else branch lets y default to 0.0.
        return if (mask0 == 0xfffffffc.toInt()) {
            InStoreBasketLocation(
                xCoordinate!!,
                yCoordinate!!,
            )
        } else {
            val localConstructor = this.constructorRef ?:
            InStoreBasketLocation::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            localConstructor.newInstance(
                xCoordinate,
                yCoordinate,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: InStoreBasketLocation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("x")
        doubleAdapter.toJson(writer, value_.xCoordinate)
        writer.name("y")
        doubleAdapter.toJson(writer, value_.yCoordinate)
        writer.endObject()
    }
}
