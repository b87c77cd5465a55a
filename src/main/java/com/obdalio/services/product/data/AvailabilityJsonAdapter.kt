/*
 * Reads and writes Availability as JSON, with "availability" required and "reason", "label" and
 * "stockLimit" optional. Each optional key clears a bit in a mask as it is read. If all three
 * came, the plain constructor is called; otherwise a cached reflective call to the
 * default-argument constructor lets absent fields take their defaults. toJson always writes the
 * four keys in the same order.
 */
package com.obdalio.services.product.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AvailabilityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Availability>() {
  private val options: JsonReader.Options = JsonReader.Options.of("availability", "reason",
      "label", "stockLimit")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "availability")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "reason")

  /**
   * The boxed Int type lets a JSON null be read as a null stockLimit instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "stockLimit")

  @Volatile
  private var constructorRef: Constructor<Availability>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("Availability").append(')') }

  override fun fromJson(reader: JsonReader): Availability {
    var availability: String? = null
    var reason: String? = null
    var label: String? = null
    var stockLimit: Int? = null
    // Bits 1, 2 and 3 mark reason, label and stockLimit. Bit 0 stays set because availability is
    // checked for null instead.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          availability = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("availability",
              "availability", reader)
        }
        1 -> {
          reason = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          label = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // A JSON null still clears bit 3, so an explicit null overrides any default value.
          stockLimit = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with "availability" and "label" clears only bit 2, giving 0xfffffffb
    // rather than 0xfffffff1. The reflective branch then runs, and reason and stockLimit get their
    // defaults.
    if (mask0 == 0xfffffff1.toInt()) {
      // All parameters with default values are set, use the constructor without reflection
      return Availability(
          availability = availability ?: throw Util.missingProperty("availability", "availability", reader),
          reason = reason,
          label = label,
          stockLimit = stockLimit
      )
    } else {
      // stockLimit uses the boxed Integer type to match the nullable parameter, while the mask
      // uses primitive int. A mismatch would make getDeclaredConstructor throw
      // NoSuchMethodException.
      val localConstructor: Constructor<Availability> = this.constructorRef ?:
          Availability::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          availability ?: throw Util.missingProperty("availability", "availability", reader),
          reason,
          label,
          stockLimit,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Availability?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("availability")
    stringAdapter.toJson(writer, value_.availability)
    writer.name("reason")
    nullableStringAdapter.toJson(writer, value_.reason)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("stockLimit")
    nullableIntAdapter.toJson(writer, value_.stockLimit)
    writer.endObject()
  }
}
