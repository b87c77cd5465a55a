/*
 * Reads and writes a PromotionTabPeriod JSON object. id, title, shortTitle, start and end are
 * required and must not be null, while heading may be null or absent. fromJson collects the fields
 * and records in mask0 whether heading was present. It builds the object through the plain
 * constructor when heading was present. Otherwise it uses Kotlin's default-argument constructor,
 * found by reflection and cached in constructorRef, so heading's default applies. toJson always
 * writes all six fields, writing heading as null when it is unset.
 */
package com.obdalio.promotions.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class PromotionTabPeriodJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PromotionTabPeriod>() {
  /**
   * The position in this list is the index selectName returns: id 0, title 1, shortTitle 2,
   * heading 3, start 4, end 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "shortTitle",
      "heading", "start", "end")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "heading")

  /**
   * Dates are read and written by whatever Date adapter the given Moshi provides; none is defined
   * here.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "start")

  /**
   * Volatile, so a constructor looked up on one thread is seen by others; two threads racing may
   * both look it up, which only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PromotionTabPeriod>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PromotionTabPeriod").append(')') }

  override fun fromJson(reader: JsonReader): PromotionTabPeriod {
    var id: String? = null
    var title: String? = null
    var shortTitle: String? = null
    var heading: String? = null
    var start: Date? = null
    var end: Date? = null
    // Starts at -1 with all bits set; a set bit marks a parameter whose default value should
    // apply, and bit 3 stands for heading.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
              "id", reader)
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
              "title", reader)
        }
        2 -> {
          shortTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortTitle",
              "shortTitle", reader)
        }
        3 -> {
          // An explicit JSON null is stored as null and still counts as present, because the mask
          // bit is cleared either way.
          heading = nullableStringAdapter.fromJson(reader)
          // Clears bit 3 (0x8): -1 and 0xfffffff7 gives 0xfffffff7, marking heading as given.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          start = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start",
              "start", reader)
        }
        5 -> {
          end = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end",
              "end", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // True only when heading appeared in the JSON, since heading is the only parameter this mask
    // tracks. For example, an object with id, title, shortTitle, start and end but no heading
    // keeps mask0 at -1, so the reflective branch runs.
    if (mask0 == 0xfffffff7.toInt()) {
      // All parameters with default values are set, use the constructor without reflection
      return PromotionTabPeriod(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          title = title ?: throw Util.missingProperty("title", "title", reader),
          shortTitle = shortTitle ?: throw Util.missingProperty("shortTitle", "shortTitle", reader),
          heading = heading,
          start = start ?: throw Util.missingProperty("start", "start", reader),
          end = end ?: throw Util.missingProperty("end", "end", reader)
      )
    } else {
      // The parameters are the six properties, then the int mask, then the default-constructor
      // marker; the trailing null below fills the marker slot.
      val localConstructor: Constructor<PromotionTabPeriod> = this.constructorRef ?:
          PromotionTabPeriod::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Date::class.java, Date::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // With bit 3 of mask0 still set, the constructor substitutes heading's default value in
      // place of the null passed.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          shortTitle ?: throw Util.missingProperty("shortTitle", "shortTitle", reader),
          heading,
          start ?: throw Util.missingProperty("start", "start", reader),
          end ?: throw Util.missingProperty("end", "end", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PromotionTabPeriod?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("shortTitle")
    stringAdapter.toJson(writer, value_.shortTitle)
    writer.name("heading")
    nullableStringAdapter.toJson(writer, value_.heading)
    writer.name("start")
    dateAdapter.toJson(writer, value_.start)
    writer.name("end")
    dateAdapter.toJson(writer, value_.end)
    writer.endObject()
  }
}
