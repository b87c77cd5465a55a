/*
 * Reads and writes HomeDeliveryTimeSlot as a JSON object with Moshi. fromJson collects the three
 * fields into nullable locals in any key order and skips unknown names. It builds the object only
 * after endObject, so an explicit null and a missing key raise different errors. toJson writes the
 * fields in a fixed order and refuses a null value.
 */
package com.obdalio.services.checkout.storefinder

import com.obdalio.services.account.user.Address
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HomeDeliveryTimeSlotJsonAdapter(moshi: Moshi) :
        JsonAdapter<HomeDeliveryTimeSlot>() {
    /**
     * selectName returns the index in this list, so the order must match the 0, 1 and 2 branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("timeSlotId",
            "homeStoreId", "homeDeliveryAddress")
    /**
     * One String adapter serves both timeSlotId and homeStoreId.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "timeSlotId")
    private val addressAdapter: JsonAdapter<Address> =
            moshi.adapter(Address::class.java, emptySet(), "homeDeliveryAddress")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("HomeDeliveryTimeSlot").append(')')
    }

    override fun fromJson(reader: JsonReader): HomeDeliveryTimeSlot {
        var timeSlotId: String? = null
        var homeStoreId: String? = null
        var homeDeliveryAddress: Address? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A name not in options yields -1; for example {"extra":1} takes the skip branch and
            // leaves every local untouched.
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with unexpectedNull, while a repeated key
                // simply overwrites the earlier value.
                0 -> timeSlotId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("timeSlotId",
                        "timeSlotId", reader)
                1 -> homeStoreId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("homeStoreId",
                        "homeStoreId", reader)
                2 -> homeDeliveryAddress = addressAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("homeDeliveryAddress",
                        "homeDeliveryAddress", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue must follow skipName; otherwise the next selectName would meet the
                    // unknown value instead of a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only keys absent from the object reach these throws; for example
        // {"timeSlotId":"a","homeStoreId":"b"} fails on homeDeliveryAddress.
        return HomeDeliveryTimeSlot(
                timeSlotId = timeSlotId ?: throw Util.missingProperty("timeSlotId",
                        "timeSlotId", reader),
                homeStoreId = homeStoreId ?: throw Util.missingProperty("homeStoreId",
                        "homeStoreId", reader),
                homeDeliveryAddress = homeDeliveryAddress ?:
                        throw Util.missingProperty("homeDeliveryAddress", "homeDeliveryAddress",
                                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: HomeDeliveryTimeSlot?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        // Writes all three keys in declaration order, so the output can be read back by fromJson.
        writer.beginObject()
        writer.name("timeSlotId")
        stringAdapter.toJson(writer, value_.timeSlotId)
        writer.name("homeStoreId")
        stringAdapter.toJson(writer, value_.homeStoreId)
        writer.name("homeDeliveryAddress")
        addressAdapter.toJson(writer, value_.homeDeliveryAddress)
        writer.endObject()
    }
}
