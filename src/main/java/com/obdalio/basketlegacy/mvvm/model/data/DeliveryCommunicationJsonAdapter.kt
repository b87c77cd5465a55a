package com.obdalio.basketlegacy.mvvm.model.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeliveryCommunicationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeliveryCommunication>() {
  private val options: JsonReader.Options = JsonReader.Options.of("liveETA", "plannedETAStart",
      "plannedETAEnd", "unknownLiveETA")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "liveETA")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "plannedETAStart")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "unknownLiveETA")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("DeliveryCommunication").append(')') }

  override fun fromJson(reader: JsonReader): DeliveryCommunication {
    var liveETA: Long? = null
    var plannedETAStart: Long? = null
    var plannedETAEnd: Long? = null
    var unknownLiveETA: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> liveETA = nullableLongAdapter.fromJson(reader)
        1 -> {
          plannedETAStart = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("plannedETAStart",
              "plannedETAStart", reader)
        }
        2 -> {
          plannedETAEnd = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("plannedETAEnd",
              "plannedETAEnd", reader)
        }
        3 -> {
          unknownLiveETA = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unknownLiveETA",
              "unknownLiveETA", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DeliveryCommunication(
        liveETA = liveETA,
        plannedETAStart = plannedETAStart ?: throw Util.missingProperty("plannedETAStart", "plannedETAStart", reader),
        plannedETAEnd = plannedETAEnd ?: throw Util.missingProperty("plannedETAEnd", "plannedETAEnd", reader),
        unknownLiveETA = unknownLiveETA ?: throw Util.missingProperty("unknownLiveETA", "unknownLiveETA", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeliveryCommunication?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("liveETA")
    nullableLongAdapter.toJson(writer, value_.liveETA)
    writer.name("plannedETAStart")
    longAdapter.toJson(writer, value_.plannedETAStart)
    writer.name("plannedETAEnd")
    longAdapter.toJson(writer, value_.plannedETAEnd)
    writer.name("unknownLiveETA")
    booleanAdapter.toJson(writer, value_.unknownLiveETA)
    writer.endObject()
  }
}
