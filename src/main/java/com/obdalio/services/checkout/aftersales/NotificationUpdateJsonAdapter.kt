package com.obdalio.services.checkout.aftersales

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotificationUpdateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NotificationUpdate>() {
  private val options: JsonReader.Options = JsonReader.Options.of("commercial", "transactional",
      "force")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "commercial")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("NotificationUpdate").append(')') }

  override fun fromJson(reader: JsonReader): NotificationUpdate {
    var commercial: Boolean? = null
    var transactional: Boolean? = null
    var force: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          commercial = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commercial",
              "commercial", reader)
        }
        1 -> {
          transactional = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transactional",
              "transactional", reader)
        }
        2 -> {
          force = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("force",
              "force", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NotificationUpdate(
        commercial = commercial ?: throw Util.missingProperty("commercial", "commercial", reader),
        transactional = transactional ?: throw Util.missingProperty("transactional", "transactional", reader),
        force = force ?: throw Util.missingProperty("force", "force", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NotificationUpdate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("commercial")
    booleanAdapter.toJson(writer, value_.commercial)
    writer.name("transactional")
    booleanAdapter.toJson(writer, value_.transactional)
    writer.name("force")
    booleanAdapter.toJson(writer, value_.force)
    writer.endObject()
  }
}
