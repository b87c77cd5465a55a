/*
 * Converts JumImage to and from a JSON object with the keys properties, children and attributes.
 * Each value is handed to an adapter obtained from the Moshi instance. fromJson accepts the keys
 * in any order and records in a bitmask which defaulted parameters it saw. It then builds the
 * object either with the plain constructor or with Kotlin's defaults constructor, found by
 * reflection. toJson writes all three keys in a fixed order.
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

internal class JumImageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JumImage>() {
  /**
   * selectName returns the index in this list, so the order here must match the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("properties", "children",
      "attributes")

  private val jumImagePropertiesAdapter: JsonAdapter<JumImage.JumImageProperties> =
      moshi.adapter(JumImage.JumImageProperties::class.java, emptySet(), "properties")

  private val nullableListOfFrontendContentPageObjectAdapter:
      JsonAdapter<List<FrontendContentPageObject>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      FrontendContentPageObject::class.java), emptySet(), "children")

  private val nullableJumPaddingAttributesAdapter: JsonAdapter<FrontendContentPageObject.JumPaddingAttributes?> =
      moshi.adapter(FrontendContentPageObject.JumPaddingAttributes::class.java, emptySet(),
      "attributes")

  @Volatile
  private var constructorRef: Constructor<JumImage>? = null

  override fun toString(): String = "GeneratedJsonAdapter(JumImage)"

  override fun fromJson(reader: JsonReader): JumImage? {
    var properties: JumImage.JumImageProperties? = null
    var children: List<FrontendContentPageObject>? = null
    var attributes: FrontendContentPageObject.JumPaddingAttributes? = null
    // Starts with every bit set. Reading children clears bit 1 and reading attributes clears bit
    // 2, marking them as supplied rather than defaulted.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader positioned on the next key.
          reader.skipValue()
        }
        0 -> {
          properties = jumImagePropertiesAdapter.fromJson(reader)
          // An explicit JSON null for properties fails here, while a missing properties key is
          // reported only after the whole object is read.
          if (properties == null) {
            throw Util.unexpectedNull("properties", "properties", reader)
          }
        }
        1 -> {
          children = nullableListOfFrontendContentPageObjectAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          attributes = nullableJumPaddingAttributesAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // Both optional keys were seen: -1 with bits 1 and 2 cleared is 0xfffffff9, so every argument
    // can be passed explicitly.
    return if (mask0 == 0xfffffff9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      JumImage(
          properties = properties ?: throw Util.missingProperty("properties", "properties",
              reader),
          children = children,
          attributes = attributes
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<JumImage> = this.constructorRef ?:
          JumImage::class.java.getDeclaredConstructor(JumImage.JumImageProperties::class.java,
          List::class.java, FrontendContentPageObject.JumPaddingAttributes::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The mask tells the defaults constructor which arguments to replace with their declared
      // defaults. For example, if only children was present the mask is 0xfffffffb, so attributes
      // gets its default. The trailing null fills the marker parameter.
      localConstructor.newInstance(
          properties ?: throw Util.missingProperty("properties", "properties", reader),
          children,
          attributes,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: JumImage?) {
    // A null value is refused, so callers that may pass null must wrap this adapter in nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // All three keys are written, even when children or attributes is null.
    writer.name("properties")
    jumImagePropertiesAdapter.toJson(writer, value_.properties)
    writer.name("children")
    nullableListOfFrontendContentPageObjectAdapter.toJson(writer, value_.children)
    writer.name("attributes")
    nullableJumPaddingAttributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }
}
