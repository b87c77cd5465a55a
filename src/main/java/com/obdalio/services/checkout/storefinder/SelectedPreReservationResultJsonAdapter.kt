/*
 * Converts SelectedPreReservationResult to and from a JSON object with a single string key "id".
 * Reading goes through a name table and a shared String adapter, and writing puts the same single
 * field back.
 */
package com.obdalio.services.checkout.storefinder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SelectedPreReservationResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SelectedPreReservationResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("SelectedPreReservationResult").append(')')
  }

  override fun fromJson(reader: JsonReader): SelectedPreReservationResult {
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName matches the key against options and returns its index, so 0 means "id" and -1
      // means any other key; if "id" appears twice, the last value wins.
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without "id", such as {}, gets here with id still null and fails with
    // missingProperty, while {"id": null} has already failed inside the loop.
    return SelectedPreReservationResult(
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SelectedPreReservationResult?) {
    // Null is rejected here, so callers that write optional values must use the adapter returned
    // by nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
