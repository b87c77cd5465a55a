/*
 * Converts an Order.Location to and from a JSON object with six required fields: four strings and
 * the doubles longitude and latitude. fromJson matches each key against a prebuilt options table
 * and fills one local per field. It rejects explicit nulls as they appear and absent keys after
 * the object closes, then builds the Location. toJson writes all six keys in the same fixed order.
 * One String adapter serves all four text fields and one Double adapter serves both coordinates.
 */
package com.obdalio.basketlegacy.domain.data.ecommerce

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Order_LocationJsonAdapter(moshi: Moshi) : JsonAdapter<Order.Location>() {
    /**
     * Positions 0 to 5 are the branch numbers in fromJson; adding a field means adding a name here
     * plus a matching branch, missing-property check and write.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "streetAddress", "cityName", "zipCode", "longitude", "latitude")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "longitude")

    override fun toString(): String = "GeneratedJsonAdapter(Order.Location)"

    override fun fromJson(reader: JsonReader): Order.Location {
        var name: String? = null
        var streetAddress: String? = null
        var cityName: String? = null
        var zipCode: String? = null
        var longitude: Double? = null
        var latitude: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped together with its value, so extra fields
            // never fail parsing; a key seen twice keeps its last value.
            when (reader.selectName(options)) {
                // Each branch throws as soon as its value is an explicit JSON null; for example
                // "zipCode": null fails naming zipCode before any later keys are read.
                0 -> { name = stringAdapter.fromJson(reader); if (name == null) throw Util.unexpectedNull("name", "name", reader) }
                1 -> { streetAddress = stringAdapter.fromJson(reader); if (streetAddress == null) throw Util.unexpectedNull("streetAddress", "streetAddress", reader) }
                2 -> { cityName = stringAdapter.fromJson(reader); if (cityName == null) throw Util.unexpectedNull("cityName", "cityName", reader) }
                3 -> { zipCode = stringAdapter.fromJson(reader); if (zipCode == null) throw Util.unexpectedNull("zipCode", "zipCode", reader) }
                4 -> { longitude = doubleAdapter.fromJson(reader); if (longitude == null) throw Util.unexpectedNull("longitude", "longitude", reader) }
                5 -> { latitude = doubleAdapter.fromJson(reader); if (latitude == null) throw Util.unexpectedNull("latitude", "latitude", reader) }
                -1 -> { reader.skipName(); reader.skipValue() }
                else -> {}
            }
        }
        reader.endObject()
        // These checks run in field order after the object is closed, so with several keys absent
        // the error names the first. For example, missing cityName and latitude reports cityName.
        if (name == null) throw Util.missingProperty("name", "name", reader)
        if (streetAddress == null) throw Util.missingProperty("streetAddress", "streetAddress", reader)
        if (cityName == null) throw Util.missingProperty("cityName", "cityName", reader)
        if (zipCode == null) throw Util.missingProperty("zipCode", "zipCode", reader)
        if (longitude == null) throw Util.missingProperty("longitude", "longitude", reader)
        if (latitude == null) throw Util.missingProperty("latitude", "latitude", reader)
        return Order.Location(name, streetAddress, cityName, zipCode, longitude, latitude)
    }

    override fun toJson(writer: JsonWriter, value: Order.Location?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name"); stringAdapter.toJson(writer, value.name)
        writer.name("streetAddress"); stringAdapter.toJson(writer, value.streetAddress)
        writer.name("cityName"); stringAdapter.toJson(writer, value.cityName)
        writer.name("zipCode"); stringAdapter.toJson(writer, value.zipCode)
        // The coordinates are written after the four strings, longitude before latitude, which is
        // the same order the constructor takes them in fromJson.
        writer.name("longitude"); doubleAdapter.toJson(writer, value.longitude)
        writer.name("latitude"); doubleAdapter.toJson(writer, value.latitude)
        writer.endObject()
    }
}
