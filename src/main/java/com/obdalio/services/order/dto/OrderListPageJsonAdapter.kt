/*
 * Converts an OrderListPage to and from a JSON object with keys "data", "total" and "offset". It
 * uses a Moshi list-of-Order adapter for the orders and a single Int adapter for both numbers.
 * fromJson gathers the keys into nullable locals in any order, skips unknown keys, and builds the
 * page only after the object closes, while toJson writes the three keys in a fixed order.
 */
package com.obdalio.services.order.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class OrderListPageJsonAdapter(moshi: Moshi) : JsonAdapter<OrderListPage>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "total", "offset")

    private val listOfOrderAdapter: JsonAdapter<List<Order>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Order::class.java), emptySet(),
                    "data")

    /**
     * The same adapter serves total and offset; the "total" argument is only the name Moshi
     * reports in its error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "total")

    public override fun toString(): String =
            "GeneratedJsonAdapter(${"OrderListPage"})"

    public override fun fromJson(reader: JsonReader): OrderListPage {
        var data: List<Order>? = null
        var total: Int? = null
        var offset: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes follow the options order: 0 for data, 1 for total, 2 for offset, and -1 for
            // any other name, whose name and value are both skipped so the reader stays in step.
            when (reader.selectName(options)) {
                0 ->
                    data = listOfOrderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)

                1 ->
                    total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)

                2 ->
                    offset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset", "offset",
                            reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared fails here with missingProperty, while an explicit JSON null
        // fails earlier with unexpectedNull; for {"data":[],"total":5} no page is built, because
        // offset is missing.
        return OrderListPage(
                data = data ?: throw Util.missingProperty("data_", "data", reader),
                total = total ?: throw Util.missingProperty("total", "total", reader),
                offset = offset ?: throw Util.missingProperty("offset", "offset", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: OrderListPage?) {
        // A null value is rejected; callers that need null output wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfOrderAdapter.toJson(writer, value_.data)
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.name("offset")
        intAdapter.toJson(writer, value_.offset)
        writer.endObject()
    }
}
