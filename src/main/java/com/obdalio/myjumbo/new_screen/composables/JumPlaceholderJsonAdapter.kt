/*
 * Moshi adapter that reads and writes a JumPlaceholder as a JSON object with properties,
 * attributes and children, handing each field to an adapter obtained from the Moshi instance.
 * fromJson matches keys by index against the options table, skips unknown keys, and uses a bit
 * mask to track which defaulted fields appeared. When both defaulted fields were seen it calls the
 * constructor directly; otherwise it calls the synthetic defaults constructor, found by reflection
 * and cached in a volatile field. properties is required on both paths, and toJson writes all
 * three fields back in a fixed order.
 */
package com.obdalio.myjumbo.new_screen.composables

import com.obdalio.myjumbo.new_screen.composables.JumPlaceholder.JumPlaceholderProperties
import com.obdalio.service.frontendcontentpage.api.dto.FrontendContentPageObject
import com.obdalio.service.frontendcontentpage.api.dto.FrontendContentPageObject.JumPaddingAttributes
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JumPlaceholderJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JumPlaceholder>() {
  /**
   * The order fixes the indexes selectName returns: 0 is properties, 1 is attributes, 2 is
   * children.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("properties", "attributes",
      "children")

  private val jumPlaceholderPropertiesAdapter: JsonAdapter<JumPlaceholderProperties> =
      moshi.adapter(JumPlaceholderProperties::class.java, emptySet(), "properties")

  private val nullableJumPaddingAttributesAdapter:
      JsonAdapter<JumPaddingAttributes?> = moshi.adapter(JumPaddingAttributes::class.java,
      emptySet(), "attributes")

  private val nullableListOfFrontendContentPageObjectAdapter:
      JsonAdapter<List<FrontendContentPageObject>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      FrontendContentPageObject::class.java), emptySet(), "children")

  /**
   * Set on the first use of the defaults path and shared across threads; if two threads race, both
   * look up the same constructor, so the lookup only repeats.
   */
  @Volatile
  private var constructorRef: Constructor<JumPlaceholder>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("JumPlaceholder").append(')') }

  override fun fromJson(reader: JsonReader): JumPlaceholder {
    reader.beginObject()
    var properties: JumPlaceholderProperties? = null
    var attributes: JumPaddingAttributes? = null
    var children: List<FrontendContentPageObject>? = null
    // A set bit means that parameter was absent and takes its default: bit 1 is attributes and bit
    // 2 is children, while bit 0 (properties, which has no default) is never cleared.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for properties is rejected here, before the later missing-property check
          // runs.
          properties = jumPlaceholderPropertiesAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("properties", "properties", reader)
        }
        1 -> {
          attributes = nullableJumPaddingAttributesAdapter.fromJson(reader)
          // Bit 1 is cleared even when the value read is null, so an explicit null counts as
          // present and overrides the default.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          children = nullableListOfFrontendContentPageObjectAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 is -1 with bits 1 and 2 cleared, so both fields were seen; for example, an object
    // with only attributes leaves 0xfffffffb and takes the reflective path.
    if (mask0 == 0xfffffff9.toInt()) {
      // All parameters with defaults are present.
      return JumPlaceholder(
          properties = properties ?: throw Util.missingProperty("properties", "properties",
              reader),
          attributes = attributes,
          children = children
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<JumPlaceholder> = this.constructorRef ?:
          JumPlaceholder::class.java.getDeclaredConstructor(JumPlaceholderProperties::class.java,
          JumPaddingAttributes::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the synthetic constructor which arguments to replace with defaults, and the
      // trailing null fills the marker parameter.
      return localConstructor.newInstance(
          properties ?: throw Util.missingProperty("properties", "properties", reader),
          attributes,
          children,
          mask0,
          null
      )
    }
  }

  /**
   * All three names are always written; null attributes or children go to their nullable adapters
   * instead of being left out.
   */
  override fun toJson(writer: JsonWriter, value_: JumPlaceholder?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("properties")
    jumPlaceholderPropertiesAdapter.toJson(writer, value_.properties)
    writer.name("attributes")
    nullableJumPaddingAttributesAdapter.toJson(writer, value_.attributes)
    writer.name("children")
    nullableListOfFrontendContentPageObjectAdapter.toJson(writer, value_.children)
    writer.endObject()
  }
}
