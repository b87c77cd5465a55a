/*
 * Converts FilterRecipeGroupItem values to and from JSON objects with the keys title, id, count
 * and isCategory, using Moshi. fromJson reads the keys in any order into nullable locals, then
 * checks that the required ones are present before building the item. toJson always writes all
 * four keys in a fixed order. The Moshi instance given to the constructor supplies the adapters
 * that the field values are delegated to.
 */
package com.obdalio.services.product.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FilterRecipeGroupItemJsonAdapter(moshi: Moshi) : JsonAdapter<FilterRecipeGroupItem>() {

    /**
     * The order of these names sets the indices that selectName returns in fromJson: 0 for title,
     * 1 for id, 2 for count and 3 for isCategory.
     */
    private val options = JsonReader.Options.of("title", "id", "count", "isCategory")

    /**
     * One String adapter serves both title and id.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java, emptySet(),
        "title"
    )

    private val nullableIntAdapter = moshi.adapter<Int?>(
        Int::class.javaObjectType, emptySet(),
        "count"
    )

    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType, emptySet(),
        "isCategory"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(FilterRecipeGroupItem)"
    }

    /**
     * If a key appears twice, its last value wins, and keys not listed in options are skipped.
     */
    override fun fromJson(reader: JsonReader): FilterRecipeGroupItem {
        reader.beginObject()

        var title: String? = null
        var id: String? = null
        var count: Int? = null
        var isCategory: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)

                1 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                // Only count may be null. A JSON null or a missing key both leave it null, while
                // an explicit null for the other three fields throws unexpectedNull.
                2 -> count = nullableIntAdapter.fromJson(reader)
                3 -> isCategory = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isCategory", "isCategory", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared fails here with missingProperty, which is different
        // from the unexpectedNull error for a key given as null.
        return FilterRecipeGroupItem(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            count = count,
            isCategory = isCategory ?: throw Util.missingProperty(
                "isCategory",
                "isCategory",
                reader
            )
        )
    }

    /**
     * A null value is rejected instead of written, so callers that need JSON null must use the
     * nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: FilterRecipeGroupItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("count")
        // A null count is still passed to the writer, and whether the key then appears depends on
        // the writer's serializeNulls setting.
        nullableIntAdapter.toJson(writer, value_.count)
        writer.name("isCategory")
        booleanAdapter.toJson(writer, value_.isCategory)
        writer.endObject()
    }
}
