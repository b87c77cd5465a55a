/*
 * Converts JSON objects holding a single isPublic flag to and from EditPublicListDTO, matching
 * keys by position in a fixed options table and skipping any other key. Parsing collects the flag
 * into a nullable local and builds the DTO only after the object closes, so a missing key fails
 * with the reader's path. Writing always emits the one key.
 */
package com.obdalio.services.lists.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EditPublicListDTOJsonAdapter(moshi: Moshi) : JsonAdapter<EditPublicListDTO>() {
  /**
   * Index 0 in selectName results stands for isPublic, so adding a key means extending both this
   * table and the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isPublic")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isPublic")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("EditPublicListDTO").append(')') }

  override fun fromJson(reader: JsonReader): EditPublicListDTO {
    var isPublic: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            isPublic = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPublic",
                "isPublic", reader)
          }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EditPublicListDTO(
        isPublic = isPublic ?: throw Util.missingProperty("isPublic", "isPublic", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EditPublicListDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isPublic")
    booleanAdapter.toJson(writer, value_.isPublic)
    writer.endObject()
  }
}
