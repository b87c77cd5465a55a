/*
 * Reads and writes OrderDetailsResponseData as a JSON object with one "data" field, and hands the
 * Order itself to the adapter Moshi supplies for that type. fromJson scans the object's names,
 * keeps the last "data" value, skips any other key, and fails if "data" never appeared; toJson
 * writes that same single field.
 */
package com.obdalio.services.order.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class OrderDetailsResponseDataJsonAdapter(
        moshi: Moshi
) : JsonAdapter<OrderDetailsResponseData>() {

    /**
     * selectName returns 0 for "data" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val orderAdapter: JsonAdapter<Order> = moshi.adapter(
            Order::class.java, emptySet(), "data")

    override fun toString(): String =
            "GeneratedJsonAdapter(OrderDetailsResponseData)"

    override fun fromJson(reader: JsonReader): OrderDetailsResponseData {
        reader.beginObject()
        var order: Order? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for data throws here instead of being stored.
                0 -> order = orderAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key leaves order null, which throws a missing-property error here.
        return OrderDetailsResponseData(
                data = order ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrderDetailsResponseData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        orderAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
