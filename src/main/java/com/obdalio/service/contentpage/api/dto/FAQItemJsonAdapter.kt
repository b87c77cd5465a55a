/*
 * Maps FAQItem to and from JSON objects with title, text and open keys. A shared string adapter
 * handles title and text, and a primitive boolean adapter handles open. fromJson holds each value
 * in a nullable local so it can tell an absent key from a value that was read. All three must be
 * present and non-null before FAQItem is built, and toJson writes the keys in that same order.
 */
package com.obdalio.service.contentpage.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FAQItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FAQItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title",
        "text",
        "open")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    /**
     * Boolean::class.javaPrimitiveType is never null on the JVM, so the !! cannot fail here.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "open")

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("FAQItem").append(')')
    }

    override fun fromJson(reader: JsonReader): FAQItem {
        var title: String? = null
        var text: String? = null
        var open_: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("title", "title", reader)
                1 -> {
                    text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
                        reader)
                }
                2 -> {
                    // A JSON null for open throws unexpectedNull, false is kept as a value, and
                    // the local stays null only when the key never appears.
                    open_ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("open_", "open",
                        reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required fields are checked in order, so with title present but text and open both
        // absent, the error for text is thrown first.
        return FAQItem(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader),
            open = open_ ?: throw Util.missingProperty("open_", "open", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FAQItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("open")
        booleanAdapter.toJson(writer, value_.open)
        writer.endObject()
    }
}
