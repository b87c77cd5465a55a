/*
 * Converts HorizontalFilters to and from a JSON object whose only known key is "data", which holds
 * a list of HorizontalFilter. fromJson records in a bit mask whether "data" appeared. If it did,
 * it calls the plain constructor; if not, it uses a defaults-filling constructor. toJson always
 * writes that single key.
 */
package com.obdalio.services.product.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HorizontalFiltersJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HorizontalFilters>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Moshi builds this element-list adapter once per adapter instance, and both fromJson and
     * toJson share it.
     */
    private val listOfHorizontalFilterAdapter: JsonAdapter<List<HorizontalFilter>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    HorizontalFilter::class.java), emptySet(), "data")

    /**
     * This cache is filled lazily by fromJson; concurrent first calls may each look the
     * constructor up, which is harmless.
     */
    @Volatile
    private var constructorRef: Constructor<HorizontalFilters>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("HorizontalFilters").append(')')
    }

    override fun fromJson(reader: JsonReader): HorizontalFilters {
        var data: List<HorizontalFilter>? = null
        // All bits start set; clearing bit 0 marks "data" as read, so 0xfffffffe means every
        // parameter was supplied.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for "data" throws here instead of storing null.
                    data = listOfHorizontalFilterAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                    // Mark "data" as present.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0xfffffffe.toInt()) {
            @Suppress("UNCHECKED_CAST")
            HorizontalFilters(
                    data!!
                    )
        } else {
            // Without "data" the mask keeps bit 0 set, so this (List, int, marker) constructor
            // substitutes the Kotlin default for the list and ignores the null passed in.
            val localConstructor: Constructor<HorizontalFilters> = this.constructorRef ?:
            HorizontalFilters::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            localConstructor.newInstance(
                    data,
                    mask0,
            null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: HorizontalFilters?) {
        if (value_ == null) {
            // Nullable callers must wrap this adapter with nullSafe() to avoid this exception.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfHorizontalFilterAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
