/*
 * Reads and writes SocialListTileImage as a JSON object with the keys url, height and width.
 * fromJson accepts the keys in any order, holding each value in a nullable local, and builds the
 * object only after the closing brace. toJson always writes the three keys in a fixed order. The
 * string and int adapters come from the Moshi instance passed in at construction.
 */
package com.obdalio.services.lists.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [SocialListTileImage].
 */
internal class SocialListTileImageJsonAdapter(moshi: Moshi) : JsonAdapter<SocialListTileImage>() {
  /**
   * selectName returns a key's index in this list, so the branches 0, 1 and 2 in fromJson must
   * match url, height and width.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "height", "width")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "height")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SocialListTileImage").append(')') }

  override fun fromJson(reader: JsonReader): SocialListTileImage {
    var url: String? = null
    var height: Int? = null
    var width: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A JSON null for any known key throws at once, and a repeated key overwrites the earlier
      // value.
      when (reader.selectName(options)) {
        0 -> url = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("url", "url", reader)
        1 -> height = intAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("height", "height", reader)
        2 -> width = intAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("width", "width", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every property is required, and the check runs only after the whole object has been read, so
    // {"url":"a","height":1} fails here on width.
    return SocialListTileImage(
        url = url ?: throw Util.missingProperty("url", "url", reader),
        height = height ?: throw Util.missingProperty("height", "height", reader),
        width = width ?: throw Util.missingProperty("width", "width", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SocialListTileImage?) {
    // Null input is refused, so a nullable field must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("height")
    intAdapter.toJson(writer, value_.height)
    writer.name("width")
    intAdapter.toJson(writer, value_.width)
    writer.endObject()
  }
}
