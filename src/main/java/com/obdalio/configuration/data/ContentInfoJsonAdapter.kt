/*
 * Converts ContentInfo to and from a JSON object with the keys type, text, imageInfo and
 * additional. fromJson collects each recognised key into a local variable through adapters fetched
 * from Moshi at construction. It skips any other key, then builds the object and applies text
 * afterwards with copy. toJson writes all four keys in a fixed order using the same adapters.
 */
package com.obdalio.configuration.data

import com.obdalio.base.data.ImageInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * `@JsonClass` uses this type adapter to encode and decode [ContentInfo].
 */
class ContentInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentInfo>() {
    /**
     * Index order here must match the when branches below: type 0, text 1, imageInfo 2, additional
     * 3.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
                "type", "text", "imageInfo",
                "additional")
    /**
     * Shared by both type and text.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "type")

    private val nullableImageInfoAdapter: JsonAdapter<ImageInfo?> = moshi.adapter<ImageInfo?>(ImageInfo::class.java, emptySet(), "imageInfo")

    /**
     * Moshi resolves this from its registered adapters, so nested AdditionalInfo objects decode by
     * whatever adapter it holds for that class.
     */
    private val nullableAdditionalInfoAdapter: JsonAdapter<AdditionalInfo?> = moshi.adapter<AdditionalInfo?>(AdditionalInfo::class.java, emptySet(), "additional")

    override fun toString(): String = "GeneratedJsonAdapter(" + "ContentInfo" + ")"

    override fun fromJson(reader: JsonReader): ContentInfo {
        var type: String? = null
        var text: String? = null
        var imageInfo: ImageInfo? = null
        var additional: AdditionalInfo? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> type = this.nullableStringAdapter.fromJson(reader)
                1 -> text = this.nullableStringAdapter.fromJson(reader)
                2 -> imageInfo = this.nullableImageInfoAdapter.fromJson(reader)
                3 -> additional = this.nullableAdditionalInfoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // This is built without text, so text starts at its constructor default.
        val localResult = ContentInfo(
        type = type,
        imageInfo = imageInfo,
        additional = additional
        )
        // For example, {"text":"hi"} gives null type with text "hi" through copy. With no text
        // key, or a JSON null, the default null stays, so both paths equal passing text directly.
        return if (text != null) {
            localResult.copy(text = text)
        } else {
            localResult
        }
    }

    override fun toJson(writer: JsonWriter, value_: ContentInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Nested imageInfo and additional values are written inside this object by their own
        // adapters, under their keys.
        writer.beginObject()
        writer.name("type")
        this.nullableStringAdapter.toJson(writer, value_.type)
        writer.name("text")
        this.nullableStringAdapter.toJson(writer, value_.text)
        writer.name("imageInfo")
        this.nullableImageInfoAdapter.toJson(writer, value_.imageInfo)
        writer.name("additional")
        this.nullableAdditionalInfoAdapter.toJson(writer, value_.additional)
        writer.endObject()
    }
}
