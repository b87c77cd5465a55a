/*
 * Converts PlacedOrder to and from a JSON object whose only key is "data", passing the nested
 * Order to Moshi's adapter for that type. fromJson ignores unrecognised keys. It fails with
 * unexpectedNull on "data": null and with missingProperty when the key is absent. toJson rejects a
 * null PlacedOrder.
 */
package com.obdalio.services.order.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlacedOrderJsonAdapter(moshi: Moshi) : JsonAdapter<PlacedOrder>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val orderAdapter: JsonAdapter<Order> = moshi.adapter(Order::class.java, emptySet(), "data")

    /**
     * The capacity 33 is 20 characters for "GeneratedJsonAdapter" plus 13 for "(PlacedOrder)".
     */
    override fun toString(): String = StringBuilder(33).append("GeneratedJsonAdapter").append("(PlacedOrder)").toString()

    override fun fromJson(reader: JsonReader): PlacedOrder {
        var data_: Order? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated "data" key overwrites the earlier value, so the last occurrence
                    // wins.
                    data_ = orderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The Kotlin name data_ and the JSON name data are both passed so the error message can
        // show each one.
        return PlacedOrder(data_ ?: throw Util.missingProperty("data_", "data", reader))
    }

    override fun toJson(writer: JsonWriter, value_: PlacedOrder?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        orderAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
