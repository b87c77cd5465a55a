/*
 * Converts FilterGroupItem to and from a JSON object through Moshi. fromJson reads keys in any
 * order into nullable locals, matching each name against a fixed options table. It builds the item
 * only once the object ends, throwing if a required value is missing or null. toJson writes all
 * five keys in a fixed order, with the property id under "filters".
 */
package com.obdalio.services.product.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FilterGroupItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FilterGroupItem>() {
    /**
     * The index order here is what selectName returns, so it must match the when branches below:
     * title is 0, filters is 1 and dimensionName is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "filters",
        "count", "isCategory", "dimensionName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "title")

    /**
     * The boxed Integer type lets this delegate return null for a JSON null count.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "count")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isCategory")

    override fun toString(): String = "GeneratedJsonAdapter(FilterGroupItem)"

    override fun fromJson(reader: JsonReader): FilterGroupItem {
        var title: String? = null
        var id: String? = null
        var count: Int? = null
        var isCategory: Boolean? = null
        var dimensionName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null for a required key fails right here, while an absent key fails
            // only after the whole object is read.
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "filters", reader)
                2 -> count = nullableIntAdapter.fromJson(reader)
                3 -> isCategory = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isCategory", "isCategory", reader)
                4 -> dimensionName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("dimensionName", "dimensionName", reader)
                -1 -> {
                    // selectName returned -1 for an unrecognised key, so both its name and its
                    // value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Errors name both the property and its JSON key, so a missing id reports id and filters;
        // count is the only field that may be absent.
        return FilterGroupItem(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            id = id ?: throw Util.missingProperty("id", "filters", reader),
            count = count,
            isCategory = isCategory ?: throw Util.missingProperty("isCategory", "isCategory", reader),
            dimensionName = dimensionName ?: throw Util.missingProperty("dimensionName", "dimensionName",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FilterGroupItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("filters")
        stringAdapter.toJson(writer, value_.id)
        writer.name("count")
        // A null count goes to the writer's null handling, so whether the key appears depends on
        // its serializeNulls setting.
        nullableIntAdapter.toJson(writer, value_.count)
        writer.name("isCategory")
        booleanAdapter.toJson(writer, value_.isCategory)
        writer.name("dimensionName")
        stringAdapter.toJson(writer, value_.dimensionName)
        writer.endObject()
    }
}
