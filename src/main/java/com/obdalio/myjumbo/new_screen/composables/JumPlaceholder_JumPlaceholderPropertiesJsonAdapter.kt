/*
 * Moshi adapter for JumPlaceholderProperties, a JSON object with one optional component string.
 * fromJson skips unknown keys and clears bit 0 of a mask whenever component is read, even when it
 * is null. If component was seen, the constructor is called directly; if not, the cached synthetic
 * defaults constructor, found by reflection, is called so that the class default applies.
 */
package com.obdalio.myjumbo.new_screen.composables

import com.obdalio.myjumbo.new_screen.composables.JumPlaceholder.JumPlaceholderProperties
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JumPlaceholder_JumPlaceholderPropertiesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JumPlaceholderProperties>() {
  private val options: JsonReader.Options = JsonReader.Options.of("component")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "component")

  @Volatile
  private var constructorRef: Constructor<JumPlaceholderProperties>? = null

  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("JumPlaceholder.JumPlaceholderProperties")
      .append(')') }

  override fun fromJson(reader: JsonReader): JumPlaceholderProperties {
    reader.beginObject()
    var component: String? = null
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          component = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means component was seen; an empty object {} leaves the mask at -1 and takes the
    // defaults path.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are present.
      return JumPlaceholderProperties(
          component = component
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<JumPlaceholderProperties> = this.constructorRef ?:
          JumPlaceholderProperties::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // A mask of -1 has bit 0 set, so the constructor ignores the null component argument and
      // uses its declared default.
      return localConstructor.newInstance(
          component,
          mask0,
          null
      )
    }
  }

  /**
   * The component name is always emitted; whether a null component shows up as an explicit null
   * depends on the writer's null handling.
   */
  override fun toJson(writer: JsonWriter, value_: JumPlaceholderProperties?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("component")
    nullableStringAdapter.toJson(writer, value_.component)
    writer.endObject()
  }
}
