/*
 * Reads and writes ContentPageResponse as a JSON object with a single data key. The list adapter
 * delegates each element to whatever adapter the Moshi instance supplies for ContentPageObject.
 * Reading fails if data is null or absent, and unknown keys are skipped.
 */
package com.obdalio.service.contentpage.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ContentPageResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ContentPageResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val listOfContentPageObjectAdapter: JsonAdapter<List<ContentPageObject>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ContentPageObject::class.java),
            emptySet(), "data")

    /**
     * The capacity of 41 is 21 for the prefix, plus 19 for the class name, plus 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("ContentPageResponse").append(')') }

    override fun fromJson(reader: JsonReader): ContentPageResponse {
        var data_: List<ContentPageObject>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for data throws immediately, naming both the Kotlin
                // property and the JSON key.
                0 -> data_ = listOfContentPageObjectAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching the end of the object without a data key throws missingProperty.
        return ContentPageResponse(
                data = data_ ?: throw Util.missingProperty("data_", "data", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value_: ContentPageResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfContentPageObjectAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
