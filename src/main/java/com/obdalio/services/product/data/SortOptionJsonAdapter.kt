/*
 * Converts SortOption to and from a JSON object with the required string keys "title" and "sort",
 * sharing one Moshi string adapter for both. fromJson skips unknown keys and keeps the last value
 * of a repeated key. It throws JsonDataException for a null value or a missing key. toJson rejects
 * a null SortOption unless the adapter is wrapped with nullSafe().
 */
package com.obdalio.services.product.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SortOptionJsonAdapter(moshi: Moshi) : JsonAdapter<SortOption>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "sort")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Capacity 32 is 21 prefix characters plus 10 for SortOption plus the closing bracket.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("SortOption").append(')')
    }

    override fun fromJson(reader: JsonReader): SortOption {
        var title: String? = null
        var sort: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // With {"title":"A","sort":"x","extra":1}, index 0 sets title, 1 sets sort, and -1
            // skips both the name and the value of extra.
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("title", "title", reader)
                1 -> sort = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("sort", "sort", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SortOption(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            sort = sort ?: throw Util.missingProperty("sort", "sort", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SortOption?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("sort")
        stringAdapter.toJson(writer, value_.sort)
        writer.endObject()
    }
}
