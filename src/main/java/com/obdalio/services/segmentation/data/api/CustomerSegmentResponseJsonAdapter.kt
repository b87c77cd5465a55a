/*
 * Reads and writes a CustomerSegmentResponse, an object whose single key "results" holds an array
 * of CustomerSegment. The list adapter comes from Moshi for the parameterized type
 * List<CustomerSegment>, so each element goes through whatever adapter that Moshi instance
 * supplies for CustomerSegment. fromJson requires "results" to be present and non-null, though an
 * empty array is accepted. toJson writes the list back under the same key.
 */
package com.obdalio.services.segmentation.data.api

import com.obdalio.services.segmentation.data.CustomerSegment
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CustomerSegmentResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CustomerSegmentResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("results")

  /**
   * Types.newParameterizedType keeps the element type, which List::class.java alone would lose to
   * erasure.
   */
  private val listOfCustomerSegmentAdapter: JsonAdapter<List<CustomerSegment>> = moshi.adapter(Types.newParameterizedType(List::class.java, CustomerSegment::class.java), emptySet(),
      "results")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("CustomerSegmentResponse").append(')') }

  override fun fromJson(reader: JsonReader): CustomerSegmentResponse {
    var results: List<CustomerSegment>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          results = listOfCustomerSegmentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results",
              "results", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CustomerSegmentResponse(
        results = results ?: throw Util.missingProperty("results", "results", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CustomerSegmentResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("results")
    listOfCustomerSegmentAdapter.toJson(writer, value_.results)
    writer.endObject()
  }
}
