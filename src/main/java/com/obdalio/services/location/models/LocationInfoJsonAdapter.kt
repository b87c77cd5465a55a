/*
 * Converts LocationInfo to and from JSON with Moshi, mapping the formatted_address key to
 * formattedAddressString and handing geometry to the Geometry adapter. mask0 tracks only geometry,
 * the one parameter with a default. formattedAddressString has no default, so a missing key just
 * leaves it null. When geometry is absent, the default-argument constructor is found by reflection
 * once and cached in constructorRef.
 */
package com.obdalio.services.location.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 * class LocationInfo(
 *   val geometry: Geometry? = null,
 *   val formattedAddressString: String?
 * )
 * ```
 */
public class LocationInfoJsonAdapter(moshi: Moshi) : JsonAdapter<LocationInfo>() {
  /**
   * Indices match the when branches below: 0 is geometry and 1 is formatted_address.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("geometry",
      "formatted_address")

  private val nullableGeometryAdapter: JsonAdapter<Geometry?> = moshi.adapter(Geometry::class.java,
      emptySet(), "geometry")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "formattedAddressString")

  /**
   * Volatile, so a constructor cached by one thread is visible to others; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<LocationInfo>? = null

  override fun fromJson(reader: JsonReader): LocationInfo {
    var geometry: Geometry? = null
    var formattedAddressString: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          geometry = nullableGeometryAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> formattedAddressString = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped along with the name, so extra fields in a response do not fail
          // parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when geometry was read, so no default is needed and the direct constructor runs.
    if (mask0 == 0xfffffffe.toInt()) {
      return LocationInfo(
          geometry = geometry,
          formattedAddressString = formattedAddressString
      )
    } else {
      val localConstructor: Constructor<LocationInfo>? = this.constructorRef
      val constructor: Constructor<LocationInfo> =
          localConstructor ?: LocationInfo::class.java.getDeclaredConstructor(Geometry::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Example: JSON with only formatted_address leaves mask0 at -1, so bit 0 stays set and
      // geometry takes its default of null.
      return constructor.newInstance(
          geometry,
          formattedAddressString,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: LocationInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("geometry")
    nullableGeometryAdapter.toJson(writer, value_.geometry)
    writer.name("formatted_address")
    nullableStringAdapter.toJson(writer, value_.formattedAddressString)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("LocationInfo").append(')')
      }
}
