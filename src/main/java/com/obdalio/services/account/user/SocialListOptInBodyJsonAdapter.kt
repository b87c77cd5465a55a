package com.obdalio.services.account.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SocialListOptInBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SocialListOptInBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("socialListOptin")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "socialListOptin")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SocialListOptInBody").append(')') }

  override fun fromJson(reader: JsonReader): SocialListOptInBody {
    var socialListOptin: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          socialListOptin = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("socialListOptin",
              "socialListOptin", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SocialListOptInBody(
        socialListOptin = socialListOptin ?: throw Util.missingProperty("socialListOptin", "socialListOptin", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SocialListOptInBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("socialListOptin")
    booleanAdapter.toJson(writer, value_.socialListOptin)
    writer.endObject()
  }
}
