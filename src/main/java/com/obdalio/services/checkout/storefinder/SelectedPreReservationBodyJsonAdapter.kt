/*
 * Maps the reservation-and-store body to and from a two-key JSON object using one shared String
 * adapter. fromJson accepts the keys in any order, skips unknown ones and throws if either id is
 * absent or null, and toJson always writes reservationId before storeId.
 */
package com.obdalio.services.checkout.storefinder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SelectedPreReservationBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SelectedPreReservationBody>() {
  /**
   * These keys end in lowercase "Id", unlike reservationID and storeID in the slot item JSON, so
   * the two payloads do not share key names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reservationId", "storeId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "reservationId")

  /**
   * 48 is the exact output length: 21 prefix characters, 26 for the type name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("SelectedPreReservationBody").append(')') }

  override fun fromJson(reader: JsonReader): SelectedPreReservationBody {
    var reservationId: String? = null
    var storeId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> reservationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reservationId", "reservationId", reader)
        1 -> storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeId", "storeId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input {"storeId":"s1"} the loop ends with reservationId still null, so this step throws
    // missingProperty for reservationId.
    return SelectedPreReservationBody(
        reservationId = reservationId ?: throw Util.missingProperty("reservationId", "reservationId", reader),
        storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SelectedPreReservationBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reservationId")
    stringAdapter.toJson(writer, value.reservationId)
    writer.name("storeId")
    stringAdapter.toJson(writer, value.storeId)
    writer.endObject()
  }
}
