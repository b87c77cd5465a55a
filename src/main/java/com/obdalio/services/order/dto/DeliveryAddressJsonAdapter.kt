/*
 * Converts DeliveryAddress to and from a JSON object with the single key data, whose value goes to
 * the Address adapter that the Moshi instance provides. Other keys are skipped. A missing or null
 * data yields a DeliveryAddress with null data, and toJson writes the key either way.
 */
package com.obdalio.services.order.dto

import com.obdalio.services.account.user.Address
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DeliveryAddressJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryAddress>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val nullableAddressAdapter: JsonAdapter<Address?> = moshi.adapter(
        Address::class.java, emptySet(), "data"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(DeliveryAddress)"
    }

    override fun fromJson(reader: JsonReader): DeliveryAddress {
        var data: Address? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this@DeliveryAddressJsonAdapter.options)) {
                0 -> data = this@DeliveryAddressJsonAdapter.nullableAddressAdapter.fromJson(reader)
                -1 -> {
                    // skipName must come before skipValue, so that an unrecognised key and its
                    // whole value, nested or not, are consumed and the loop stays in step with the
                    // reader.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return DeliveryAddress(data = data)
    }

    override fun toJson(writer: JsonWriter, value: DeliveryAddress?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        this.nullableAddressAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
