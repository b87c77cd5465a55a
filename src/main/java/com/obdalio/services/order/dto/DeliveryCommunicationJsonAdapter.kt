package com.obdalio.services.order.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeliveryCommunicationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeliveryCommunication>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message", "liveETA",
      "plannedETAStart", "plannedETAEnd", "unknownLiveETA")

  private val nullableDeliveryCommunicationMessageAdapter: JsonAdapter<DeliveryCommunicationMessage?> = moshi.adapter(DeliveryCommunicationMessage::class.java, emptySet(),
      "message")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "liveETA")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "plannedETAStart")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "unknownLiveETA")

  @Volatile
  private var constructorRef: Constructor<DeliveryCommunication>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("DeliveryCommunication").append(')') }

  override fun fromJson(reader: JsonReader): DeliveryCommunication {
    var message: DeliveryCommunicationMessage? = null
    var liveETA: Long? = null
    var plannedETAStart = 0L
    var plannedETAEnd = 0L
    var unknownLiveETA = false
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          message = nullableDeliveryCommunicationMessageAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          liveETA = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          plannedETAStart = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("plannedETAStart",
              "plannedETAStart", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          plannedETAEnd = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("plannedETAEnd",
              "plannedETAEnd", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          unknownLiveETA = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unknownLiveETA",
              "unknownLiveETA", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with default values are set, use the constructor without reflection
      return DeliveryCommunication(
          message = message,
          liveETA = liveETA,
          plannedETAStart = plannedETAStart,
          plannedETAEnd = plannedETAEnd,
          unknownLiveETA = unknownLiveETA
      )
    } else {
      val localConstructor: Constructor<DeliveryCommunication> = this.constructorRef ?:
          DeliveryCommunication::class.java.getDeclaredConstructor(DeliveryCommunicationMessage::class.java, Long::class.javaObjectType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          message,
          liveETA,
          plannedETAStart,
          plannedETAEnd,
          unknownLiveETA,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DeliveryCommunication?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    nullableDeliveryCommunicationMessageAdapter.toJson(writer, value_.message)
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
