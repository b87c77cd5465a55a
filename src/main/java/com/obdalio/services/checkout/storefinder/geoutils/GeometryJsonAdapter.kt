/*
 * Reads and writes a JSON object with one "location" key and passes the nested value to Moshi's
 * Location adapter. fromJson notes in a bitmask whether the key appeared. It then builds Geometry
 * with its plain constructor or, through a cached reflective lookup, with the constructor that
 * applies parameter defaults.
 */
package com.obdalio.services.checkout.storefinder.geoutils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GeometryJsonAdapter(moshi: Moshi) : JsonAdapter<Geometry>() {
  /**
   * selectName returns 0 for "location" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("location")

  private val nullableLocationAdapter: JsonAdapter<Location?> =
      moshi.adapter(Location::class.java, emptySet(), "location")

  /**
   * Stays null until the first object that lacks location, then holds the lookup for reuse;
   * volatile makes a stored reference visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<Geometry>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Geometry").append(')') }

  override fun fromJson(reader: JsonReader): Geometry {
    var location: Location? = null
    // -1 has every bit set; bit 0 stays set only while location has not been seen.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          location = nullableLocationAdapter.fromJson(reader)
          // Clearing bit 0 marks the key as read even when its value is JSON null, so an explicit
          // null is kept. For example, -1 (0xffffffff) and 0xfffffffe gives 0xfffffffe.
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
    return if (mask0 == 0xfffffffe.toInt()) {
	    // All parameters are present
	    Geometry(
	    
	      location = location
	    )} else {
	    // Reached only when location was absent; mask0 with bit 0 still set tells this constructor
	    // to use location's default, and the final null fills the marker parameter.
	    val localConstructorRef = this.constructorRef ?:
	        Geometry::class.java.getDeclaredConstructor(Location::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
	    localConstructorRef.newInstance(location, mask0, null)
	  }
  }

  override fun toJson(writer: JsonWriter, value: Geometry?) {
    if (value == null) {
	    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
	  }
    writer.beginObject()
    writer.name("location")
    nullableLocationAdapter.toJson(writer, value.location)
    writer.endObject()
  }
}
