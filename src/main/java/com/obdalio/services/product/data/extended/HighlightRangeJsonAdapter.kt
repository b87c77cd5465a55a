/*
 * Converts HighlightRange to and from a JSON object with the keys length and offset. fromJson
 * records in a bit mask which keys appear. When both appear, it calls the primary constructor;
 * otherwise it calls the synthetic defaults constructor, which is found once by reflection and
 * cached, so missing keys take the class defaults. toJson always writes both keys and throws on a
 * null value.
 */
package com.obdalio.services.product.data.extended

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A `@[JsonClass]`-generated [com.squareup.moshi.JsonAdapter] for [HighlightRange].
 */
class HighlightRangeJsonAdapter(moshi: Moshi) : JsonAdapter<HighlightRange>() {

    private val options: JsonReader.Options = JsonReader.Options.of("length", "offset")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "length")

    @Volatile
    private var constructorRef: Constructor<HighlightRange>? = null

    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("HighlightRange").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): HighlightRange {
        var length: Int? = 0
        var offset: Int? = 0
        // Each bit still set marks a property absent from the JSON, left to its default
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any other name, whose name
            // and value are then skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected because length is a non-null Int.
                    length = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("length",
                        "length", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    offset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset",
                        "offset", reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, so both keys were read.
        if (mask0 == -4) {
            return HighlightRange(length!!, offset!!)
        }
        val localConstructor: Constructor<HighlightRange> = constructorRef ?:
                HighlightRange::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { constructorRef = it }
        // A set bit makes the constructor use the default for that argument; for example, JSON
        // with only length leaves mask0 at -2, so offset becomes 0.
        return localConstructor.newInstance(length, offset, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: HighlightRange?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("length")
        intAdapter.toJson(writer, value.length)
        writer.name("offset")
        intAdapter.toJson(writer, value.offset)
        writer.endObject()
    }
}
