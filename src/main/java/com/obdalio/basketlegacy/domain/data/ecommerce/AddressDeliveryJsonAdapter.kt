/*
 * Converts AddressDelivery to and from JSON objects with the keys note and address, passing each
 * value to an adapter obtained from the Moshi instance given to the constructor. Reading matches
 * each key against a fixed options table, skips unknown keys and builds the object only after the
 * closing brace. Writing emits the two keys in a fixed order.
 */
package com.obdalio.basketlegacy.domain.data.ecommerce

import com.obdalio.basketlegacy.domain.data.myjumbo.Address
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddressDeliveryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddressDelivery>() {
  /**
   * The capacity 37 is the exact length of the result: 21 characters for the prefix, 15 for
   * AddressDelivery and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("AddressDelivery").append(')')
  }

  public override fun fromJson(reader: JsonReader): AddressDelivery {
    var note: String? = null
    var address: Address? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, 0 for note and 1 for address, or -1 for any
      // other key.
      when (reader.selectName(options)) {
        0 -> note = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null for address fails at once, while an absent address key is caught
        // after the loop. A repeated key overwrites the earlier value.
        1 -> address = addressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address", "address",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // note stays null when its key is absent; a missing address makes missingProperty throw.
    return AddressDelivery(
        note = note,
        address = address ?: throw Util.missingProperty("address", "address", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: AddressDelivery?): Unit {
    if (value == null) {
      // A null value is rejected here, so callers that need null output must wrap the adapter with
      // nullSafe().
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("note")
    nullableStringAdapter.toJson(writer, value.note)
    writer.name("address")
    addressAdapter.toJson(writer, value.address)
    writer.endObject()
  }

  /**
   * The order of these keys sets the indices matched in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("note", "address")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "note")

  private val addressAdapter: JsonAdapter<Address> = moshi.adapter(Address::class.java, emptySet(),
      "address")
}
