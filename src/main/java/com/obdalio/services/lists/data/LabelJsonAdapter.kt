/*
 * Reads and writes Label as a JSON object with a required string "title" and a required int
 * "numberOfLists", each value going through the matching adapter from the given Moshi. Keys may
 * come in any order, unknown keys are skipped, and a repeated key keeps its last value. An absent
 * or null field throws instead of taking a default.
 */
package com.obdalio.services.lists.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LabelJsonAdapter(moshi: Moshi) : JsonAdapter<Label>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "numberOfLists")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "numberOfLists")

    public override fun fromJson(reader: JsonReader): Label {
        var title: String? = null
        var numberOfLists: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The branches follow the order of names in options: 0 is "title", 1 is
            // "numberOfLists" and -1 is any name not listed.
            when (reader.selectName(options)) {
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                    title = result
                }
                1 -> {
                    val result = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("numberOfLists", "numberOfLists", reader)
                    numberOfLists = result
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-field checks run only after endObject, so the whole object is consumed
        // first. title is checked before numberOfLists, so an object lacking both reports title.
        val result = Label(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            numberOfLists = numberOfLists ?: throw Util.missingProperty("numberOfLists", "numberOfLists", reader)
        )
        return result
    }

    /**
     * Always writes both fields in the order title then numberOfLists, whatever order they were
     * read in.
     */
    override fun toJson(writer: JsonWriter, value: Label?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("numberOfLists")
        intAdapter.toJson(writer, value.numberOfLists)
        writer.endObject()
    }

    /**
     * 27 = 21 for "GeneratedJsonAdapter(" + 5 for "Label" + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Label").append(')')
    }
}
