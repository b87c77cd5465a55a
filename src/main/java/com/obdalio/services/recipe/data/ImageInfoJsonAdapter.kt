/*
 * Converts ImageInfo to and from a JSON object with Moshi, using one list adapter built from the
 * Moshi instance for the single primaryView key. fromJson scans every key and skips unknown ones,
 * and the list must be present and non-null.
 */
package com.obdalio.services.recipe.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ImageInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ImageInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("primaryView")
  private val listOfPrimaryViewAdapter: JsonAdapter<List<PrimaryView>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PrimaryView::class.java),
      emptySet(), "primaryView")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ImageInfo").append(')') }

  override fun fromJson(reader: JsonReader): ImageInfo {
    var primaryView: List<PrimaryView>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null list value throws here, while a missing key is caught only after endObject, when
        // the constructor argument is checked.
        0 -> primaryView = listOfPrimaryViewAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("primaryView", "primaryView", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Calling skipName then skipValue discards both halves of an unknown pair, so the loop
          // stays on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ImageInfo(
        primaryView = primaryView ?: throw Util.missingProperty("primaryView", "primaryView",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value_`: ImageInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("primaryView")
    listOfPrimaryViewAdapter.toJson(writer, value_.primaryView)
    writer.endObject()
  }
}
