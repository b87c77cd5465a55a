package com.obdalio.services.order.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeliveryCommunicationMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeliveryCommunicationMessage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("orderDetail", "roc")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "orderDetail")

  private val nullableDeliveryRocMessageAdapter: JsonAdapter<DeliveryRocMessage?> = moshi.adapter(DeliveryRocMessage::class.java, emptySet(),
      "roc")

  @Volatile
  private var constructorRef: Constructor<DeliveryCommunicationMessage>? = null

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("DeliveryCommunicationMessage").append(')') }

  override fun fromJson(reader: JsonReader): DeliveryCommunicationMessage {
    var orderDetail: String? = null
    var roc: DeliveryRocMessage? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          orderDetail = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          roc = nullableDeliveryRocMessageAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with default values are set, use the constructor without reflection
      return DeliveryCommunicationMessage(
          orderDetail = orderDetail,
          roc = roc
      )
    } else {
      val localConstructor: Constructor<DeliveryCommunicationMessage> = this.constructorRef ?:
          DeliveryCommunicationMessage::class.java.getDeclaredConstructor(String::class.java, DeliveryRocMessage::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          orderDetail,
          roc,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DeliveryCommunicationMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderDetail")
    nullableStringAdapter.toJson(writer, value_.orderDetail)
    writer.name("roc")
    nullableDeliveryRocMessageAdapter.toJson(writer, value_.roc)
    writer.endObject()
  }
}
