/*
 * Converts a JSON object with an optional "results" array into a LocationResult and back, and lets
 * Moshi's List<Results> adapter parse the array. A bitmask records whether the key was present: if
 * it was absent, the constructor's default applies, and an explicit null is passed on as null.
 */
package com.obdalio.services.checkout.storefinder.geoutils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LocationResultJsonAdapter(moshi: Moshi) : JsonAdapter<LocationResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("results")

  /**
   * The parameterized List<Results> type lets Moshi parse each array item with the Results
   * adapter.
   */
  private val nullableListOfResultsAdapter: JsonAdapter<List<Results>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Results::class.java), emptySet(),
      "results")

  @Volatile
  private var constructorRef: Constructor<LocationResult>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("LocationResult").append(')') }

  override fun fromJson(reader: JsonReader): LocationResult {
    var results: List<Results>? = null
    // -1 has every bit set; reading results clears bit 0.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          results = nullableListOfResultsAdapter.fromJson(reader)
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
    // Equal to 0xfffffffe only when bit 0 was cleared, that is, when results was present, so the
    // plain constructor gets the parsed value.
    return if (mask0 == 0xfffffffe.toInt()) {
	    // All parameters are present
	    LocationResult(
	    
	      results = results
	    )} else {
	    // Looked up once and then reused from constructorRef. A mask0 of -1 tells this constructor
	    // to apply the default for results, and the last argument fills the marker parameter with
	    // null.
	    val localConstructorRef = this.constructorRef ?:
	        LocationResult::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
	    localConstructorRef.newInstance(results, mask0, null)
	  }
  }

  override fun toJson(writer: JsonWriter, value: LocationResult?) {
    if (value == null) {
	    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
	  }
    writer.beginObject()
    writer.name("results")
    nullableListOfResultsAdapter.toJson(writer, value.results)
    writer.endObject()
  }
}
