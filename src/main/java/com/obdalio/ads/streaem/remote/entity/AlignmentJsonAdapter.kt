/*
 * Reads and writes Alignment as a JSON object keyed "textElements" and "packshot", using one
 * nullable string adapter for both. fromJson records in a bitmask which keys appeared, then calls
 * either the plain constructor or a defaults constructor found by reflection and cached in
 * constructorRef. toJson writes both keys in fixed order.
 */
package com.obdalio.ads.streaem.remote.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AlignmentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Alignment>() {
    /**
     * selectName returns a name's index in this list, so the order here must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("textElements", "packshot")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "textElements")

    /**
     * Looked up once and then reused; if two threads race, the lookup is simply repeated.
     */
    @Volatile
    private var constructorRef: Constructor<Alignment>? = null

    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(").append("Alignment").append(')') }

    override fun fromJson(reader: JsonReader): Alignment {
        reader.beginObject()
        var textElements: String? = null
        var packshot: String? = null
        // Starts with every bit set, and each key that is read clears its own bit; a bit still set
        // marks a parameter that takes its default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    textElements = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    packshot = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Matches only when bits 0 and 1 are both cleared; with just "packshot" present the mask
        // is 0xfffffffd, so the else branch runs.
        if (mask0 == 0xfffffffc.toInt()) {
            return Alignment(
                textElements,
                packshot,
            )
        } else {
            // The extra Int and marker parameters form Kotlin's defaults constructor, which
            // applies the declared default for each set mask bit.
            val localConstructor: Constructor<Alignment> = this.constructorRef ?: Alignment::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                textElements,
                packshot,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, `value`: Alignment?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("textElements")
        nullableStringAdapter.toJson(writer, `value`.textElements)
        writer.name("packshot")
        nullableStringAdapter.toJson(writer, `value`.packshot)
        writer.endObject()
    }
}
