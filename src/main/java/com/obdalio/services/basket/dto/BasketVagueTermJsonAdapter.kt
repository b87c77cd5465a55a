/*
 * Converts BasketVagueTerm objects to and from JSON objects with the keys id, lastModified and
 * term, handing each value to a Moshi adapter for nullable String or Date. fromJson accepts the
 * keys in any order and records in a bitmask which ones appeared. When all three appeared it calls
 * the primary constructor; otherwise it calls the Kotlin defaults constructor by reflection and
 * caches it in constructorRef. toJson always writes all three keys in a fixed order.
 */
package com.obdalio.services.basket.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

/** Generated Moshi `JsonAdapter` for [BasketVagueTerm]. */
class BasketVagueTermJsonAdapter(moshi: Moshi) : JsonAdapter<BasketVagueTerm>() {
  /**
   * The order of these names sets the indexes that selectName returns, so they must stay in step
   * with the branches of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "lastModified", "term")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Volatile makes a constructor cached by one thread visible to others; if two threads race, both
   * look it up, and the lookup only runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<BasketVagueTerm>? = null

  private val nullableDateAdapter: JsonAdapter<Date?> =
      moshi.adapter(Date::class.java, emptySet(), "lastModified")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("BasketVagueTerm").append(')')
  }

  override fun fromJson(reader: JsonReader): BasketVagueTerm {
    var id: String? = null
    var lastModified: Date? = null
    var term: String? = null
    // Every bit starts set, and bit k is cleared once parameter k is read, so a set bit means use
    // the default for that parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          // A JSON null still clears the bit, so an explicit null replaces the default rather than
          // being treated as absent.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          lastModified = nullableDateAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          term = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // Example: if only term is present, mask0 is -1 and 0xfffffffb = 0xfffffffb, which differs
    // from 0xfffffff8, so the reflective path supplies defaults for id and lastModified.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BasketVagueTerm(
          id = id,
          lastModified = lastModified,
          term = term
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<BasketVagueTerm> =
          this.constructorRef ?:
          BasketVagueTerm::class.java.getDeclaredConstructor(String::class.java, Date::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The trailing null fills the marker parameter that only tells the defaults constructor
      // apart from the others.
      return localConstructor.newInstance(
          id,
          lastModified,
          term,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BasketVagueTerm?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("lastModified")
    nullableDateAdapter.toJson(writer, value_.lastModified)
    writer.name("term")
    nullableStringAdapter.toJson(writer, value_.term)
    writer.endObject()
  }
}
