/*
 * Reads and writes JumboButtonEntity.JumboButtonProperties as a JSON object through Moshi.
 * fromJson matches each field name against one options table and reads values through two delegate
 * adapters. It records in a bitmask which of the seven Boolean fields appeared, and the mask picks
 * either a direct constructor call or a cached reflective constructor that fills in defaults.
 * toJson writes all eight fields in a fixed order.
 */
package com.obdalio.service.frontendcontentpage.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JumboButtonEntity_JumboButtonPropertiesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JumboButtonEntity.JumboButtonProperties>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches below
   * depend on this order and must change with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("primary", "secondary", "tertiary",
      "compact", "block", "circle", "shadow", "href")

  /**
   * Moshi's boxed Boolean adapter accepts JSON null, so any of the seven flags can be read as
   * null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "primary")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "href")

  @Volatile
  private var constructorRef: Constructor<JumboButtonEntity.JumboButtonProperties>? = null

  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter").append('(').append("JumboButtonEntity.JumboButtonProperties").append(')') }

  override fun fromJson(reader: JsonReader): JumboButtonEntity.JumboButtonProperties {
    var primary: Boolean? = null
    var secondary: Boolean? = null
    var tertiary: Boolean? = null
    var compact: Boolean? = null
    var block: Boolean? = null
    var circle: Boolean? = null
    var shadow: Boolean? = null
    var href: String? = null
    // Starts with all bits set, and each flag that is present clears its own bit, from 0x1 for
    // primary to 0x40 for shadow. For example, input with only primary and href leaves 0xFFFFFFFE,
    // so secondary through shadow keep their bits.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          primary = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          secondary = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          tertiary = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          compact = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          block = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          circle = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          shadow = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          // href has no mask bit because it has no default: an explicit null throws here, and an
          // absent href throws after the loop.
          href = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("href", "href", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All seven optional properties were present: use the primary constructor.
    if (mask0 == 0xffffff80.toInt()) {
      return JumboButtonEntity.JumboButtonProperties(
        primary = primary,
        secondary = secondary,
        tertiary = tertiary,
        compact = compact,
        block = block,
        circle = circle,
        shadow = shadow,
        href = href ?: throw Util.missingProperty("href", "href", reader)
      )
    }
    // Kotlin's default-argument constructor takes the seven flags, href, the int mask and a
    // marker; each set bit makes that parameter use its declared default instead of the null
    // passed in.
    val localConstructor = this.constructorRef ?:
        JumboButtonEntity.JumboButtonProperties::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
        Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
        Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
        String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
        primary,
        secondary,
        tertiary,
        compact,
        block,
        circle,
        shadow,
        href ?: throw Util.missingProperty("href", "href", reader),
        mask0,
        null
    )
  }

  /**
   * A null object is rejected, so callers that want null output must wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: JumboButtonEntity.JumboButtonProperties?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("primary")
    nullableBooleanAdapter.toJson(writer, value_.primary)
    writer.name("secondary")
    nullableBooleanAdapter.toJson(writer, value_.secondary)
    writer.name("tertiary")
    nullableBooleanAdapter.toJson(writer, value_.tertiary)
    writer.name("compact")
    nullableBooleanAdapter.toJson(writer, value_.compact)
    writer.name("block")
    nullableBooleanAdapter.toJson(writer, value_.block)
    writer.name("circle")
    nullableBooleanAdapter.toJson(writer, value_.circle)
    writer.name("shadow")
    nullableBooleanAdapter.toJson(writer, value_.shadow)
    writer.name("href")
    stringAdapter.toJson(writer, value_.href)
    writer.endObject()
  }
}
