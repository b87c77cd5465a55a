/*
 * Reads and writes ContentPageText as a JSON object with a single text key. fromJson keeps the
 * last text value seen and skips any other key together with its value, then builds the object
 * after the closing brace. toJson writes only text.
 */
package com.obdalio.service.contentpage.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContentPageTextJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentPageText>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "text")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ContentPageText").append(')')
    }

    override fun fromJson(reader: JsonReader): ContentPageText {
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with unexpectedNull, while a missing key is
                // reported by missingProperty once the object is closed.
                0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader on the next key; for
                    // example, {"text":"a","x":[1]} yields text "a".
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ContentPageText(
            text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ContentPageText?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
