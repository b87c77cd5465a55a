/*
 * Converts HomeDeliveryTimeSlot to and from JSON objects with the keys timeSlotId, homeStoreId and
 * homeDeliveryAddress, using string and Address adapters taken from the given Moshi. All three
 * values are required. fromJson rejects an explicit null as soon as it is read and rejects a
 * missing key once the object closes. Unknown keys are skipped.
 */
package com.obdalio.basketlegacy.domain.data.ecommerce

import com.obdalio.basketlegacy.domain.data.myjumbo.Address
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HomeDeliveryTimeSlotJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HomeDeliveryTimeSlot>() {
  /**
   * The capacity 42 is the exact length of the result: 21 prefix characters, 20 for
   * HomeDeliveryTimeSlot and 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("HomeDeliveryTimeSlot").append(')')
  }

  public override fun fromJson(reader: JsonReader): HomeDeliveryTimeSlot {
    var timeSlotId: String? = null
    var homeStoreId: String? = null
    var homeDeliveryAddress: Address? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The indices 0, 1 and 2 follow the key order in options; -1 means an unrecognized key.
      when (reader.selectName(options)) {
        // Both string keys share stringAdapter. A JSON null throws an error that names the key and
        // gives the reader's path.
        0 -> timeSlotId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("timeSlotId", "timeSlotId", reader)
        1 -> homeStoreId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("homeStoreId", "homeStoreId", reader)
        2 -> homeDeliveryAddress = addressAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("homeDeliveryAddress", "homeDeliveryAddress", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in argument order, so when several keys are absent the error names timeSlotId
    // first.
    return HomeDeliveryTimeSlot(
        timeSlotId = timeSlotId ?: throw Util.missingProperty("timeSlotId", "timeSlotId", reader),
        homeStoreId = homeStoreId ?: throw Util.missingProperty("homeStoreId", "homeStoreId", reader),
        homeDeliveryAddress = homeDeliveryAddress ?: throw
            Util.missingProperty("homeDeliveryAddress", "homeDeliveryAddress", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: HomeDeliveryTimeSlot?): Unit {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in the same order as options, with no null checks, because every property
    // is non-null.
    writer.name("timeSlotId")
    stringAdapter.toJson(writer, value.timeSlotId)
    writer.name("homeStoreId")
    stringAdapter.toJson(writer, value.homeStoreId)
    writer.name("homeDeliveryAddress")
    addressAdapter.toJson(writer, value.homeDeliveryAddress)
    writer.endObject()
  }

  /**
   * The position of each name here is the index selectName returns in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("timeSlotId", "homeStoreId",
      "homeDeliveryAddress")

  /**
   * This adapter handles non-null String values and is used for both timeSlotId and homeStoreId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "timeSlotId")

  private val addressAdapter: JsonAdapter<Address> = moshi.adapter(Address::class.java, emptySet(),
      "homeDeliveryAddress")
}
