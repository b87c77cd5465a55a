/*
 * Converts a PutRatingDTO to and from a JSON object whose one key, "score", holds a whole number
 * handled by Moshi's Int adapter. fromJson ignores other keys and requires "score" to be present
 * and non-null. toJson writes {"score":n} and throws on a null DTO.
 */
package com.obdalio.services.rating.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PutRatingDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PutRatingDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("score")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "score")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("PutRatingDTO").append(')') }

  override fun fromJson(reader: JsonReader): PutRatingDTO {
    var score: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The elvis turns a null result into an error, so score stays non-null.
        0 -> {
          score = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score",
              "score", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // After the loop the reader sits at the closing brace, which endObject consumes before the
    // result is built.
    reader.endObject()
    return PutRatingDTO(
        score = score ?: throw Util.missingProperty("score", "score", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PutRatingDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("score")
    intAdapter.toJson(writer, value_.score)
    writer.endObject()
  }
}
