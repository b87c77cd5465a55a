/*
 * Converts JumboRecipesEntity to and from JSON with Moshi. fromJson reads fields by name into
 * locals, handing each value to a per-type adapter obtained from the Moshi instance at
 * construction. It then builds the entity either directly or through a reflected default-argument
 * constructor. toJson writes all four names in a fixed order.
 */
package com.obdalio.service.frontendcontentpage.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JumboRecipesEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JumboRecipesEntity>() {
  /**
   * The index order here fixes the numbers that selectName returns, so cases 0 to 3 in fromJson
   * must keep this same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("properties", "type", "children",
      "attributes")

  private val jumboRecipesPropertiesAdapter:
      JsonAdapter<JumboRecipesEntity.JumboRecipesProperties> =
      moshi.adapter(JumboRecipesEntity.JumboRecipesProperties::class.java, emptySet(),
      "properties")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val nullableListOfFrontendContentPageEntityAdapter:
      JsonAdapter<List<FrontendContentPageEntity>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      FrontendContentPageEntity::class.java), emptySet(), "children")

  private val nullableJumPaddingAttributesAdapter:
      JsonAdapter<FrontendContentPageEntity.JumPaddingAttributes?> =
      moshi.adapter(FrontendContentPageEntity.JumPaddingAttributes::class.java, emptySet(),
      "attributes")

  @Volatile
  private var constructorRef: Constructor<JumboRecipesEntity>? = null

  override fun toString(): String = "GeneratedJsonAdapter(JumboRecipesEntity)"

  override fun fromJson(reader: JsonReader): JumboRecipesEntity? {
    var properties: JumboRecipesEntity.JumboRecipesProperties? = null
    var type: String? = null
    var children: List<FrontendContentPageEntity>? = null
    var attributes: FrontendContentPageEntity.JumPaddingAttributes? = null
    // Starts with every bit set. Bit value 4 stands for children and bit value 8 for attributes,
    // and a bit still set tells the constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Names not listed in options are skipped together with their values, so extra JSON
          // fields are ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null is rejected here, while a missing key is rejected later by
          // missingProperty. A repeated key overwrites the earlier value.
          properties = jumboRecipesPropertiesAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("properties", "properties", reader)
        }
        1 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
        }
        2 -> {
          children = nullableListOfFrontendContentPageEntityAdapter.fromJson(reader)
          // Clears the bit even when the JSON value was null, because the key itself was present.
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          attributes = nullableJumPaddingAttributesAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
      }
    }
    reader.endObject()
    // -1 with bits 4 and 8 cleared is -13, meaning both optional keys appeared, so the plain
    // constructor is enough. For example, if only children is present the mask is -5, so
    // attributes takes its default.
    return if (mask0 == -13) {
      JumboRecipesEntity(
          properties = properties ?: throw Util.missingProperty("properties", "properties", reader),
          type = type ?: throw Util.missingProperty("type", "type", reader),
          children = children,
          attributes = attributes
      )
    } else {
      val localConstructor: Constructor<JumboRecipesEntity> = this.constructorRef ?:
          JumboRecipesEntity::class.java.getDeclaredConstructor(JumboRecipesEntity.JumboRecipesProperties::class.java,
          String::class.java, List::class.java, FrontendContentPageEntity.JumPaddingAttributes::class.java,
              Integer::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
      // mask0 chooses which defaults apply, and the trailing null fills the marker parameter.
      localConstructor.newInstance(
          properties ?: throw Util.missingProperty("properties", "properties", reader),
          type ?: throw Util.missingProperty("type", "type", reader),
          children,
          attributes,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: JumboRecipesEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("properties")
    jumboRecipesPropertiesAdapter.toJson(writer, value_.properties)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("children")
    nullableListOfFrontendContentPageEntityAdapter.toJson(writer, value_.children)
    writer.name("attributes")
    nullableJumPaddingAttributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }
}
