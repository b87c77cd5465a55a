/*
 * Reads and writes SearchHeader as a JSON object of five string keys through Moshi. shortBody and
 * longBody go through a non-null string adapter and must be present and non-null. title, linkText
 * and url go through a nullable one and stay null when absent. fromJson gathers the values in
 * locals while walking the object and builds the header once the object is closed. toJson always
 * emits all five keys in a fixed order.
 */
package com.obdalio.services.product.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchHeaderJsonAdapter(moshi: Moshi) : JsonAdapter<SearchHeader>() {
    /**
     * Position in this list is the index selectName returns, matched by the when branches 0 to 4
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("shortBody", "longBody",
        "title", "linkText", "url")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "shortBody")
    /**
     * Same String type as stringAdapter but kept nullable, so a JSON null here yields null instead
     * of an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Capacity 34 matches the output: 21 prefix characters, 12 for SearchHeader and 1 for the
     * bracket.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("SearchHeader").append(')')
    }

    override fun fromJson(reader: JsonReader): SearchHeader {
        var shortBody: String? = null
        var longBody: String? = null
        var title: String? = null
        var linkText: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> shortBody = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("shortBody", "shortBody", reader)
                1 -> longBody = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("longBody", "longBody", reader)
                2 -> title = nullableStringAdapter.fromJson(reader)
                3 -> linkText = nullableStringAdapter.fromJson(reader)
                4 -> url = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SearchHeader(
            shortBody = shortBody ?: throw Util.missingProperty("shortBody", "shortBody", reader),
            longBody = longBody ?: throw Util.missingProperty("longBody", "longBody", reader),
            title = title, linkText = linkText, url = url)
    }

    override fun toJson(writer: JsonWriter, value_: SearchHeader?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shortBody")
        stringAdapter.toJson(writer, value_.shortBody)
        writer.name("longBody")
        stringAdapter.toJson(writer, value_.longBody)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("linkText")
        nullableStringAdapter.toJson(writer, value_.linkText)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
