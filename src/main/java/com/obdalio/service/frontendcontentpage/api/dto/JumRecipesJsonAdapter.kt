/*
 * Converts JumRichText to and from a JSON object keyed properties, children and attributes,
 * through one delegate adapter per key taken from the given Moshi. fromJson accepts keys in any
 * order and notes in a bitmask which defaulted parameters appeared. It then builds the object
 * either directly or, when some were absent, through a reflective defaults constructor that is
 * cached per adapter. toJson writes all three keys in a fixed order.
 */
package com.obdalio.service.frontendcontentpage.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JumRecipesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JumRecipes>() {
  /**
   * Positions must line up with the selectName branches: 0 properties, 1 children, 2 attributes;
   * unknown keys give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("properties", "children",
      "attributes")

  private val jumRecipesPropertiesAdapter: JsonAdapter<JumRecipes.JumRecipesProperties> =
      moshi.adapter(JumRecipes.JumRecipesProperties::class.java, emptySet(), "properties")

  private val nullableListOfFrontendContentPageObjectAdapter:
      JsonAdapter<List<FrontendContentPageObject?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FrontendContentPageObject::class.java),
      emptySet(), "children")

  private val nullableJumPaddingAttributesAdapter:
      JsonAdapter<FrontendContentPageObject.JumPaddingAttributes?> =
      moshi.adapter(FrontendContentPageObject.JumPaddingAttributes::class.java, emptySet(),
      "attributes")

  /**
   * Looked up once and reused; volatile so a value stored by one thread is seen by other threads.
   */
  @Volatile
  private var constructorRef: Constructor<JumRecipes>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("JumRecipes").append(')') }

  override fun fromJson(reader: JsonReader): JumRecipes {
    var properties: JumRecipes.JumRecipesProperties? = null
    var children: List<FrontendContentPageObject?>? = null
    var attributes: FrontendContentPageObject.JumPaddingAttributes? = null
    // Bits 1 and 2 are cleared when children or attributes is read, even as JSON null; a repeated
    // key overwrites the earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          properties = jumRecipesPropertiesAdapter.fromJson(reader)
          // Explicit null fails immediately; an absent properties key is only reported once the
          // object is built.
          if (properties == null) {
              throw Util.unexpectedNull("properties", "properties", reader)
          }
        }
        1 -> {
          children = nullableListOfFrontendContentPageObjectAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          attributes = nullableJumPaddingAttributesAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff9 is -1 with bits 1 and 2 cleared, so this path needs both optional keys present;
    // with only attributes present, mask0 is 0xfffffffb and reflection is used.
    return if (mask0 == 0xfffffff9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      JumRecipes(
        properties = properties ?: throw Util.missingProperty("properties", "properties", reader),
        children = children as List<FrontendContentPageObject>?,
        attributes = attributes
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<JumRecipes> = this.constructorRef ?:
          JumRecipes::class.java.getDeclaredConstructor(JumRecipes.JumRecipesProperties::class.java,
          List::class.java, FrontendContentPageObject.JumPaddingAttributes::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Each bit still set in the mask makes Kotlin's defaults constructor apply that parameter's
      // default; the trailing null fills the marker parameter.
      localConstructor.newInstance(
          properties ?: throw Util.missingProperty("properties", "properties", reader),
          children,
          attributes,
          mask0,
          null
      )
    }
  }

  /**
   * Writes every key in order regardless of the input; a null value throws unless wrapped with
   * nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: JumRecipes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("properties")
    jumRecipesPropertiesAdapter.toJson(writer, value_.properties)
    writer.name("children")
    nullableListOfFrontendContentPageObjectAdapter.toJson(writer, value_.children)
    writer.name("attributes")
    nullableJumPaddingAttributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }
}
