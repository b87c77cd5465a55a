package com.obdalio.service.frontendcontentpage.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JumRichTextJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JumRichText>() {
  /**
   * Positions here must match the selectName branches: 0 properties, 1 children, 2 attributes; any
   * other key gives -1 and is skipped with its value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("properties", "children",
      "attributes")

  private val jumRichTextPropertiesAdapter: JsonAdapter<JumRichText.JumRichTextProperties> =
      moshi.adapter(JumRichText.JumRichTextProperties::class.java, emptySet(), "properties")

  private val nullableListOfFrontendContentPageObjectAdapter:
      JsonAdapter<List<FrontendContentPageObject?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FrontendContentPageObject::class.java),
      emptySet(), "children")

  private val nullableJumPaddingAttributesAdapter:
      JsonAdapter<FrontendContentPageObject.JumPaddingAttributes?> =
      moshi.adapter(FrontendContentPageObject.JumPaddingAttributes::class.java, emptySet(),
      "attributes")

  /**
   * Filled on the first reflective build and reused after that; volatile so a value stored by one
   * thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<JumRichText>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("JumRichText").append(')') }

  override fun fromJson(reader: JsonReader): JumRichText {
    var properties: JumRichText.JumRichTextProperties? = null
    var children: List<FrontendContentPageObject?>? = null
    var attributes: FrontendContentPageObject.JumPaddingAttributes? = null
    // Every bit starts set; reading children clears bit 1 and reading attributes clears bit 2,
    // even when the JSON value is null, and a repeated key just overwrites the earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          properties = jumRichTextPropertiesAdapter.fromJson(reader)
          // An explicit null fails here at once, whereas a missing properties key is only reported
          // when the object is built after the loop.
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
    // 0xfffffff9 is -1 with bits 1 and 2 cleared, so the direct constructor is used only when both
    // optional keys were present; with only children present mask0 ends as 0xfffffffd and the
    // reflective branch runs instead.
    return if (mask0 == 0xfffffff9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      JumRichText(
        properties = properties ?: throw Util.missingProperty("properties", "properties", reader),
        children = children as List<FrontendContentPageObject>?,
        attributes = attributes
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<JumRichText> = this.constructorRef ?:
          JumRichText::class.java.getDeclaredConstructor(JumRichText.JumRichTextProperties::class.java,
          List::class.java, FrontendContentPageObject.JumPaddingAttributes::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask goes in unchanged, so each bit still set makes Kotlin's defaults constructor use
      // that parameter's default, and the final null fills the marker parameter.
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
   * Output always contains the three keys in this order, whichever keys the input had; a null
   * value throws unless the adapter is wrapped with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: JumRichText?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("properties")
    jumRichTextPropertiesAdapter.toJson(writer, value_.properties)
    writer.name("children")
    nullableListOfFrontendContentPageObjectAdapter.toJson(writer, value_.children)
    writer.name("attributes")
    nullableJumPaddingAttributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }
}
