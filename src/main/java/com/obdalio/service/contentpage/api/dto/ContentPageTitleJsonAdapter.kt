/*
 * Converts ContentPageTitle to and from JSON objects keyed title, titleElement and linkURL. One
 * string adapter serves both required fields and a nullable one serves linkURL. fromJson collects
 * the values in locals in whatever order the keys arrive, checks for missing required fields after
 * endObject, and then calls the constructor directly. toJson emits the three keys in the order the
 * class declares them.
 */
package com.obdalio.service.contentpage.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContentPageTitleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentPageTitle>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title",
        "titleElement",
        "linkURL")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    /**
     * This adapter is used only for linkURL, so a JSON null there is accepted rather than rejected
     * as it is for the other two keys.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "linkURL")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ContentPageTitle").append(')')
    }

    override fun fromJson(reader: JsonReader): ContentPageTitle {
        var title: String? = null
        var titleElement: String? = null
        var linkURL: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Repeated keys overwrite each other, so the last title in the object wins; a null
                // value throws unexpectedNull.
                0 -> title = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("title", "title", reader)
                1 -> {
                    titleElement = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("titleElement", "titleElement", reader)
                }
                2 -> linkURL = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No bitmask is needed here because linkURL simply stays null when it is absent. For
        // example, {"title":"A","titleElement":"x"} gives linkURL null, while a missing title
        // throws missingProperty.
        return ContentPageTitle(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            titleElement = titleElement ?: throw Util.missingProperty("titleElement",
            "titleElement", reader),
            linkURL = linkURL
        )
    }

    override fun toJson(writer: JsonWriter, value_: ContentPageTitle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("titleElement")
        stringAdapter.toJson(writer, value_.titleElement)
        writer.name("linkURL")
        nullableStringAdapter.toJson(writer, value_.linkURL)
        writer.endObject()
    }
}
