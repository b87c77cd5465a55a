/*
 * Reads and writes PlaceOrderBasket as a JSON object with a single "data" key, handing the nested
 * value to Moshi's BasketUsed adapter. Unknown keys are skipped. A JSON null under "data" throws
 * unexpectedNull as soon as it is read, while a missing "data" key throws missingProperty only
 * after the object is closed.
 */
package com.obdalio.services.order.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlaceOrderBasketJsonAdapter(moshi: Moshi) : JsonAdapter<PlaceOrderBasket>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val basketUsedAdapter: JsonAdapter<BasketUsed> = moshi.adapter(BasketUsed::class.java, emptySet(), "data")

    /**
     * The capacity 38 equals the length of "GeneratedJsonAdapter" (20) plus "(PlaceOrderBasket)"
     * (18).
     */
    override fun toString(): String = StringBuilder(38).append("GeneratedJsonAdapter").append("(PlaceOrderBasket)").toString()

    override fun fromJson(reader: JsonReader): PlaceOrderBasket {
        var data_: BasketUsed? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If "data" appears more than once, the last value read is the one kept.
                    data_ = basketUsedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // endObject has already run, so the missing-key error reports the reader's position after
        // the closing brace.
        return PlaceOrderBasket(data_ ?: throw Util.missingProperty("data_", "data", reader))
    }

    override fun toJson(writer: JsonWriter, value_: PlaceOrderBasket?) {
        // Writing a null basket throws, so callers holding nullable values must use nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        basketUsedAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
