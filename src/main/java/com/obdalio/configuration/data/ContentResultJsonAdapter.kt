/*
 * Maps ContentResult to and from a JSON object holding a single content key. Decoding hands that
 * key's value to a Moshi adapter for the generic InfoItem<ContentInfo> type and ignores every
 * other key. Encoding writes the single key back through the same adapter.
 */
package com.obdalio.configuration.data

import com.obdalio.base.data.InfoItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * `@JsonClass` uses this type adapter to encode and decode [ContentResult].
 */
class ContentResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("content")
    /**
     * newParameterizedType keeps the ContentInfo type argument, so Moshi picks an adapter for
     * InfoItem of ContentInfo rather than for a raw InfoItem.
     */
    private val nullableInfoItemOfContentInfoAdapter: JsonAdapter<InfoItem<ContentInfo>?> = moshi.adapter<InfoItem<ContentInfo>?>(Types.newParameterizedType(InfoItem::class.java,ContentInfo::class.java), emptySet(), "content")

    override fun toString(): String = "GeneratedJsonAdapter(" + "ContentResult" + ")"

    override fun fromJson(reader: JsonReader): ContentResult {
        var content: InfoItem<ContentInfo>? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> content = this.nullableInfoItemOfContentInfoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // content has no default value, so a missing or null key is passed through explicitly as
        // null.
        val localResult = ContentResult(
        content = content
        )
        return localResult
    }

    override fun toJson(writer: JsonWriter, value_: ContentResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        this.nullableInfoItemOfContentInfoAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}
