/*
 * Reads and writes one pre-reserved time slot as a JSON object through Moshi. The constructor
 * takes one delegate adapter per value type from the given Moshi instance, and both fromJson and
 * toJson pass each field through the matching delegate. Reading gathers keys in any order into
 * nullable locals and builds the result only after the closing brace, so a required field that is
 * absent or null throws, while storeName may stay null.
 */
package com.obdalio.services.checkout.storefinder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class PreReservedTimeSlotItemResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PreReservedTimeSlotItemResult>() {
  /**
   * Key order fixes the index that selectName returns, so the numbered branches in fromJson must
   * follow it: "storeName" matches 3 and "fulfilmentType" matches 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reservationID",
      "storeID", "deliveryID", "storeName", "startDateTime", "endDateTime", "validToDate",
      "fulfilmentType")

  /**
   * One adapter serves all three required ids; the last argument only names the property in
   * Moshi's lookup diagnostics.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "reservationID")

  /**
   * Kept apart from stringAdapter because storeName is the one optional field: a JSON null passes
   * through as null instead of raising.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "storeName")

  /**
   * One Date adapter decodes all three timestamps, in whatever format the supplied Moshi instance
   * registers for Date.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "startDateTime")

  private val preReserviceTimeSlotFulfilmentTypeAdapter:
      JsonAdapter<PreReserviceTimeSlotFulfilmentType> =
      moshi.adapter(PreReserviceTimeSlotFulfilmentType::class.java, emptySet(), "fulfilmentType")

  /**
   * Capacity 51 is the exact output length: 21 prefix characters, 29 for the type name and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("PreReservedTimeSlotItemResult").append(')') }

  override fun fromJson(reader: JsonReader): PreReservedTimeSlotItemResult {
    var reservationID: String? = null
    var storeID: String? = null
    var deliveryID: String? = null
    var storeName: String? = null
    var startDateTime: Date? = null
    var endDateTime: Date? = null
    var validToDate: Date? = null
    var fulfilmentType: PreReserviceTimeSlotFulfilmentType? = null
    // A repeated key overwrites the earlier value, so the last occurrence wins.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present but null fails here with unexpectedNull, not later as a missing
        // property.
        0 -> reservationID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reservationID", "reservationID", reader)
        1 -> storeID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeID", "storeID", reader)
        2 -> deliveryID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliveryID", "deliveryID", reader)
        3 -> storeName = nullableStringAdapter.fromJson(reader)
        4 -> startDateTime = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDateTime", "startDateTime", reader)
        5 -> endDateTime = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endDateTime", "endDateTime", reader)
        6 -> validToDate = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validToDate", "validToDate", reader)
        7 -> fulfilmentType = preReserviceTimeSlotFulfilmentTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fulfilmentType", "fulfilmentType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key such as "price" is dropped together with its whole value, nested
          // content included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required locals are checked only here, after endObject, so a key absent from the payload
    // raises missingProperty; storeName defaults to null.
    return PreReservedTimeSlotItemResult(
        reservationID = reservationID ?: throw Util.missingProperty("reservationID", "reservationID", reader),
        storeID = storeID ?: throw Util.missingProperty("storeID", "storeID", reader),
        deliveryID = deliveryID ?: throw Util.missingProperty("deliveryID", "deliveryID", reader),
        startDateTime = startDateTime ?: throw Util.missingProperty("startDateTime", "startDateTime", reader),
        endDateTime = endDateTime ?: throw Util.missingProperty("endDateTime", "endDateTime", reader),
        validToDate = validToDate ?: throw Util.missingProperty("validToDate", "validToDate", reader),
        fulfilmentType = fulfilmentType ?: throw Util.missingProperty("fulfilmentType", "fulfilmentType", reader),
        storeName = storeName
    )
  }

  override fun toJson(writer: JsonWriter, value: PreReservedTimeSlotItemResult?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reservationID")
    stringAdapter.toJson(writer, value.reservationID)
    writer.name("storeID")
    stringAdapter.toJson(writer, value.storeID)
    writer.name("deliveryID")
    stringAdapter.toJson(writer, value.deliveryID)
    writer.name("storeName")
    // The only field that may be null on output; how a null is written depends on the writer's
    // serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.storeName)
    writer.name("startDateTime")
    dateAdapter.toJson(writer, value.startDateTime)
    writer.name("endDateTime")
    dateAdapter.toJson(writer, value.endDateTime)
    writer.name("validToDate")
    dateAdapter.toJson(writer, value.validToDate)
    writer.name("fulfilmentType")
    preReserviceTimeSlotFulfilmentTypeAdapter.toJson(writer, value.fulfilmentType)
    writer.endObject()
  }
}
