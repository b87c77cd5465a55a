/*
 * Reads and writes an OrderDetailsResponse as a JSON object with one "order" key, and hands the
 * nested value to the adapter Moshi supplies for OrderDetailsResponseData. fromJson scans keys
 * until the object closes, so "order" may appear anywhere and unknown keys are dropped, while
 * toJson writes that single key back.
 */
package com.obdalio.services.order.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OrderDetailsResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<OrderDetailsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("order")

    private val orderDetailsResponseDataAdapter: JsonAdapter<OrderDetailsResponseData> =
            moshi.adapter(OrderDetailsResponseData::class.java, emptySet(), "order")

    public override fun toString(): String =
            "GeneratedJsonAdapter(${"OrderDetailsResponse"})"

    public override fun fromJson(reader: JsonReader): OrderDetailsResponse {
        var order: OrderDetailsResponseData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for a name not listed there; if
            // "order" appears twice, the last value wins.
            when (reader.selectName(options)) {
                0 ->
                    order = orderDetailsResponseDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order",
                            "order", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check runs only after endObject, so an object lacking "order" fails here with
        // missingProperty, while an explicit null fails earlier inside the loop.
        return OrderDetailsResponse(
                order = order ?: throw Util.missingProperty("order", "order", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: OrderDetailsResponse?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order")
        orderDetailsResponseDataAdapter.toJson(writer, value_.order)
        writer.endObject()
    }
}
