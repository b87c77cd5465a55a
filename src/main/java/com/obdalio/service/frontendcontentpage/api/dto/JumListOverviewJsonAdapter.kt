/*
 * Converts JumListOverview objects to and from JSON objects with the keys properties, children and
 * attributes, handing each value to a nested adapter taken from the Moshi instance at
 * construction. Reading collects the three values and tracks in a bit mask which optional keys
 * were seen. It then builds the object through its primary constructor, or through a reflective
 * constructor that fills in defaults when a key was absent. Writing always emits all three keys in
 * a fixed order.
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

@Suppress("UNNECESSARY_PARENTHESES")
internal class JumListOverviewJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JumListOverview>() {
  /**
   * The key order here sets the indexes 0, 1 and 2 that selectName returns in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("properties", "children",
      "attributes")

  private val jumListOverviewPropertiesAdapter:
      JsonAdapter<JumListOverview.JumListOverviewProperties> =
      moshi.adapter(JumListOverview.JumListOverviewProperties::class.java, emptySet(), "properties")

  private val nullableListOfFrontendContentPageObjectAdapter:
      JsonAdapter<List<FrontendContentPageObject>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      FrontendContentPageObject::class.java), emptySet(), "children")

  private val nullableJumPaddingAttributesAdapter: JsonAdapter<FrontendContentPageObject.JumPaddingAttributes?>
      = moshi.adapter(FrontendContentPageObject.JumPaddingAttributes::class.java, emptySet(),
      "attributes")

  /**
   * Caches the reflective constructor across calls; it is volatile so other threads see it once
   * set, and a race only makes the lookup happen twice.
   */
  @Volatile
  private var constructorRef: Constructor<JumListOverview>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("JumListOverview").append(')')
  }

  override fun fromJson(reader: JsonReader): JumListOverview {
    var properties: JumListOverview.JumListOverviewProperties? = null
    var children: List<FrontendContentPageObject>? = null
    var attributes: FrontendContentPageObject.JumPaddingAttributes? = null
    // Starts with all bits set; reading children clears bit 1 and reading attributes clears bit 2,
    // even when their JSON value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          properties = jumListOverviewPropertiesAdapter.fromJson(reader)
          // properties has no mask bit, so an explicit null fails here and a missing key fails
          // when the object is built.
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
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When both optional keys are seen, the mask is -1 & ~2 & ~4 = 0xfffffff9, so every argument
    // is known and the plain constructor is used.
    return if (mask0 == 0xfffffff9.toInt()) {
      @Suppress("UNCHECKED_CAST")
      JumListOverview(
        properties = properties ?: throw
            Util.missingProperty("properties", "properties", reader),
        children = children,
        attributes = attributes
      )
    } else {
      // When a key is missing, its bit stays set, and the constructor taking the mask and marker
      // leaves that parameter to its declared default; for example, a missing attributes key gives
      // mask 0xfffffffd.
      val localConstructor: Constructor<JumListOverview> = this.constructorRef ?:
          JumListOverview::class.java.getDeclaredConstructor(JumListOverview.JumListOverviewProperties::class.java,
          List::class.java, FrontendContentPageObject.JumPaddingAttributes::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          properties ?: throw Util.missingProperty("properties", "properties", reader),
          children,
          attributes,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: JumListOverview?) {
    // Null values are refused, so callers that need to write null must wrap the adapter with
    // nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("properties")
    jumListOverviewPropertiesAdapter.toJson(writer, value_.properties)
    // children and attributes are named even when null, and their values are passed to their
    // adapters as they are.
    writer.name("children")
    nullableListOfFrontendContentPageObjectAdapter.toJson(writer, value_.children)
    writer.name("attributes")
    nullableJumPaddingAttributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }
}
