/*
 * Converts DeliveryAddressInfo to and from a JSON object. It hands the nested deliveryAddress to
 * the DeliveryAddress adapter that the Moshi instance supplies, and reads fulfillmentType as a
 * required string. Unknown keys are skipped. A null or absent fulfillmentType throws, whereas
 * deliveryAddress may be null or missing.
 */
package com.obdalio.services.order.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeliveryAddressInfoJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryAddressInfo>() {
    /**
     * selectName returns the index of the matched key in this order, 0 or 1, or -1 for any other
     * key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "deliveryAddress", 
        "fulfillmentType"
    )

    private val nullableDeliveryAddressAdapter: JsonAdapter<DeliveryAddress?> = moshi.adapter(
        DeliveryAddress::class.java, emptySet(), "deliveryAddress"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "fulfillmentType"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(DeliveryAddressInfo)"
    }

    override fun fromJson(reader: JsonReader): DeliveryAddressInfo {
        var deliveryAddress: DeliveryAddress? = null
        var fulfillmentType: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this@DeliveryAddressInfoJsonAdapter.options)) {
                0 -> deliveryAddress = this@DeliveryAddressInfoJsonAdapter.nullableDeliveryAddressAdapter.fromJson(reader)
                // A JSON null fails here at once through unexpectedNull, while an absent key is
                // caught only after the object ends.
                1 -> fulfillmentType = this@DeliveryAddressInfoJsonAdapter.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("fulfillmentType", "fulfillmentType", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing fulfillmentType throws missingProperty, and a repeated key keeps the last
        // value read.
        return DeliveryAddressInfo(
            deliveryAddress = deliveryAddress,
            fulfillmentType = fulfillmentType ?: throw Util.missingProperty(
                "fulfillmentType", "fulfillmentType", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: DeliveryAddressInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Both keys are always named, and a null deliveryAddress is passed to the nullable adapter
        // rather than being dropped here.
        writer.beginObject()
        writer.name("deliveryAddress")
        this.nullableDeliveryAddressAdapter.toJson(writer, value.deliveryAddress)
        writer.name("fulfillmentType")
        this.stringAdapter.toJson(writer, value.fulfillmentType)
        writer.endObject()
    }
}
