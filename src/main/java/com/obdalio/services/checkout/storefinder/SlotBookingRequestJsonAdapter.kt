/*
 * Reads and writes SlotBookingRequest as a JSON object with the keys id, storeId, orderPreview and
 * fulfillmentType. fromJson stores each key in a nullable local while it loops over the object. It
 * builds the request only after endObject, so all four keys must have appeared by then. toJson
 * writes all four keys in a fixed order. One String adapter serves the three string fields, and a
 * Boolean adapter serves orderPreview.
 */
package com.obdalio.services.checkout.storefinder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SlotBookingRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SlotBookingRequest>() {
  /**
   * The index order here must match the when branches in fromJson: 0 id, 1 storeId, 2
   * orderPreview, 3 fulfillmentType.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "storeId", "orderPreview",
      "fulfillmentType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "orderPreview")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SlotBookingRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): SlotBookingRequest {
    var id: String? = null
    var storeId: String? = null
    var orderPreview: Boolean? = null
    var fulfillmentType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          storeId = stringAdapter.fromJson(reader)
          if (storeId == null) {
            throw Util.unexpectedNull("storeId", "storeId", reader)
          }
        }
        // A JSON null for orderPreview throws unexpectedNull at once instead of defaulting to
        // false, because the constructor takes a non-null Boolean.
        2 -> {
          orderPreview = booleanAdapter.fromJson(reader)
          if (orderPreview == null) {
            throw Util.unexpectedNull("orderPreview", "orderPreview", reader)
          }
        }
        3 -> {
          fulfillmentType = stringAdapter.fromJson(reader)
          if (fulfillmentType == null) {
            throw Util.unexpectedNull("fulfillmentType", "fulfillmentType", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value leaves the reader at the next key, so unknown
          // keys do not stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The first missing key in parameter order is the one reported; for {"id":"a"} the error names
    // storeId.
    return SlotBookingRequest(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
        orderPreview = orderPreview ?: throw Util.missingProperty("orderPreview", "orderPreview",
            reader),
        fulfillmentType = fulfillmentType ?: throw Util.missingProperty("fulfillmentType",
            "fulfillmentType", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SlotBookingRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("storeId")
    stringAdapter.toJson(writer, value_.storeId)
    writer.name("orderPreview")
    booleanAdapter.toJson(writer, value_.orderPreview)
    writer.name("fulfillmentType")
    stringAdapter.toJson(writer, value_.fulfillmentType)
    writer.endObject()
  }
}
