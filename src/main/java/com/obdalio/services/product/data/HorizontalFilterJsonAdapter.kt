/*
 * Converts HorizontalFilter to and from a JSON object with two required string keys, title and
 * filters, using Moshi. fromJson collects both keys in any order and skips unknown ones. It fails
 * if either key is null or missing. toJson writes both keys in a fixed order.
 */
package com.obdalio.services.product.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HorizontalFilterJsonAdapter(moshi: Moshi) : JsonAdapter<HorizontalFilter>() {

    private val options = JsonReader.Options.of("title", "filters")

    /**
     * One String adapter serves both keys.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
       "title"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(HorizontalFilter)"
    }

    override fun fromJson(reader: JsonReader): HorizontalFilter {
        reader.beginObject()

        var title: String? = null
        var filters: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws unexpectedNull, and a missing key is caught later
                // by missingProperty when the object is built.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> filters = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filters", "filters", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HorizontalFilter(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            filters = filters ?: throw Util.missingProperty("filters", "filters", reader)
        )
    }

    /**
     * A null value is rejected, so wrap the adapter with nullSafe to write JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: HorizontalFilter?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("filters")
        stringAdapter.toJson(writer, value_.filters)
        writer.endObject()
    }

}
