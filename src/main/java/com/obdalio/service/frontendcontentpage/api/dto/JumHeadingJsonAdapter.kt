/*
 * Converts JumHeading objects to and from JSON objects with the keys "properties", "children" and
 * "attributes", handing each value to a Moshi adapter that is obtained once in the constructor.
 * fromJson accepts the keys in any order and records in a bit mask which of the parameters with
 * defaults were present. It then builds the object through the plain constructor, or through a
 * constructor that applies defaults, which is found by reflection and cached in constructorRef.
 * toJson always writes the three keys in the same fixed order.
 */
package com.obdalio.service.frontendcontentpage.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class JumHeadingJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JumHeading>() {
  /**
   * The order of names here fixes the indexes that selectName returns below: 0 for properties, 1
   * for children and 2 for attributes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("properties", "children",
      "attributes")

  private val jumHeadingPropertiesAdapter: JsonAdapter<JumHeading.JumHeadingProperties> =
      moshi.adapter(JumHeading.JumHeadingProperties::class.java, emptySet(), "properties")

  private val nullableListOfFrontendContentPageObjectAdapter:
      JsonAdapter<List<FrontendContentPageObject>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      FrontendContentPageObject::class.java), emptySet(), "children")

  private val nullableJumPaddingAttributesAdapter:
      JsonAdapter<FrontendContentPageObject.JumPaddingAttributes?> =
      moshi.adapter(FrontendContentPageObject.JumPaddingAttributes::class.java, emptySet(),
      "attributes")

  @Volatile
  private var constructorRef: Constructor<JumHeading>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("JumHeading").append(')')
  }

  override fun fromJson(reader: JsonReader): JumHeading {
    var properties: JumHeading.JumHeadingProperties? = null
    var children: List<FrontendContentPageObject>? = null
    var attributes: FrontendContentPageObject.JumPaddingAttributes? = null
    // All bits set means every parameter with a default still uses it, and reading a key clears
    // that parameter's bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Properties has no default, so a JSON null here fails at once with a JsonDataException
          // instead of reaching the constructor.
          properties = jumHeadingPropertiesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("properties",
              "properties", reader)
        }
        1 -> {
          children = nullableListOfFrontendContentPageObjectAdapter.fromJson(reader)
          // The bit is cleared even when the value read was JSON null, so an explicit null is kept
          // instead of the default.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          attributes = nullableJumPaddingAttributesAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 is -1 with bits 1 and 2 cleared, so both children and attributes were present; if
    // only children was present, mask0 stays at 0xfffffffd and the code falls through.
    if (mask0 == 0xfffffff9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return JumHeading(
        properties = properties ?: throw Util.missingProperty("properties", "properties", reader),
        children = children,
        attributes = attributes
      )
    }
    // The extra int and marker parameters select the constructor that applies defaults; concurrent
    // first calls may each look it up, and the last write is kept.
    val localConstructor: Constructor<JumHeading> = this.constructorRef ?:
        JumHeading::class.java.getDeclaredConstructor(JumHeading.JumHeadingProperties::class.java,
        List::class.java, FrontendContentPageObject.JumPaddingAttributes::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Bits still set in mask0 tell this constructor which arguments to replace with their
    // defaults, and the trailing null fills the marker slot.
    return localConstructor.newInstance(
        properties ?: throw Util.missingProperty("properties", "properties", reader),
        children,
        attributes,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: JumHeading?) {
    if (value_ == null) {
      // A null value is rejected here, so callers who need null written must wrap this adapter
      // with nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("properties")
    jumHeadingPropertiesAdapter.toJson(writer, value_.properties)
    writer.name("children")
    nullableListOfFrontendContentPageObjectAdapter.toJson(writer, value_.children)
    writer.name("attributes")
    nullableJumPaddingAttributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }
}
