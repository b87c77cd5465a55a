/*
 * Converts DeeplinkProduct to and from a JSON object with the keys id, quantity, unit and
 * optional, handing each value to an adapter taken from the supplied Moshi. fromJson gathers the
 * four values into nullable locals while reading keys in any order, and builds the product only
 * after the object closes. toJson writes the four keys in a fixed order.
 */
package com.obdalio.basketlegacy.domain.data.products

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DeeplinkProductJsonAdapter(moshi: Moshi) : JsonAdapter<DeeplinkProduct>() {

    /**
     * Each name's position here is the index selectName returns in fromJson, so reordering these
     * names means renumbering the branches there; the JSON key optional fills the isOptional
     * property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "quantity", "unit", "optional")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Used for both quantity and unit.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "quantity")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isOptional")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("DeeplinkProduct").append(')')
    }

    override fun fromJson(reader: JsonReader): DeeplinkProduct {
        var id: String? = null
        var quantity: Int? = null
        var unit: Int? = null
        var isOptional: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice overwrites the earlier value; an explicit JSON null for any
            // known key throws at once through unexpectedNull rather than counting as absent.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                2 -> unit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unit", "unit", reader)
                3 -> isOptional = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOptional", "optional", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key missing from the object throws missingProperty, so all four keys are required;
        // for example {"id":"a","quantity":2,"unit":1} fails on isOptional.
        return DeeplinkProduct(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
            unit = unit ?: throw Util.missingProperty("unit", "unit", reader),
            isOptional = isOptional ?: throw Util.missingProperty("isOptional", "optional", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeeplinkProduct?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("quantity")
        intAdapter.toJson(writer, value_.quantity)

        writer.name("unit")
        intAdapter.toJson(writer, value_.unit)

        writer.name("optional")
        booleanAdapter.toJson(writer, value_.isOptional)

        writer.endObject()
    }
}
