/*
 * Reads and writes UnknownFrontendContentPageObject as a JSON object with the keys type, children
 * and attributes, handing each value to a Moshi adapter resolved once in the constructor. fromJson
 * gathers the fields and records in a bit mask which optional keys appeared. It then builds the
 * object through the plain constructor, or through a reflectively found constructor that fills in
 * defaults for absent keys. toJson writes all three keys back in a fixed order.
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

internal class UnknownFrontendContentPageObjectJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UnknownFrontendContentPageObject>() {
  /**
   * Option indexes 0, 1 and 2 map to the branches of the when in fromJson, so the key order here
   * must match them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "children", "attributes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val nullableListOfFrontendContentPageObjectAdapter:
      JsonAdapter<List<FrontendContentPageObject>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      FrontendContentPageObject::class.java), emptySet(), "children")

  private val nullableJumPaddingAttributesAdapter:
      JsonAdapter<FrontendContentPageObject.JumPaddingAttributes?> =
      moshi.adapter(FrontendContentPageObject.JumPaddingAttributes::class.java, emptySet(),
      "attributes")

  @Volatile
  private var constructorRef:
      Constructor<UnknownFrontendContentPageObject>? = null

  override fun toString(): String =
      "GeneratedJsonAdapter(UnknownFrontendContentPageObject)"

  override fun fromJson(reader: JsonReader): UnknownFrontendContentPageObject {
    var type: String? = null
    var children: List<FrontendContentPageObject>? = null
    var attributes: FrontendContentPageObject.JumPaddingAttributes? = null
    // Starts with every bit set. Bit 1 clears when children is read and bit 2 when attributes is
    // read, even if the JSON value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit null type fails here, while a type key that never appears fails only
            // after the whole object is read.
            type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                reader)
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
    // 0xfffffff9 means both bits are cleared, so both optional keys were present and no defaults
    // are needed.
    if (mask0 == 0xfffffff9.toInt()) {
      return UnknownFrontendContentPageObject(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        children = children,
        attributes = attributes
      )
    }
    // The lookup is cached, and two threads racing here only repeat the same lookup.
    val localConstructor: Constructor<UnknownFrontendContentPageObject> =
        this.constructorRef ?:
            UnknownFrontendContentPageObject::class.java.getDeclaredConstructor(String::class.java,
            List::class.java, FrontendContentPageObject.JumPaddingAttributes::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    // Bits still set mark parameters that take their Kotlin defaults. For example, JSON with only
    // type and children leaves the mask at 0xfffffffd, so attributes gets its declared default.
    return localConstructor.newInstance(
        type ?: throw Util.missingProperty("type", "type", reader),
        children,
        attributes,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: UnknownFrontendContentPageObject?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("children")
    nullableListOfFrontendContentPageObjectAdapter.toJson(writer, value_.children)
    writer.name("attributes")
    nullableJumPaddingAttributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }
}
