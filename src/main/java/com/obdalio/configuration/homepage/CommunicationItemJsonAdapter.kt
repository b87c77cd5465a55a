/*
 * Converts CommunicationItem to and from a JSON object. fromJson walks the object's keys, matches
 * each against options by index and keeps values in locals until the item is built. toJson writes
 * the three keys in a fixed order. The string adapters come from the given Moshi once, at
 * construction, and are reused on every call.
 */
package com.obdalio.configuration.homepage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CommunicationItemJsonAdapter(moshi: Moshi) : JsonAdapter<CommunicationItem>() {
    /**
     * selectName returns an index into this list, so this order must match the when branches in
     * fromJson: 0 is title, 1 is imageURL, 2 is buttonURL.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("title", "imageURL", "buttonURL")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "title")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "imageURL")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CommunicationItem").append(')')
    }

    override fun fromJson(reader: JsonReader): CommunicationItem {
        var title: String? = null
        var imageURL: String? = null
        var buttonURL: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last one wins. An explicit JSON
            // null for title or buttonURL throws, while imageURL accepts it.
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                1 -> imageURL = nullableStringAdapter.fromJson(reader)
                2 -> buttonURL = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "buttonURL", "buttonURL", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null. A missing title or buttonURL
        // therefore throws, whereas a missing imageURL just yields null.
        return CommunicationItem(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                imageURL = imageURL,
                buttonURL = buttonURL ?: throw Util.missingProperty("buttonURL", "buttonURL",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CommunicationItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("imageURL")
        nullableStringAdapter.toJson(writer, value.imageURL)
        writer.name("buttonURL")
        stringAdapter.toJson(writer, value.buttonURL)
        writer.endObject()
    }
}
