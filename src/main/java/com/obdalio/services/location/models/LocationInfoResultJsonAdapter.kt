/*
 * Turns JSON objects with a single "results" key into LocationInfoResult and back, handing the
 * list itself to a Moshi adapter for List<LocationInfo>. fromJson records in a bit mask whether
 * "results" appeared. If it did, the ordinary constructor is called. Otherwise a reflectively
 * found constructor applies the property's default value, and that constructor is looked up once
 * and kept in constructorRef.
 */
package com.obdalio.services.location.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class LocationInfoResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LocationInfoResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("results")

  private val nullableListOfLocationInfoAdapter: JsonAdapter<List<LocationInfo>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LocationInfo::class.java), emptySet(), "results")

  @Volatile
  private var constructorRef: Constructor<LocationInfoResult>? = null

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("LocationInfoResult").append(')')
    }

  public override fun fromJson(reader: JsonReader): LocationInfoResult {
    var results: List<LocationInfo>? = null
    // Bit 0 set means "results" was absent, and reading the key clears it. So {} leaves -1, while
    // {"results": null} gives 0xfffffffe and stores an explicit null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated key overwrites the earlier list, and the bit stays cleared.
          results = nullableListOfLocationInfoAdapter.fromJson(reader)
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
    if (mask0 == 0xfffffffe.toInt()) {
      return LocationInfoResult(
        results = results
      )
    } else {
      // This constructor takes the values, the mask and a marker argument. Set bits in the mask
      // make it use the declared default instead of the passed null.
      val localConstructorRef = this.constructorRef
          ?: LocationInfoResult::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      return localConstructorRef.newInstance(
         /* results = */ results,
         /* mask0 = */ mask0,
         /* constructorMarker = */ null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: LocationInfoResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("results")
    nullableListOfLocationInfoAdapter.toJson(writer, value_.results)
    writer.endObject()
  }
}
