/*
 * Converts Geometry to and from JSON with Moshi and hands the nested location object to the
 * Location adapter. fromJson records in a bit mask whether location was present. The mask decides
 * between the plain constructor and Kotlin's default-argument constructor, which is looked up by
 * reflection once and then cached.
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
 * class Geometry(
 *   val location: Location? = null
 * )
 * ```
 */
public class GeometryJsonAdapter(moshi: Moshi) : JsonAdapter<Geometry>() {
  private val options: JsonReader.Options = JsonReader.Options.of("location")

  private val nullableLocationAdapter: JsonAdapter<Location?> = moshi.adapter(Location::class.java,
      emptySet(), "location")

  @Volatile
  private var constructorRef: Constructor<Geometry>? = null

  override fun fromJson(reader: JsonReader): Geometry {
    var location: Location? = null
    // All bits set means every defaulted parameter still takes its default; bit 0 stands for
    // location.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          location = nullableLocationAdapter.fromJson(reader)
          // Clearing bit 0 marks location as supplied, even when the JSON value itself was null.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // True only when location appeared, so no default applies and reflection is skipped.
    if (mask0 == 0xfffffffe.toInt()) {
      return Geometry(
          location = location
      )
    } else {
      val localConstructor: Constructor<Geometry>? = this.constructorRef
      val constructor: Constructor<Geometry> =
          localConstructor ?: Geometry::class.java.getDeclaredConstructor(Location::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // A set bit in mask0 tells this constructor to apply the default, so a missing location key
      // yields null.
      return constructor.newInstance(
          location,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Geometry?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("location")
    nullableLocationAdapter.toJson(writer, value_.location)
    writer.endObject()
  }

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Geometry").append(')') }
}
