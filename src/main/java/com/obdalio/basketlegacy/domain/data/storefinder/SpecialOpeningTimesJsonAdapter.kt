/*
 * Converts SpecialOpeningTimes to and from a JSON object with keys date, time, today, reason and
 * description, handing each value to Moshi adapters for Date, String and primitive boolean.
 * fromJson accepts the keys in any order, skips unknown keys and rejects explicit nulls. It then
 * calls the class's default-argument constructor by reflection, so an absent today falls back to
 * its declared default. toJson writes all five keys in a fixed order.
 */
package com.obdalio.basketlegacy.domain.data.storefinder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class SpecialOpeningTimesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SpecialOpeningTimes>() {
  /**
   * The positions here are the indices that selectName returns, so any reordering must be matched
   * in the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("date", "time", "today", "reason",
      "description")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "date")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "time")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isToday")

  /**
   * Caches the reflected constructor; concurrent first calls may each look it up, which only
   * repeats the work.
   */
  @Volatile
  private var constructorRef: Constructor<SpecialOpeningTimes>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SpecialOpeningTimes").append(')')
  }

  override fun fromJson(reader: JsonReader): SpecialOpeningTimes {
    var date: Date? = null
    var time: String? = null
    var isToday: Boolean = false
    var reason: String? = null
    var description: String? = null
    reader.beginObject()
    // Bit mask of constructor parameters that were not read and take their default value
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date",
            "date", reader)
        1 -> time = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time",
            "time", reader)
        2 -> {
          isToday = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isToday",
              "today", reader)
          // Clears bit 2, which belongs to the third constructor parameter, so the value just read
          // is used. With today present, mask0 becomes -5; otherwise it stays -1 and the default
          // false applies.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> reason = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reason",
            "reason", reader)
        4 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Looks up the synthetic constructor that Kotlin uses for default arguments, which takes an
    // extra Int mask and a marker parameter.
    @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<SpecialOpeningTimes> =
        this.constructorRef ?: SpecialOpeningTimes::class.java.getDeclaredConstructor(Date::class.java,
        String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // Any required key that never appeared throws here, after the whole object has been consumed.
    return localConstructor.newInstance(
        date ?: throw Util.missingProperty("date", "date", reader),
        time ?: throw Util.missingProperty("time", "time", reader),
        isToday,
        reason ?: throw Util.missingProperty("reason", "reason", reader),
        description ?: throw Util.missingProperty("description", "description", reader),
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: SpecialOpeningTimes?) {
    // Null values are rejected; wrapping the adapter in nullSafe() is needed to emit JSON null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    dateAdapter.toJson(writer, value.date)
    writer.name("time")
    stringAdapter.toJson(writer, value.time)
    writer.name("today")
    booleanAdapter.toJson(writer, value.isToday)
    writer.name("reason")
    stringAdapter.toJson(writer, value.reason)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.endObject()
  }

}
