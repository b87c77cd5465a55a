package com.obdalio.configuration.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RatingAppJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RatingApp>() {
  private val options: JsonReader.Options = JsonReader.Options.of("feedbackEmailAddress")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "feedbackEmailAddress")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("RatingApp").append(')') }

  override fun fromJson(reader: JsonReader): RatingApp {
    var feedbackEmailAddress: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> feedbackEmailAddress = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RatingApp(
        feedbackEmailAddress = feedbackEmailAddress
    )
  }

  override fun toJson(writer: JsonWriter, value_: RatingApp?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("feedbackEmailAddress")
    nullableStringAdapter.toJson(writer, value_.feedbackEmailAddress)
    writer.endObject()
  }
}
