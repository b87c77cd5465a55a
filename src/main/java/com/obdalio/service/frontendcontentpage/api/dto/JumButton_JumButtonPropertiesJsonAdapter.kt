/*
 * Converts JumButton.JumButtonProperties to and from a JSON object with seven optional Boolean
 * flags and a required href string. fromJson reads keys in any order, skips unknown ones and
 * tracks in mask0 which flags appeared. It builds the result directly when all seven flags were
 * seen; otherwise it uses a cached reflective constructor so absent flags keep the class defaults.
 * toJson writes all eight keys in a fixed order.
 */
package com.obdalio.service.frontendcontentpage.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JumButton_JumButtonPropertiesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JumButton.JumButtonProperties>() {
  /**
   * Position here is the index selectName returns. Indices 0 to 6 map to mask bits 0 to 6, and
   * href at index 7 has no bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("primary", "secondary", "tertiary",
      "compact", "block", "circle", "shadow", "href")

  /**
   * One adapter instance serves all seven flags, since they share the nullable Boolean type.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "primary")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "href")

  @Volatile
  private var constructorRef: Constructor<JumButton.JumButtonProperties>? = null

  override fun toString(): String =
      buildString(51) {
        append("GeneratedJsonAdapter(").append("JumButton.JumButtonProperties").append(')')
      }

  override fun fromJson(reader: JsonReader): JumButton.JumButtonProperties {
    var primary: Boolean? = null
    var secondary: Boolean? = null
    var tertiary: Boolean? = null
    var compact: Boolean? = null
    var `block`: Boolean? = null
    var circle: Boolean? = null
    var shadow: Boolean? = null
    var href: String? = null
    // Bit n stays set until key n is read. An explicit JSON null still clears it, so that null
    // replaces the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          primary = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          secondary = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          tertiary = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          compact = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          `block` = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          circle = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          shadow = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        // href cannot be null: an explicit null throws here, while an absent href is reported
        // after endObject.
        7 -> href = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("href", "href", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing all seven flag bits leaves 0xffffff80, the only case with no default to apply. For
    // example, a body with only primary and href gives 0xfffffffe, so the other six flags take
    // their defaults through the reflective path.
    if (mask0 == 0xffffff80.toInt()) {
      return JumButton.JumButtonProperties(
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
    // The lookup matches Kotlin's default-argument constructor, with eight values, an Int mask and
    // a marker. It runs once and is then kept in constructorRef.
    val localConstructor: Constructor<JumButton.JumButtonProperties> =
        this.constructorRef ?: JumButton.JumButtonProperties::class.java.getDeclaredConstructor(
        Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
        Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
        Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
        }
    // href is checked before the call, so a body without href fails with missingProperty instead
    // of reaching the constructor.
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

  override fun toJson(writer: JsonWriter, value_: JumButton.JumButtonProperties?) {
    if (value_ == null) {
      // Only a null value object is refused here; null flags inside it are still written.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("primary")
    // A null flag goes out as JSON null, and a writer that does not serialize nulls drops its name
    // as well.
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
