/*
 * Converts a PlacedOrderResponse to and from a JSON object with two required members, "basket" and
 * "order". Each member's value is handed to an adapter obtained from the Moshi instance at
 * construction. fromJson gathers both values in one pass over the names and builds the response
 * only after the object is closed. toJson writes the two members in a fixed order.
 */
package com.obdalio.services.order.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PlacedOrderResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PlacedOrderResponse>() {
  /**
   * The positions in this list are what selectName returns, so they must stay in step with the 0
   * and 1 branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("basket", "order")

  private val placeOrderBasketAdapter: JsonAdapter<PlaceOrderBasket> =
      moshi.adapter(PlaceOrderBasket::class.java, emptySet(), "basket")

  private val placedOrderAdapter: JsonAdapter<PlacedOrder> =
      moshi.adapter(PlacedOrder::class.java, emptySet(), "order")

  public override fun fromJson(reader: JsonReader): PlacedOrderResponse? {
    reader.beginObject()
    var basket: PlaceOrderBasket? = null
    var order: PlacedOrder? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // An explicit JSON null fails here at once, while a repeated "basket" name just overwrites
        // the earlier value.
        0 -> basket = this.placeOrderBasketAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("basket", "basket", reader)
        1 -> order = this.placedOrderAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("order", "order", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent members are reported only now, after endObject, so an object holding only "order"
    // fails on "basket".
    return PlacedOrderResponse(
        basket = basket ?: throw Util.missingProperty("basket", "basket", reader),
        order = order ?: throw Util.missingProperty("order", "order", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PlacedOrderResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("basket")
    this.placeOrderBasketAdapter.toJson(writer, value_.basket)
    writer.name("order")
    this.placedOrderAdapter.toJson(writer, value_.order)
    writer.endObject()
  }

  /**
   * 41 is the exact length of "GeneratedJsonAdapter(PlacedOrderResponse)": 21 + 19 + 1.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PlacedOrderResponse").append(')')
    }
}
