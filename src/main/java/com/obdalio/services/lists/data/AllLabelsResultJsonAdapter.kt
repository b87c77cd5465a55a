/*
 * Converts JSON objects with one required "labels" array to and from AllLabelsResult, handing the
 * array to the List<Label> adapter that the given Moshi resolves. fromJson keeps the last "labels"
 * value it sees and ignores any other key. A missing or null array raises an error and never
 * yields an empty list.
 */
package com.obdalio.services.lists.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AllLabelsResultJsonAdapter(moshi: Moshi) : JsonAdapter<AllLabelsResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("labels")

    private val listOfLabelAdapter: JsonAdapter<List<Label>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Label::class.java), emptySet(),
            "labels")

    public override fun fromJson(reader: JsonReader): AllLabelsResult {
        var labels: List<Label>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched index into options, so 0 means "labels". An unlisted
            // name returns -1 and stays unread, which is why that branch skips both the name and
            // its value.
            when (reader.selectName(options)) {
                0 -> {
                    val result = listOfLabelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("labels", "labels", reader)
                    labels = result
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = AllLabelsResult(
            labels = labels ?: throw Util.missingProperty("labels", "labels", reader)
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: AllLabelsResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("labels")
        listOfLabelAdapter.toJson(writer, value.labels)
        writer.endObject()
    }

    /**
     * The capacity 37 is the exact length of the result: 21 characters of "GeneratedJsonAdapter(",
     * 15 of "AllLabelsResult" and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("AllLabelsResult").append(')')
    }
}
