/*
 * Converts BadgeImage to and from a JSON object whose only known key is image. The string value is
 * handled by a nullable String adapter obtained from the given Moshi instance. Reading tolerates
 * extra and missing keys, while writing needs a non-null BadgeImage.
 */
package com.obdalio.services.product.data.badge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BadgeImageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BadgeImage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("image")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "image")

  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("BadgeImage").append(')')
  }

  override fun fromJson(reader: JsonReader): BadgeImage? {
    // Stays null when the key is absent, so an empty object {} yields BadgeImage(image = null).
    var image: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> image = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BadgeImage(
        image = image
    )
  }

  override fun toJson(writer: JsonWriter, value_: BadgeImage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The key is always written, even when image is null.
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.endObject()
  }
}
