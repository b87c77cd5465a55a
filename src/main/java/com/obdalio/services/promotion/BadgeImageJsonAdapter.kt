/*
 * Converts BadgeImage to and from a JSON object holding one required string, main. Other keys are
 * ignored when reading and are never written.
 */
package com.obdalio.services.promotion

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BadgeImageJsonAdapter(moshi: Moshi) : JsonAdapter<BadgeImage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("main")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "main")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("BadgeImage").append(')')
  }


  override fun fromJson(reader: JsonReader): BadgeImage {
    var main: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value throws here with the key named in the error, before any later keys are
        // read.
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
    // A missing main, as in {"alt":"x"}, throws once the object has been closed.
    return BadgeImage(
        main = main ?: throw Util.missingProperty("main", "main", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: BadgeImage?) {
    if (value == null) {
      // A null value is rejected because this adapter has no form for it, and wrapping the adapter
      // with nullSafe writes JSON null instead.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("main")
    stringAdapter.toJson(writer, value.main)
    writer.endObject()
  }
}
