/*
 * Converts ContentPageImage to and from a JSON object with Moshi. fromJson gathers keys in any
 * order into nullable locals, skips unknown keys and builds the image once the object ends.
 * fileReference must be present and non-null, while alt and linkURL may be null or missing. toJson
 * writes the three keys in a fixed order.
 */
package com.obdalio.service.contentpage.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContentPageImageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentPageImage>() {
    /**
     * Each name's position is the branch number used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fileReference", "alt", "linkURL")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "fileReference")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "alt")

    /**
     * 38 is the exact result length: 21 for the prefix, 16 for the class name and 1 for the
     * bracket.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ContentPageImage").append(')')
    }

    override fun fromJson(reader: JsonReader): ContentPageImage {
        var fileReference: String? = null
        var alt: String? = null
        var linkURL: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here fails at once, not later as a missing property.
                0 -> fileReference = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileReference", "fileReference", reader)
                1 -> alt = nullableStringAdapter.fromJson(reader)
                2 -> linkURL = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A still-null fileReference means the key never appeared, so missingProperty is thrown.
        return ContentPageImage(
                fileReference = fileReference ?: throw Util.missingProperty("fileReference",
                "fileReference", reader),
                alt = alt,
                linkURL = linkURL
        )
    }

    override fun toJson(writer: JsonWriter, value_: ContentPageImage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fileReference")
        stringAdapter.toJson(writer, value_.fileReference)
        writer.name("alt")
        nullableStringAdapter.toJson(writer, value_.alt)
        writer.name("linkURL")
        nullableStringAdapter.toJson(writer, value_.linkURL)
        writer.endObject()
    }
}
