/*
 * Converts OrderDaoImpl.JsonID to and from a JSON object with the keys id, storeId and
 * orderPreview. fromJson collects each known key into a local nullable variable and skips unknown
 * keys. Only after the closing brace does it check that the required values were seen. toJson
 * writes all three keys in a fixed order. The three delegate adapters are taken from the Moshi
 * instance once, at construction.
 */
package com.obdalio.basketlegacy.domain.dao.ecommerce.impl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OrderDaoImpl_JsonIDJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderDaoImpl.JsonID>() {
  /**
   * The positions of these keys are the indexes that selectName returns, so the when branches in
   * fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "storeId", "orderPreview")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "storeId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "orderPreview")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("OrderDaoImpl.JsonID").append(')')
  }

  public override fun fromJson(reader: JsonReader): OrderDaoImpl.JsonID {
    var id: String? = null
    var storeId: String? = null
    var orderPreview: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          // storeId alone may be JSON null or absent. An explicit null for id or orderPreview
          // throws unexpectedNull at once, while an absent one throws missingProperty after
          // endObject.
          storeId = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          orderPreview = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderPreview",
              "orderPreview", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OrderDaoImpl.JsonID(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        storeId = storeId,
        orderPreview = orderPreview ?: throw Util.missingProperty("orderPreview", "orderPreview",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OrderDaoImpl.JsonID?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("storeId")
    nullableStringAdapter.toJson(writer, value_.storeId)
    writer.name("orderPreview")
    booleanAdapter.toJson(writer, value_.orderPreview)
    writer.endObject()
  }
}
