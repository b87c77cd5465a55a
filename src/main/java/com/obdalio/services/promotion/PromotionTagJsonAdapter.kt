/*
 * Converts PromotionTag objects to and from JSON objects with two required string keys, type and
 * text, both handled by one String adapter. An explicit null throws at its key, and a missing key
 * throws only after the object ends.
 */
package com.obdalio.services.promotion

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PromotionTagJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PromotionTag>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * Capacity 34 is the exact result length: 21 for the prefix, 12 for the type name and 1 for the
   * bracket.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("PromotionTag").append(')') }

  override fun fromJson(reader: JsonReader): PromotionTag {
    var type: String? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
            reader.skipName()
            reader.skipValue()
        }
        0 -> {
            type = this.stringAdapter.fromJson(reader)
            if (type == null) {
              throw Util.unexpectedNull("type", "type", reader)
            }
        }
        1 -> {
            text = this.stringAdapter.fromJson(reader)
            if (text == null) {
              throw Util.unexpectedNull("text", "text", reader)
            }
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // type is checked before text, so an object missing both reports type.
    return PromotionTag(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  /**
   * Writes type then text; a null tag throws instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value: PromotionTag?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    this.stringAdapter.toJson(writer, value.type)
    writer.name("text")
    this.stringAdapter.toJson(writer, value.text)
    writer.endObject()
  }
}
