/*
 * Converts a JSON object with "lng" and "lat" number fields into a Location and back, using one
 * Double adapter for both fields. Both keys are required: a null value or a missing key makes
 * fromJson throw, and unknown keys are skipped.
 */
package com.obdalio.services.checkout.storefinder.geoutils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LocationJsonAdapter(moshi: Moshi) : JsonAdapter<Location>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lng", "lat")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "lng")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Location").append(')') }

  override fun fromJson(reader: JsonReader): Location {
    var lng: Double? = null
    var lat: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws at once instead of leaving lng unset; if the key repeats, the later
          // value overwrites the earlier one.
          lng = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lng", "lng", reader)
          
        }
        1 -> {
          lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
          
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Runs after the whole object is consumed; a key that never appeared leaves its variable null,
    // and missingProperty throws naming that field.
    return Location(
        
        lng = lng ?: throw Util.missingProperty("lng", "lng", reader),
        
        lat = lat ?: throw Util.missingProperty("lat", "lat", reader)
        
        
        
    )
  }

  override fun toJson(writer: JsonWriter, value: Location?) {
    // Callers that may pass null must wrap this adapter with nullSafe().
    if (value == null) {
	    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
	  }
    writer.beginObject()
    writer.name("lng")
    doubleAdapter.toJson(writer, value.lng)
    writer.name("lat")
    doubleAdapter.toJson(writer, value.lat)
    writer.endObject()
  }
}
