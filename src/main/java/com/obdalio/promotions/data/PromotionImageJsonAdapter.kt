/*
 * Converts a PromotionImage to and from a JSON object with the single key url, delegating the
 * string to a Moshi adapter. Unknown keys are skipped when reading, and a null or absent url
 * throws, so every decoded image has a url.
 */
package com.obdalio.promotions.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PromotionImageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PromotionImage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("PromotionImage").append(')') }

  override fun fromJson(reader: JsonReader): PromotionImage? {
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for url throws here; an absent key is caught only after the loop.
        0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PromotionImage(
        url  ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  /**
   * Writes exactly one key; a null value is rejected rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: PromotionImage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
