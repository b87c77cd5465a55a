/*
 * Reads and writes ListLabelsDto as a JSON object whose only known key is "items", a list of
 * ListLabelDto handled by a parameterized list adapter from Moshi. Unlike
 * JumboListsDTOJsonAdapter, items has no default. A missing key throws after the object closes,
 * and a null value throws during reading. Unknown keys are skipped.
 */
package com.obdalio.services.lists.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ListLabelsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ListLabelsDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  private val listOfListLabelDtoAdapter: JsonAdapter<List<ListLabelDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ListLabelDto::class.java), setOf(),
      "items")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ListLabelsDto").append(')') }

  override fun fromJson(reader: JsonReader): ListLabelsDto {
    var items: List<ListLabelDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> items = this.listOfListLabelDtoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("items", "items", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()

          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example {} throws a missing-property error for "items", while {"items":[]} reads as an
    // empty list.
    return ListLabelsDto(
        items = items ?: throw Util.missingProperty("items", "items", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ListLabelsDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    this.listOfListLabelDtoAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
