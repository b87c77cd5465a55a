/*
 * Converts PromotionImage to and from a JSON object holding one string property, main. fromJson
 * scans the object's keys, skips unknown ones, and requires main to be present and non-null;
 * toJson writes only main.
 */
package com.obdalio.services.promotion

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PromotionImageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PromotionImage>() {
  /**
   * selectName returns 0 when the current key is main and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("main")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "main")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PromotionImage").append(')')
  }
  override fun fromJson(reader: JsonReader): PromotionImage {
    var main: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for main throws at once rather than being treated as absent.
        0 -> main = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("main", "main",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing main key is only detected after the whole object has been read, and throws then.
    return PromotionImage(
        main = main ?: throw Util.missingProperty("main", "main", reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value`: PromotionImage?) {
    if (`value` == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("main")
    stringAdapter.toJson(writer, `value`.main)
    writer.endObject()
  }
}
