/*
 * Converts the slot response to and from JSON by handing the single slots array to a Moshi list
 * adapter, which decodes each element with the item adapter. Reading needs a non-null slots array
 * and skips any other keys.
 */
package com.obdalio.services.checkout.storefinder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PreReservedTimeSlotResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PreReservedTimeSlotResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("slots")

  /**
   * Built from the parameterized type List<PreReservedTimeSlotItemResult>, so each array element
   * goes through the adapter Moshi resolves for the item class.
   */
  private val listOfPreReservedTimeSlotItemResultAdapter:
      JsonAdapter<List<PreReservedTimeSlotItemResult>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PreReservedTimeSlotItemResult::class.java),
      emptySet(), "slots")

  /**
   * 47 is the exact output length: 21 prefix characters, 25 for the type name and one parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("PreReservedTimeSlotResult").append(')') }

  override fun fromJson(reader: JsonReader): PreReservedTimeSlotResult {
    var slots: List<PreReservedTimeSlotItemResult>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> slots = listOfPreReservedTimeSlotItemResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slots", "slots", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty array is accepted and gives an empty list; only an absent key throws here.
    return PreReservedTimeSlotResult(
        slots = slots ?: throw Util.missingProperty("slots", "slots", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PreReservedTimeSlotResult?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("slots")
    listOfPreReservedTimeSlotItemResultAdapter.toJson(writer, value.slots)
    writer.endObject()
  }
}
