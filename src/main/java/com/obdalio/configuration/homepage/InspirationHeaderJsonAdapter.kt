/*
 * Reads and writes InspirationHeader as a JSON object of five string fields, all required and
 * non-null. fromJson keeps each value in a nullable local as its name is matched and skips unknown
 * names. It constructs the header only after the whole object is read, so field order in the JSON
 * does not matter. toJson writes the five fields in a fixed order.
 */
package com.obdalio.configuration.homepage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InspirationHeaderJsonAdapter(moshi: Moshi) : JsonAdapter<InspirationHeader>() {

    /**
     * The indices 0 to 4 that selectName returns follow this order and choose the branch in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "type",
            "title",
            "titleElement",
            "imageURL",
            "buttonURL")

    /**
     * One adapter serves all five fields, because each is a plain String with no qualifier
     * annotations.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "type")

    override fun toString(): String = "GeneratedJsonAdapter(InspirationHeader)"

    override fun fromJson(reader: JsonReader): InspirationHeader {
        reader.beginObject()
        var type: String? = null
        var title: String? = null
        var titleElement: String? = null
        var imageURL: String? = null
        var buttonURL: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null such as "type": null throws here rather than at the missing check. A
                // repeated key keeps its last value.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> titleElement = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("titleElement", "titleElement", reader)
                3 -> imageURL = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageURL", "imageURL", reader)
                4 -> buttonURL = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buttonURL", "buttonURL", reader)
                -1 -> {
                    // An unmatched name is not consumed by selectName, so the name and then its
                    // value must both be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent fields fail here, checked in order. For example, an object with only type and
        // title throws for titleElement.
        return InspirationHeader(
                type ?: throw Util.missingProperty("type", "type", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                titleElement ?: throw Util.missingProperty("titleElement", "titleElement", reader),
                imageURL ?: throw Util.missingProperty("imageURL", "imageURL", reader),
                buttonURL ?: throw Util.missingProperty("buttonURL", "buttonURL", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: InspirationHeader?) {
        if (value_ == null) {
            // Writing null is rejected here; wrapping this adapter with nullSafe() writes a JSON
            // null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("titleElement")
        stringAdapter.toJson(writer, value_.titleElement)
        writer.name("imageURL")
        stringAdapter.toJson(writer, value_.imageURL)
        writer.name("buttonURL")
        stringAdapter.toJson(writer, value_.buttonURL)
        writer.endObject()
    }
}
