/*
 * Reads and writes Location as a JSON object with optional numeric "lat" and "lng" keys, using one
 * nullable Double adapter for both. A missing key or a JSON null leaves that coordinate null,
 * because the constructor is called directly with no default handling.
 */
package com.obdalio.services.location.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class LocationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Location>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lat", "lng")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "lat")

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Location").append(')')
    }

  public override fun fromJson(reader: JsonReader): Location {
    var lat: Double? = null
    var lng: Double? = null
    reader.beginObject()
    // Unknown keys are skipped, and a repeated key keeps its last value, so {"lat":1.0,"lat":2.0}
    // yields lat 2.0.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> lat = nullableDoubleAdapter.fromJson(reader)
        1 -> lng = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Location(
      lat = lat,
      lng = lng
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Location?) {
    // A null Location is rejected here, so callers that need null support wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lat")
    nullableDoubleAdapter.toJson(writer, value_.lat)
    writer.name("lng")
    nullableDoubleAdapter.toJson(writer, value_.lng)
    writer.endObject()
  }
}
