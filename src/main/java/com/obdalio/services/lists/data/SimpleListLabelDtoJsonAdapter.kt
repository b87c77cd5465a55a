/*
 * Converts SimpleListLabelDto to and from a JSON object with a single key, labels, whose string
 * list is handled by an adapter from the Moshi instance.
 */
package com.obdalio.services.lists.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SimpleListLabelDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SimpleListLabelDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("labels")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "labels")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SimpleListLabelDto").append(')') }

  override fun fromJson(reader: JsonReader): SimpleListLabelDto {
    var labels: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for labels throws instead of counting as absent.
        0 -> labels = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("labels",
            "labels", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped along with their full values, so extra fields in the input
          // are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Input without a labels key throws, so an empty object such as {} is rejected.
    return SimpleListLabelDto(
        labels = labels ?: throw Util.missingProperty("labels", "labels", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SimpleListLabelDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("labels")
    // An empty list is written as an empty array.
    listOfStringAdapter.toJson(writer, value.labels)
    writer.endObject()
  }
}
