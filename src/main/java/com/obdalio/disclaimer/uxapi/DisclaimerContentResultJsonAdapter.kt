/*
 * Reads and writes DisclaimerContentResult JSON, handling only the "content" key and passing its
 * value to a Moshi adapter for InfoItem<ContentInfo>. Reading matches each key against a prebuilt
 * option list, skips unknown keys, and builds the result once the object closes. Writing always
 * emits the content key.
 */
package com.obdalio.disclaimer.uxapi

import com.obdalio.base.data.InfoItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Adapter for [DisclaimerContentResult].
 * The content field of the DisclaimerContentResult can be null.
 */
class DisclaimerContentResultJsonAdapter(
        moshi: Moshi
) : JsonAdapter<DisclaimerContentResult>() {

    /**
     * Index 0 in this list is what selectName returns for "content".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content")

    private val nullableInfoItemOfContentInfoAdapter: JsonAdapter<InfoItem<ContentInfo>?> = moshi.adapter(
            Types.newParameterizedType(InfoItem::class.java, ContentInfo::class.java),
            emptySet(),
            "content")

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"DisclaimerContentResult"})"
    }

    override fun fromJson(reader: JsonReader): DisclaimerContentResult {
        // Stays null when the key is missing, so the result's content is null then.
        var content: InfoItem<ContentInfo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> content =
                        nullableInfoItemOfContentInfoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DisclaimerContentResult(
                content = content
        )
    }

    override fun toJson(writer: JsonWriter, value: DisclaimerContentResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        nullableInfoItemOfContentInfoAdapter.toJson(writer, value.content)
        writer.endObject()
    }
}
