/*
 * Reads and writes FrontendContentPageResponse for Moshi. fromJson keeps only the data key,
 * decoding it as a list of Data through a list adapter that hands each element to the adapter
 * Moshi supplies for Data, and skips every other key; toJson emits an object holding just data.
 */
package com.obdalio.service.frontendcontentpage.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class FrontendContentPageResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<FrontendContentPageResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val listOfDataAdapter: JsonAdapter<List<Data>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Data::class.java), emptySet(),
      "data")

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("FrontendContentPageResponse").append(')') }

  public override fun fromJson(reader: JsonReader): FrontendContentPageResponse {
    var data_: List<Data>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null data value or a missing data key both throw, so a response that gets built always
        // holds a non-null list, which may be empty.
        0 -> data_ = listOfDataAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FrontendContentPageResponse(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: FrontendContentPageResponse?) {
    // Writing null needs the nullSafe() wrapper; this adapter on its own rejects it.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfDataAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
