/*
 * Converts JumboRouterLinkEntity to and from a JSON object with the keys properties, type,
 * children and attributes, passing each value to a Moshi adapter fetched once in the constructor.
 * fromJson reads keys in any order, skips unknown ones and records in a bit mask which optional
 * keys it saw. It then calls the constructor directly, or uses a reflected constructor cached in
 * constructorRef so that Kotlin defaults fill the absent keys. toJson always writes all four keys
 * in a fixed order.
 */
package com.obdalio.service.frontendcontentpage.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class JumboRouterLinkEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JumboRouterLinkEntity>() {
  /**
   * selectName returns the index of a matched key in this list, so this order must match the
   * branches in fromJson; any other key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("properties", "type", "children",
      "attributes")

  private val jumboRouterLinkPropertiesAdapter:
      JsonAdapter<JumboRouterLinkEntity.JumboRouterLinkProperties> = moshi.adapter(
      JumboRouterLinkEntity.JumboRouterLinkProperties::class.java, emptySet(), "properties")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * Types.newParameterizedType keeps the element type, so Moshi finds an adapter that reads each
   * child as a FrontendContentPageEntity.
   */
  private val nullableListOfFrontendContentPageEntityAdapter:
      JsonAdapter<List<FrontendContentPageEntity>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, FrontendContentPageEntity::class.java),
      emptySet(), "children")

  private val nullableJumPaddingAttributesAdapter:
      JsonAdapter<FrontendContentPageEntity.JumPaddingAttributes?> =
      moshi.adapter(FrontendContentPageEntity.JumPaddingAttributes::class.java, emptySet(),
      "attributes")

  /**
   * The reflected default-arguments constructor is looked up on the first read that lacks an
   * optional key and reused after that; concurrent first reads may each look it up and store it.
   */
  @Volatile
  private var constructorRef: Constructor<JumboRouterLinkEntity>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("JumboRouterLinkEntity").append(')') }

  override fun fromJson(reader: JsonReader): JumboRouterLinkEntity {
    var properties: JumboRouterLinkEntity.JumboRouterLinkProperties? = null
    var type: String? = null
    var children: List<FrontendContentPageEntity>? = null
    var attributes: FrontendContentPageEntity.JumPaddingAttributes? = null

    // All bits start set; bit 2 (children) and bit 3 (attributes) are cleared when their key
    // appears, and a bit still set tells the reflected constructor to use that parameter's
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is rejected at once, while a missing key is reported only after
          // the whole object is read.
          properties = jumboRouterLinkPropertiesAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("properties", "properties", reader)
        }
        1 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
        }
        2 -> {
          children = nullableListOfFrontendContentPageEntityAdapter.fromJson(reader)
          // An explicit null still clears the bit, so null is passed instead of the default.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          attributes = nullableJumPaddingAttributesAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both optional keys seen gives -1 & ~4 & ~8 = 0xfffffff3, so the plain constructor is enough;
    // with only children present mask0 is 0xfffffffb and the else branch runs.
    if (mask0 == 0xfffffff3.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return JumboRouterLinkEntity(
        properties = properties ?: throw Util.missingProperty("properties", "properties", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        children = children,
        attributes = attributes,
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<JumboRouterLinkEntity> =
          this.constructorRef ?: JumboRouterLinkEntity::class.java.getDeclaredConstructor(
              JumboRouterLinkEntity.JumboRouterLinkProperties::class.java, String::class.java,
              List::class.java, FrontendContentPageEntity.JumPaddingAttributes::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The mask goes in the Int slot and null in the marker slot; properties and type are still
      // checked first, so a missing one throws before the call.
      return localConstructor.newInstance(
          properties ?: throw Util.missingProperty("properties", "properties", reader),
          type ?: throw Util.missingProperty("type", "type", reader),
          children,
          attributes,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: JumboRouterLinkEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Every key is written even when children or attributes is null; how a null value appears is
    // left to the writer's null settings.
    writer.beginObject()
    writer.name("properties")
    jumboRouterLinkPropertiesAdapter.toJson(writer, value_.properties)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("children")
    nullableListOfFrontendContentPageEntityAdapter.toJson(writer, value_.children)
    writer.name("attributes")
    nullableJumPaddingAttributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }
}
