/*
 * Reads and writes ListLabelDto as a JSON object with "title" and "image". title uses a non-null
 * string adapter and must be present and non-null, while image uses a nullable adapter, so a
 * missing or a null image both read as null. Unknown keys are skipped.
 */
package com.obdalio.services.lists.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ListLabelDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ListLabelDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "image")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      setOf(), "image")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ListLabelDto").append(')') }

  override fun fromJson(reader: JsonReader): ListLabelDto {
    var title: String? = null
    var image: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> title = this.stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("title", "title", reader)

        // There is no null check here: {"title":"a","image":null} reads as ListLabelDto("a",
        // null).
        1 -> image = this.nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()

          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ListLabelDto(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        image = image
    )
  }

  override fun toJson(writer: JsonWriter, value_: ListLabelDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    this.stringAdapter.toJson(writer, value_.title)
    writer.name("image")
    // A null image is still passed to the writer under the "image" key; whether it appears depends
    // on the writer's serializeNulls setting.
    this.nullableStringAdapter.toJson(writer, value_.image)
    writer.endObject()
  }
}
