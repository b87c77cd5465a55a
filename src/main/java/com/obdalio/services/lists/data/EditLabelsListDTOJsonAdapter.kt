/*
 * Serializes EditLabelsListDTO as a JSON object holding a labels array of strings, handing the
 * array to Moshi's List<String> adapter. Reading loops over the keys, keeping the last labels
 * value and skipping everything else. The list must be present and non-null, though an empty array
 * is accepted.
 */
package com.obdalio.services.lists.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EditLabelsListDTOJsonAdapter(
  moshi: Moshi,
): JsonAdapter<EditLabelsListDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("labels")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "labels")

  /**
   * Capacity 39 fits GeneratedJsonAdapter(EditLabelsListDTO) exactly: 21 + 17 + 1 characters.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("EditLabelsListDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): EditLabelsListDTO {
    reader.beginObject()
    var labels: List<String>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> labels = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("labels",
            "labels", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Throws missingProperty with the reader's path when no labels key appeared in the object.
    return EditLabelsListDTO(
      labels = labels ?: throw Util.missingProperty("labels", "labels", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EditLabelsListDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("labels")
    listOfStringAdapter.toJson(writer, value_.labels)
    writer.endObject()
  }
}
