/*
 * Reads and writes Popup as JSON: "title" and "message" are required non-null strings read with
 * the same adapter, and "buttonLabel" is optional and may be null or absent. Keys may come in any
 * order and unknown ones are skipped; toJson writes the three keys in a fixed order.
 */
package com.obdalio.configuration.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JumboConfiguration_PopupJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JumboConfiguration.Popup>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "message", "buttonLabel")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "buttonLabel")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("JumboConfiguration.Popup").append(')') }

  override fun fromJson(reader: JsonReader): JumboConfiguration.Popup {
    var title: String? = null
    var message: String? = null
    var buttonLabel: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
              "title", reader)
        }
        1 -> {
          // A JSON null message fails here at its key; a missing message fails only after
          // endObject.
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
              "message", reader)
        }
        2 -> buttonLabel = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // {"title":"Hi","buttonLabel":null} gives a null buttonLabel but throws missingProperty for
    // message.
    return JumboConfiguration.Popup(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        buttonLabel = buttonLabel
    )
  }

  override fun toJson(writer: JsonWriter, value_: JumboConfiguration.Popup?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("buttonLabel")
    nullableStringAdapter.toJson(writer, value_.buttonLabel)
    writer.endObject()
  }
}
