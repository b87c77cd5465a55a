/*
 * Parses and writes IsFollowingList as a JSON object with one isFollowing boolean, using Moshi's
 * primitive boolean adapter. fromJson walks every key, keeps only isFollowing, and builds the
 * result after endObject, so an absent key fails with the reader path. toJson refuses a null value
 * and always writes the key.
 */
package com.obdalio.services.lists.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IsFollowingListJsonAdapter(moshi: Moshi) : JsonAdapter<IsFollowingList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isFollowing")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isFollowing")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("IsFollowingList").append(')') }

  override fun fromJson(reader: JsonReader): IsFollowingList {
    var isFollowing: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // Duplicate isFollowing keys are accepted and each one overwrites the previous, so
            // {"isFollowing":true,"isFollowing":false} yields false.
            isFollowing = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFollowing",
                "isFollowing", reader)
          }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return IsFollowingList(
        isFollowing = isFollowing ?: throw Util.missingProperty("isFollowing", "isFollowing",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: IsFollowingList?) {
    // A nullable value can only be written through nullSafe(), which handles null before this
    // method is called.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isFollowing")
    booleanAdapter.toJson(writer, value_.isFollowing)
    writer.endObject()
  }
}
