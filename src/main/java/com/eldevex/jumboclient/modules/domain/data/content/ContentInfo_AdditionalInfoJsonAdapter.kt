package com.eldevex.jumboclient.modules.domain.data.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * `@JsonClass` uses this type adapter to encode and decode [ContentInfo.AdditionalInfo].
 */
class ContentInfo_AdditionalInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentInfo.AdditionalInfo>() {
    /**
     * The order of these names fixes the indexes returned by selectName in fromJson, so reordering
     * them would break the mapping.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
                "extraText", "link", "email",
                "telephone")
    /**
     * One nullable String adapter serves all four fields, so an explicit JSON null decodes as
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "extraText")

    override fun toString(): String = "GeneratedJsonAdapter(" + "ContentInfo.AdditionalInfo" + ")"

    override fun fromJson(reader: JsonReader): ContentInfo.AdditionalInfo {
        var extraText: String? = null
        var link: String? = null
        var email: String? = null
        var telephone: String? = null
        reader.beginObject()

        // If a key repeats, the last value wins. Missing keys leave the field null.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> extraText = this.nullableStringAdapter.fromJson(reader)
                1 -> link = this.nullableStringAdapter.fromJson(reader)
                2 -> email = this.nullableStringAdapter.fromJson(reader)
                3 -> telephone = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    // Both the name and its value must be skipped, or the reader falls out of step
                    // with the object.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ContentInfo.AdditionalInfo(
        extraText = extraText,
        link = link,
        email = email,
        telephone = telephone,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ContentInfo.AdditionalInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null fields are still named here. Whether the key appears in the output depends on the
        // writer's serializeNulls setting.
        writer.name("extraText")
        this.nullableStringAdapter.toJson(writer, value_.extraText)
        writer.name("link")
        this.nullableStringAdapter.toJson(writer, value_.link)
        writer.name("email")
        this.nullableStringAdapter.toJson(writer, value_.email)
        writer.name("telephone")
        this.nullableStringAdapter.toJson(writer, value_.telephone)
        writer.endObject()
    }
}
