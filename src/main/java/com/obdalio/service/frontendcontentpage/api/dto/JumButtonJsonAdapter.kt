/*
 * Converts a JumButton to and from a JSON object with the keys properties, attributes and
 * children, passing each value to the adapter Moshi supplies for its type. Reading records in
 * mask0 which optional keys appeared. If both appeared, it calls the plain constructor; otherwise
 * it uses a cached reflective constructor so the class supplies defaults for absent keys. Writing
 * emits all three keys in a fixed order.
 */
package com.obdalio.service.frontendcontentpage.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JumButtonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JumButton>() {
  /**
   * The position of each key here is the index selectName returns, so it must match the branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("properties", "attributes",
      "children")

  private val propertiesAdapter: JsonAdapter<JumButton.JumButtonProperties> =
      moshi.adapter<JumButton.JumButtonProperties>(JumButton.JumButtonProperties::class.java,
      emptySet(), "properties")

  private val attributesAdapter:
      JsonAdapter<FrontendContentPageObject.JumPaddingAttributes?> =
      moshi.adapter<FrontendContentPageObject.JumPaddingAttributes?>(FrontendContentPageObject.JumPaddingAttributes::class.java,
      emptySet(), "attributes")

  private val childrenAdapter:
      JsonAdapter<List<FrontendContentPageObject>?> =
      moshi.adapter<List<FrontendContentPageObject>?>(Types.newParameterizedType(List::class.java,
      FrontendContentPageObject::class.java), emptySet(), "children")

  @Volatile
  private var constructorRef: Constructor<JumButton>? = null

  override fun toString(): String =
      buildString(31) {
        append("GeneratedJsonAdapter(").append("JumButton").append(')')
      }

  override fun fromJson(reader: JsonReader): JumButton {
    var properties: JumButton.JumButtonProperties? = null
    var attributes: FrontendContentPageObject.JumPaddingAttributes? = null
    var children: List<FrontendContentPageObject>? = null
    // All bits start set, and a cleared bit means that key was read, even as an explicit JSON
    // null, so the read value replaces the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for properties fails at once, but a missing key is only caught after
        // the object ends.
        0 -> properties = propertiesAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("properties", "properties", reader)
        1 -> {
          attributes = attributesAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          children = childrenAdapter.fromJson(reader)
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
    // Reading both optional keys clears bits 1 and 2, giving 0xfffffff9, so no default is needed.
    // For example, a body with only attributes leaves 0xfffffffd and falls through to the
    // reflective path.
    if (mask0 == 0xfffffff9.toInt()) {
      return JumButton(
          properties = properties ?:
              throw Util.missingProperty("properties", "properties", reader),
          attributes = attributes,
          children = children
      )
    }
    // The lookup matches Kotlin's default-argument constructor, which takes the values, an Int
    // mask and a marker; each set bit makes it use that parameter's default.
    val localConstructor = this.constructorRef ?:
        JumButton::class.java.getDeclaredConstructor(
        JumButton.JumButtonProperties::class.java, FrontendContentPageObject.JumPaddingAttributes::class.java,
        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    return localConstructor.newInstance(
        properties ?: throw Util.missingProperty("properties", "properties", reader),
        attributes,
        children,
        mask0,
        null
    )

  }

  override fun toJson(writer: JsonWriter, value_: JumButton?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Null attributes or children go out as JSON null, and a writer that does not serialize nulls
    // drops the name as well.
    writer.name("properties")
    propertiesAdapter.toJson(writer, value_.properties)
    writer.name("attributes")
    attributesAdapter.toJson(writer, value_.attributes)
    writer.name("children")
    childrenAdapter.toJson(writer, value_.children)
    writer.endObject()
  }
}
