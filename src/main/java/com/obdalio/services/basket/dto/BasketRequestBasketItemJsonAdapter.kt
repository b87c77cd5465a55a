/*
 * Converts BasketRequestBasketItem to and from a JSON object with the keys sku, quantity and unit.
 * fromJson walks the object name by name and matches each name against the options table by index.
 * It collects values in nullable locals and builds the item only after endObject, so key order in
 * the input does not matter. toJson writes the three keys in a fixed order through the same string
 * and int adapters, which are built once in the constructor.
 */
package com.obdalio.services.basket.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BasketRequestBasketItemJsonAdapter(moshi: Moshi) : JsonAdapter<BasketRequestBasketItem>() {
    /**
     * The position of each name here (sku 0, quantity 1, unit 2) is the index selectName returns,
     * so it must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sku", "quantity", "unit")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sku")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "quantity")
    override fun toString(): String = "GeneratedJsonAdapter(BasketRequestBasketItem)"
    override fun fromJson(reader: JsonReader): BasketRequestBasketItem {
        var sku: String? = null
        var quantity: Int? = null
        var unit: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for names not in options; skipping both the name and its value
            // keeps the reader positioned on the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here rather than at the missing-property check,
                    // and a repeated key simply overwrites the earlier value.
                    sku = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sku", "sku", reader)
                }
                1 -> {
                    quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                }
                2 -> {
                    unit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unit", "unit", reader)
                }
            }
        }
        reader.endObject()
        // Any key absent from the object throws here, e.g. {"sku":"A1","quantity":2} fails on
        // unit.
        return BasketRequestBasketItem(
                sku = sku ?: throw Util.missingProperty("sku", "sku", reader),
                quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
                unit = unit ?: throw Util.missingProperty("unit", "unit", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BasketRequestBasketItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sku")
        stringAdapter.toJson(writer, value_.sku)
        writer.name("quantity")
        intAdapter.toJson(writer, value_.quantity)
        writer.name("unit")
        stringAdapter.toJson(writer, value_.unit)
        writer.endObject()
    }
}
