/*
 * Converts Cta to and from JSON through Moshi, using one non-null String delegate for both
 * members. fromJson collects title and action in any order, skips unknown names, and throws if
 * either one is null or absent. toJson always writes both members.
 */
package com.obdalio.ads.streaem.remote.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CtaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Cta>() {
    /**
     * Positions 0 and 1 must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "action")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "title")

    override fun toString(): String = buildString(25) {
        append("GeneratedJsonAdapter(").append("Cta").append(')')
    }

    override fun fromJson(reader: JsonReader): Cta {
        var title: String? = null
        var action: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // {"title":null} fails here with unexpectedNull, while {"action":"x"} alone
                // reaches the end and fails with missingProperty for title.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                1 -> action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action",
                        "action", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Cta(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            action = action ?: throw Util.missingProperty("action", "action", reader)
        )
    }

    /**
     * Because title and action are non-null, both members always appear in the output.
     */
    override fun toJson(writer: JsonWriter, value_: Cta?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("action")
        stringAdapter.toJson(writer, value_.action)
        writer.endObject()
    }
}
